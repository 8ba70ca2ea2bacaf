// Stand-in for timber.log.Timber under R8's name t.a.a (nested t.a.a.b = Timber.Tree): hands on to
// Timber; log lines go through Timber's forest to the planted trees.
package t.a;

import timber.log.Timber;

public final class a {

    /** TREE_OF_SOULS: logs to every planted tree. */
    public static final b d = new b() {
        @Override
        public void a(String message, Object... args) {
            Timber.e(message, args);
        }

        @Override
        public void b(String message, Object... args) {
            Timber.i(message, args);
        }

        @Override
        public void c(int priority, String tag, String message, Throwable t) {
            throw new AssertionError("Missing override for log method.");
        }
    };

    private a() {
    }

    /** tag: sets a one-time tag for the next line logged through d. */
    public static b a(String tag) {
        Timber.tag(tag);
        return d;
    }

    /** Timber.Tree: a(...) logs at ERROR (6), b(...) at INFO (4); Tree's log calls c. */
    public abstract static class b extends Timber.Tree {

        public void a(String message, Object... args) {
            e(message, args);
        }

        public void b(String message, Object... args) {
            i(message, args);
        }

        public abstract void c(int priority, String tag, String message, Throwable t);

        @Override
        protected final void log(int priority, String tag, String message, Throwable t) {
            c(priority, tag, message, t);
        }
    }
}

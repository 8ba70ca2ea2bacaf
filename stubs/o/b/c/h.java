// Stand-in for androidx.appcompat.app.AppCompatActivity under R8's name o.b.c.h: hands on to the
// real AppCompatActivity (through o.m.a.e, so every o.b.c.h is also an o.m.a.e).
package o.b.c;

public class h extends o.m.a.e {
    /** ComponentActivity's back dispatcher, as R8 named the field: {@code i.a()} presses back. */
    public final BackDispatcherHandle i = new BackDispatcherHandle();

    /**
     * OnBackPressedDispatcher is final, so the field holds this handle. {@code a()} runs the
     * dispatcher: enabled callbacks first (the FragmentManager's back stack), otherwise the
     * fallback Activity.onBackPressed(). It never calls the overridable onBackPressed(), which the
     * subclasses override to call {@code i.a()}.
     */
    public final class BackDispatcherHandle {
        public void a() {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }
}

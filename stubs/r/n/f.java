// Stand-in for kotlin.coroutines.CoroutineContext under R8's name r.n.f: extends the real
// CoroutineContext; r.n.a hands a real context to its r.n.f hook through wrap.
package r.n;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public interface f extends CoroutineContext {

    /** Presents a real CoroutineContext as an r.n.f. */
    static f wrap(CoroutineContext context) {
        if (context instanceof f) {
            return (f) context;
        }
        return new f() {
            @Override
            public <E extends Element> E get(Key<E> key) {
                return context.get(key);
            }

            @Override
            public <R> R fold(R initial, Function2<? super R, ? super Element, ? extends R> operation) {
                return context.fold(initial, operation);
            }

            @Override
            public CoroutineContext plus(CoroutineContext other) {
                return context.plus(other);
            }

            @Override
            public CoroutineContext minusKey(Key<?> key) {
                return context.minusKey(key);
            }
        };
    }
}

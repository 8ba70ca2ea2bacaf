// Stand-in for kotlin.coroutines.Continuation under R8's name r.n.d: extends the real Continuation.
package r.n;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface d<T> extends Continuation<T> {

    /** Presents a real Continuation as an r.n.d. */
    @SuppressWarnings("unchecked")
    static <T> d<T> wrap(Continuation<T> continuation) {
        if (continuation instanceof d) {
            return (d<T>) continuation;
        }
        return new d<T>() {
            @Override
            public CoroutineContext getContext() {
                return continuation.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                continuation.resumeWith(result);
            }
        };
    }
}

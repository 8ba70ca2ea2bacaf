// Stand-in for kotlin.coroutines.AbstractCoroutineContextElement under R8's name r.n.a: extends the
// real class. Its one subclass (CoroutineLogHandler) overrides handleException(r.n.f, Throwable);
// the real CoroutineExceptionHandler entry point forwards to it.
package r.n;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public abstract class a extends AbstractCoroutineContextElement {

    /** The key must be the real one (CoroutineExceptionHandler.Key) for kotlinx to find the element. */
    public a(CoroutineContext.Key<?> key) {
        super(key);
    }

    public abstract void handleException(f context, Throwable exception);

    public final void handleException(CoroutineContext context, Throwable exception) {
        handleException(f.wrap(context), exception);
    }
}

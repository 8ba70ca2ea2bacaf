/*
 * Coroutine exception handler that only logs each uncaught exception at info level under the
 * audio_file tag; the caller supplies the context key it is registered under.
 */
package app.observers;

import android.util.Log;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CoroutineLogHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler{
    public CoroutineLogHandler(kotlin.coroutines.CoroutineContext.Key<?> key) {
        super(key);
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        Log.i("audio_file", "exCoroutines " + exception);
    }
}

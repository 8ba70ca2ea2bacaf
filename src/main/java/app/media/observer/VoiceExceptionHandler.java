/*
 * Logs, without rethrowing, any uncaught exception from coroutines whose context holds this
 * handler, such as the voice observer's background folder walk.
 */
package app.media.observer;

import android.util.Log;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class VoiceExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    /**
     * Acts as the coroutine handler only when given CoroutineExceptionHandler.Key, as the voice
     * observer passes.
     */
    public VoiceExceptionHandler(CoroutineContext.Key<?> key) {
        super(key);
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        Log.i("audio_file_bz", "exCoroutines " + exception);
    }
}

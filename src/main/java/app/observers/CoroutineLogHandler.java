package app.observers;

import android.util.Log;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Only logs; a failed coroutine using this handler ends without a crash or retry.
 */
public final class CoroutineLogHandler extends r.n.a implements CoroutineExceptionHandler{
    public CoroutineLogHandler(kotlin.coroutines.CoroutineContext.Key<?> key) {
        super(key);
    }

    @Override
    public void handleException(r.n.f context, Throwable exception) {
        Log.i("audio_file", "exCoroutines " + exception);
    }
}

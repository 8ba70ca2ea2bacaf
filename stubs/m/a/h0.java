// Stand-in for kotlinx.coroutines.Dispatchers under R8's name m.a.h0: hands on to kotlinx-coroutines
// (a = Default, b_3 = IO).
package m.a;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class h0 {
    /** Dispatchers.Default, seen through the m.a.w type. */
    public static final w a = new w() {
        @Override
        public void dispatch(CoroutineContext context, Runnable block) {
            Dispatchers.getDefault().dispatch(context, block);
        }
    };

    /** Dispatchers.IO. */
    public static final CoroutineDispatcher b_3 = Dispatchers.getIO();

    private h0() {
    }
}

// Stand-in for kotlinx.coroutines.GlobalScope under R8's name m.a.r0: a real CoroutineScope with
// GlobalScope's context.
package m.a;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.GlobalScope;

public final class r0 implements y {
    public static final r0 e = new r0();

    private r0() {
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return GlobalScope.INSTANCE.getCoroutineContext();
    }
}

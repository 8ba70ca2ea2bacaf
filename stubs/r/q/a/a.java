// Stand-in for kotlin.jvm.functions.Function0 under R8's name r.q.a.a: extends the real Function0,
// whose invoke() calls a().
package r.q.a;

import kotlin.jvm.functions.Function0;

public interface a<R> extends Function0<R> {
    Object a();

    @Override
    @SuppressWarnings("unchecked")
    default R invoke() {
        return (R) a();
    }
}

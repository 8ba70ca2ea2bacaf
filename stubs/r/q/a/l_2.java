// Stand-in for kotlin.jvm.functions.Function1 under R8's name r.q.a.l_2: extends the real Function1,
// whose invoke(p) calls c(p). R is not c's return type, so Kotlin lambdas returning kotlin.Unit
// still convert to l_2<P, kotlin.Unit>.
package r.q.a;

import kotlin.jvm.functions.Function1;

public interface l_2<P, R> extends Function1<P, R> {
    Object c(P p);

    @Override
    @SuppressWarnings("unchecked")
    default R invoke(P p) {
        return (R) c(p);
    }
}

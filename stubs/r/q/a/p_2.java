// Stand-in for kotlin.jvm.functions.Function2 under R8's name r.q.a.p_2: a plain stand-in (only the
// project's coroutine blocks implement it; ContextHolder.launch calls e).
package r.q.a;

public interface p_2<P1, P2, R> {
    Object e(P1 p1, P2 p2);
}

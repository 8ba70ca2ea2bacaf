// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under R8's name r.n.j.a.h: extends the
// real SuspendLambda. The project's blocks override create as a(Object, d) and invokeSuspend as
// g(Object) (R8 put both on BaseContinuationImpl, r.n.j.a.a); ContextHolder.launch runs them
// through their p_2.e.
package r.n.j.a;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class h extends SuspendLambda implements r.n.d<Object> {

    @SuppressWarnings("unchecked")
    public h(int arity, r.n.d completion) {
        super(arity, completion);
    }

    /** create: a fresh copy of the block bound to value and completion. */
    public r.n.d<r.l_2> a(Object value, r.n.d<?> completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    /** invokeSuspend: runs the block's body. */
    public abstract Object g(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return g(result);
    }
}

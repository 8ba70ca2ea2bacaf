// Stand-in for kotlin.jvm.internal.Lambda under R8's name r.q.b.h: a plain stand-in (the arity is
// not kept; nothing reads it).
package r.q.b;

public abstract class h {
    public h(int arity) {
    }
}

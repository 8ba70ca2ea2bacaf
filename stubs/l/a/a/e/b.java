// Stand-in for Koin 1.0's emptyParameterDefinition() lambda under R8's name l.a.a.e.b: a plain
// stand-in that makes an empty ParameterList.
package l.a.a.e;

import r.q.b.h;

public final class b extends h implements r.q.a.a<a> {
    public static final b f = new b();

    private b() {
        super(0);
    }

    @Override
    public Object a() {
        return new a();
    }
}

package app.permission;

import r.q.a.a;
import r.q.b.h;

public final class UnitCallback extends h implements a {
    /**
     * One shared callback that does nothing but return r.l_2.a.
     */
    public static final UnitCallback INSTANCE = new UnitCallback();

    public UnitCallback() {
        super(0);
    }

    @Override
    public Object a() {
        return r.l_2.a;
    }
}

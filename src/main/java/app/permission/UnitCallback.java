package app.permission;

import r.q.a.a;
import r.q.b.h;
import kotlin.Unit;

public final class UnitCallback extends h implements a {
    /**
     * One shared callback that does nothing but return Unit.INSTANCE.
     */
    public static final UnitCallback INSTANCE = new UnitCallback();

    public UnitCallback() {
        super(0);
    }

    @Override
    public Object a() {
        return Unit.INSTANCE;
    }
}

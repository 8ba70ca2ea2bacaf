// Stand-in for the Module lambda of Koin 1.0's org.koin.dsl.module.module(...) under R8's name
// l.a.d.c.a: a plain stand-in. Applied to a container, it makes a ModuleDefinition and runs the
// module's definition function on it.
package l.a.d.c;

import r.q.a.l_2;
import r.q.b.h;

public final class a extends h implements l_2<l.a.a.c, l.a.d.a.a> {
    private final l_2<? super l.a.d.a.a, ?> definition;

    public a(String path, boolean createOnStart, boolean override, l_2<? super l.a.d.a.a, ?> definition) {
        super(1);
        this.definition = definition;
    }

    @Override
    public Object c(l.a.a.c koinContext) {
        l.a.d.a.a moduleDefinition = new l.a.d.a.a(koinContext);
        definition.c(moduleDefinition);
        return moduleDefinition;
    }
}

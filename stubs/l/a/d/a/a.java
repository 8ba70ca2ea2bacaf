// Stand-in for Koin 1.0's org.koin.dsl.context.ModuleDefinition under R8's name l.a.d.a.a: a plain
// stand-in. The module function fills a_4; f is the container the module was applied to.
package l.a.d.a;

import java.util.ArrayList;

public final class a {
    /** definitions. */
    public final ArrayList<l.a.d.b.b> a_4 = new ArrayList<>();
    /** koinContext. */
    public final l.a.a.c f;

    public a(l.a.a.c koinContext) {
        this.f = koinContext;
    }
}

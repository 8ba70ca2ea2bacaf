/*
 * Builds the static definitions value once, when the class loads. It passes an empty path, two
 * false flags and ModuleDefinitionsInit.instance to l.a.d.c.a.
 */
package app.status.di;

import r.q.a.l_2;
import kotlin.jvm.internal.Intrinsics;

public final class ModuleDefinitions {
    public static final l_2<l.a.a.c, l.a.d.a.a> definitions;

    static {
        ModuleDefinitionsInit moduleInit = ModuleDefinitionsInit.instance;
        // Both checks pass, as neither value is null.
        Intrinsics.checkParameterIsNotNull("", "path");
        Intrinsics.checkParameterIsNotNull(moduleInit, "definition");
        definitions = new l.a.d.c.a("", false, false, moduleInit);
    }

}

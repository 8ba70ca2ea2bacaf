// Stand-in for Koin 1.0's org.koin.core.instance.InstanceRequest under R8's name l.a.a.a.f: a plain
// stand-in. Names are always "" and the scope null in this app, so a request goes by class.
package l.a.a.a;

import kotlin.reflect.KClass;

public final class f {
    final KClass<?> clazz;
    final r.q.a.a<?> parameters;

    public f(String name, KClass<?> clazz, l.a.a.h.a scope, r.q.a.a<?> parameters) {
        this.clazz = clazz;
        this.parameters = parameters;
    }
}

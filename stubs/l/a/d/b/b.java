// Stand-in for Koin 1.0's org.koin.dsl.definition.BeanDefinition under R8's name l.a.d.b.b: a plain
// stand-in. The constructor is Kotlin's default-argument one: mask bit 2 gives types its default
// (no extra types); path (bit 3) and attributes (bit 7) are not kept.
package l.a.d.b;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import kotlin.reflect.KClass;

import r.q.a.l_2;

public final class b {
    public final KClass<?> primaryType;
    public final List<KClass<?>> types;
    public final c kind;
    public final l_2<l.a.a.e.a, ?> definition;

    public b(String name, KClass<?> primaryType, List<KClass<?>> types, Object path, c kind,
             boolean isEager, boolean allowOverride, HashMap<String, Object> attributes,
             l_2<l.a.a.e.a, ?> definition, int mask) {
        this.primaryType = primaryType;
        this.types = (mask & 4) != 0 ? Collections.emptyList() : types;
        this.kind = kind;
        this.definition = definition;
    }
}

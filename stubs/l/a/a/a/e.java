// Stand-in for Koin 1.0's org.koin.core.instance.InstanceRegistry (R8 name not seen in the code):
// a plain stand-in. Resolves a request by class; Single definitions are made once, Factory ones
// anew on each request.
package l.a.a.a;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.reflect.KClass;

public final class e {
    private final List<l.a.d.b.b> definitions = new ArrayList<>();
    private final Map<l.a.d.b.b, Object> singles = new HashMap<>();

    public synchronized void add(l.a.d.b.b definition) {
        definitions.add(definition);
    }

    /** resolve. */
    public synchronized Object c(f request) {
        l.a.d.b.b definition = find(request.clazz);
        if (definition.kind == l.a.d.b.c.Single && singles.containsKey(definition)) {
            return singles.get(definition);
        }
        Object instance = definition.definition.c((l.a.a.e.a) request.parameters.a());
        if (definition.kind == l.a.d.b.c.Single) {
            singles.put(definition, instance);
        }
        return instance;
    }

    private l.a.d.b.b find(KClass<?> clazz) {
        for (l.a.d.b.b definition : definitions) {
            if (definition.primaryType.equals(clazz) || definition.types.contains(clazz)) {
                return definition;
            }
        }
        throw new IllegalStateException("No definition found for " + clazz.getQualifiedName());
    }
}

// Stand-in for com.google.gson.internal.Primitives (Gson 2.8.5) under R8's name j.f.e.a0.u: plain
// stand-in (the real map is private in the served Gson).
package j.f.e.a0;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class u {
    /** PRIMITIVE_TO_WRAPPER_TYPE. */
    public static final Map<Class<?>, Class<?>> a;

    static {
        Map<Class<?>, Class<?>> map = new HashMap<>();
        map.put(boolean.class, Boolean.class);
        map.put(byte.class, Byte.class);
        map.put(char.class, Character.class);
        map.put(double.class, Double.class);
        map.put(float.class, Float.class);
        map.put(int.class, Integer.class);
        map.put(long.class, Long.class);
        map.put(short.class, Short.class);
        map.put(void.class, Void.class);
        a = Collections.unmodifiableMap(map);
    }

    private u() {
    }
}

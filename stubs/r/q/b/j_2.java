// Stand-in for kotlin.jvm.internal.Reflection under R8's name r.q.b.j_2: hands on to kotlin-stdlib.
package r.q.b;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class j_2 {
    private j_2() {
    }

    /** getOrCreateKotlinClass: the real KClass. */
    public static <T> KClass<T> a(Class<T> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}

// Stand-in for kotlin.Lazy under R8's name r.c: extends the real kotlin.Lazy.
package r;

import kotlin.Lazy;

public interface c<T> extends Lazy<T> {

    /** Presents a real kotlin.Lazy as an r.c. */
    static <T> c<T> wrap(Lazy<T> lazy) {
        return new c<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }

            @Override
            public String toString() {
                return lazy.toString();
            }
        };
    }
}

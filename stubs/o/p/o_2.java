// Stand-in for androidx.lifecycle.Observer under R8's name o.p.o_2: is the real Observer, with
// onChanged under R8's name a.
package o.p;

import androidx.lifecycle.Observer;

public interface o_2 extends Observer<Object> {
    void a(Object value);

    @Override
    default void onChanged(Object value) {
        a(value);
    }
}

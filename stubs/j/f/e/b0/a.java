// Stand-in for com.google.gson.reflect.TypeToken under R8's name j.f.e.b0.a: hands on to the real
// TypeToken.
package j.f.e.b0;

import com.google.gson.reflect.TypeToken;

public final class a<T> {
    public final TypeToken<T> typeToken;

    public a(Class<T> type) {
        this.typeToken = TypeToken.get(type);
    }
}

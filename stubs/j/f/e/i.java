// Stand-in for com.google.gson.Gson under R8's name j.f.e.i: hands on to the real Gson.
package j.f.e;

import com.google.gson.Gson;
import com.google.gson.Strictness;
import com.google.gson.TypeAdapter;

import java.io.IOException;

public final class i {
    private final Gson gson = new Gson();

    /** getAdapter(TypeToken). */
    public <T> Adapter<T> b(j.f.e.b0.a<T> type) {
        return new Adapter<>(gson.getAdapter(type.typeToken));
    }

    /** The TypeAdapter that b(...) returns; a(reader) is read(JsonReader). */
    public static final class Adapter<T> {
        private final TypeAdapter<T> adapter;

        Adapter(TypeAdapter<T> adapter) {
            this.adapter = adapter;
        }

        public T a(j.f.e.c0.a reader) throws IOException {
            // the caller sets the reader's leniency through its field g
            reader.setStrictness(reader.g ? Strictness.LENIENT : Strictness.LEGACY_STRICT);
            return adapter.read(reader);
        }
    }
}

// Stand-in for com.google.gson.stream.JsonReader under R8's name j.f.e.c0.a: a subclass of the real
// JsonReader, so the real Gson adapters read from it.
package j.f.e.c0;

import com.google.gson.Strictness;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.io.Reader;

public final class a extends JsonReader {
    /** lenient (Gson 2.8.5's field); applied on the next J() or read. */
    public boolean g;

    public a(Reader in) {
        super(in);
    }

    /** peek(). Empty input throws EOFException, as the real reader does. */
    public b J() throws IOException {
        setStrictness(g ? Strictness.LENIENT : Strictness.LEGACY_STRICT);
        try {
            return b.valueOf(peek().name());
        } catch (MalformedJsonException e) {
            throw new d(e.getMessage(), e);
        }
    }
}

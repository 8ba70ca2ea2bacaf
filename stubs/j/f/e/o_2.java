// Stand-in for com.google.gson.JsonIOException under R8's name j.f.e.o_2: plain stand-in over the
// real Gson's JsonParseException (the real class is final).
package j.f.e;

import com.google.gson.JsonParseException;

public final class o_2 extends JsonParseException {
    public o_2(String message) {
        super(message);
    }

    public o_2(Throwable cause) {
        super(cause);
    }
}

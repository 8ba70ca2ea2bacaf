// Stand-in for com.google.gson.JsonSyntaxException under R8's name j.f.e.v: plain stand-in over the
// real Gson's JsonParseException (the real class is final).
package j.f.e;

import com.google.gson.JsonParseException;

public final class v extends JsonParseException {
    public v(Throwable cause) {
        super(cause);
    }
}

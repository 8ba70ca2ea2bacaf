// Stand-in for com.google.gson.stream.MalformedJsonException under R8's name j.f.e.c0.d: plain
// stand-in (the real class is final); a.J() rethrows the real one as this.
package j.f.e.c0;

import java.io.IOException;

public final class d extends IOException {
    public d(String message, Throwable cause) {
        super(message, cause);
    }
}

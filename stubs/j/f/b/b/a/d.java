// Stand-in for com.google.android.gms.ads.AdLoader under R8's name j.f.b.b.a.d: plain stand-in.
// b is the built loader (see j.f.b.b.e.a.g8); the caller loads through loader.b.H1(...).
package j.f.b.b.a;

import android.content.Context;

import j.f.b.b.e.a.g8;

public final class d {
    public final Context a;
    public final g8 b;

    public d(Context context, g8 loader) {
        this.a = context;
        this.b = loader;
    }
}

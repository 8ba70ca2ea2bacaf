// Stand-in for com.bumptech.glide.RequestManager under R8's name j.d.a.h: hands on to the real
// Glide RequestManager.
package j.d.a;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestManager;

public final class h {
    public final b f;
    public final Context g;
    final RequestManager manager;

    h(b glide, Context context, RequestManager manager) {
        this.f = glide;
        this.g = context;
        this.manager = manager;
    }

    /** load(String). */
    public g<Drawable> j(String path) {
        g<Drawable> builder = new g<>(f, this, Drawable.class, this.g);
        builder.J = path;
        builder.M = true;
        return builder;
    }
}

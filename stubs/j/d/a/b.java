// Stand-in for com.bumptech.glide.Glide under R8's name j.d.a.b: hands on to the real Glide 4.16.0.
package j.d.a;

import android.content.Context;

import com.bumptech.glide.Glide;

public final class b {
    /** getRequestManagerRetriever(). */
    public final Retriever l = new Retriever();
    private final Glide glide;

    private b(Glide glide) {
        this.glide = glide;
    }

    /** Glide.get(Context). */
    public static b b(Context context) {
        return new b(Glide.get(context));
    }

    /** Glide.with(Context). */
    public static h d(Context context) {
        return b(context).l.c(context);
    }

    /** The RequestManagerRetriever. */
    public final class Retriever {
        /** get(Context); for an activity the requests follow its lifecycle. */
        public h c(Context context) {
            return new h(b.this, context, glide.getRequestManagerRetriever().get(context));
        }
    }
}

package app.ads.settings;

import android.content.Context;

import r.q.b.g;

/**
 * The context field is public and not final, so it can be replaced after construction.
 */
public final class MediaContext {
    public MediaContext(Context context) {
        g.e(context, "context");
        this.context = context;
    }

    public Context context;
}

/*
 * Holds one non-null Android Context in a public, reassignable field; AdsRepository stores an
 * instance as media.
 */
package app.ads.settings;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class MediaContext {
    public MediaContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public Context context;
}

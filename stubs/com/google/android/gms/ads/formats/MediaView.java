// Stand-in for com.google.android.gms.ads.formats.MediaView (Google Mobile Ads SDK 19): plain
// stand-in, the frame for a native ad's media; inflated from XML.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import j.f.b.b.a.u.k;

public final class MediaView extends FrameLayout {
    private k.MediaContent mediaContent;

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMediaContent(k.MediaContent mediaContent) {
        this.mediaContent = mediaContent;
    }
}

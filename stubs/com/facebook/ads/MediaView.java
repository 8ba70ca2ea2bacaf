// Stand-in for com.facebook.ads.MediaView (Audience Network SDK): plain stand-in, the frame for a
// native ad's image, video or icon; inflated from XML.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public final class MediaView extends RelativeLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

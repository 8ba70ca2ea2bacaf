// Stand-in for com.facebook.ads.NativeAdLayout (Audience Network SDK): plain stand-in, the frame
// that holds a native ad's views; inflated from XML.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class NativeAdLayout extends FrameLayout {
    public NativeAdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

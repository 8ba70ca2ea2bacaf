/*
 * Makes each ImageView added to a watched ViewGroup adjust its bounds and fit centred; other
 * children and removals are ignored. AdmobNativeBindTask attaches it to the ad's media view.
 */
package app.ads.nativeads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public final class ImageChildListener implements ViewGroup.OnHierarchyChangeListener {

    @Override
    public void onChildViewRemoved(View parent, View child) {
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        if (child instanceof ImageView) {
            ImageView imageView = (ImageView) child;
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
    }
}

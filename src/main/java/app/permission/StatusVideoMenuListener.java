/*
 * Popup-menu handler for a StatusVideo screen that sets the view model's pathUpdated flag from the
 * chosen item and reloads the video statuses. The business item sets the flag to true and the
 * whatsapp item sets it to false; either way the item is marked checked before the reload.
 */
package app.permission;

import android.view.MenuItem;

import com.lanvedor.status.saver.activities.StatusVideo;

import app.statusmodel.StatusViewModel;

import androidx.appcompat.widget.PopupMenu;

import kotlin.jvm.internal.Intrinsics;

import statussaver.savevideos.savestory.saveimages.R;

public final class StatusVideoMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final StatusVideo video;

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        StatusViewModel viewModel;
        StatusVideo context;

        if (itemId != R.id.business) {
            if (itemId != R.id.whatsapp) {
                // Any other item is ignored: nothing is checked, changed or reloaded.
                return false;
            }

            Intrinsics.checkNotNullExpressionValue(menuItem, "item");
            menuItem.setChecked(true);

            video.getViewModel().setPathUpdated(false);
            context = video;
            viewModel = context.getViewModel();
        } else {
            Intrinsics.checkNotNullExpressionValue(menuItem, "item");
            menuItem.setChecked(true);

            video.getViewModel().setPathUpdated(true);
            context = video;
            viewModel = context.getViewModel();
        }
        // The flag is read back right after being set, so the reload gets true for business and
        // false for whatsapp; false is returned on every path.
        viewModel.loadVideoStatuses(context.getViewModel().isPathUpdated());
        return false;
    }

    public StatusVideoMenuListener(StatusVideo vd) {
        video = vd;
    }
}

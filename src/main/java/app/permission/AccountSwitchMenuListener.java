/*
 * Handles taps in the account popup menu of a StatusImages screen: the business item and the other
 * known item each tick themselves, set the view model's path flag to true or false, then reload
 * image statuses with that flag.
 */
package app.permission;

import android.view.MenuItem;

import com.lanvedor.status.saver.activities.StatusImages;

import androidx.appcompat.widget.PopupMenu;

import kotlin.jvm.internal.Intrinsics;

import statussaver.savevideos.savestory.saveimages.R;

public final class AccountSwitchMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final StatusImages $receiver;

    public AccountSwitchMenuListener(StatusImages statusImages) {
        this.$receiver = statusImages;
    }

    @Override // PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Any other id falls through to return false without touching the view model; every branch
        // returns false, so the click is never reported as consumed.
        int itemId = menuItem.getItemId();
        if (itemId == R.id.business) {
            Intrinsics.checkNotNullExpressionValue(menuItem, "item");
            menuItem.setChecked(true);
            int classInit = StatusImages.DEFAULT_INDEX;
            $receiver.getViewModel().setPathUpdated(true);
            $receiver.getViewModel().loadImageStatuses($receiver.getViewModel().isPathUpdated());
            return false;
        } else if (itemId != R.id.whatsapp) {
            return false;
        } else {
            Intrinsics.checkNotNullExpressionValue(menuItem, "item");
            menuItem.setChecked(true);
            int classInit = StatusImages.DEFAULT_INDEX;
            $receiver.getViewModel().setPathUpdated(false);
            $receiver.getViewModel().loadImageStatuses($receiver.getViewModel().isPathUpdated());
            return false;
        }
    }
}

/*
 * Handles the dashboard's account popup: the business item stores manage_account as true and the
 * other known item stores it as false in the view model's tinyDb, and either choice then calls
 * refreshObservers on the activity.
 */
package app.statussaver.dashboard;

import android.view.MenuItem;

import com.lanvedor.status.saver.activities.messages.DashBoardActivity;

import androidx.appcompat.widget.PopupMenu;

import kotlin.jvm.internal.Intrinsics;

import statussaver.savevideos.savestory.saveimages.R;

public final class DashBoardMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final DashBoardActivity $it;

    public DashBoardMenuListener(DashBoardActivity dashBoardActivity) {
        this.$it = dashBoardActivity;
    }

    @Override // PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.business) {
            Intrinsics.checkNotNullExpressionValue(menuItem, "item");
            menuItem.setChecked(true);
            DashBoardActivity dashBoardActivity = this.$it;
            int classInit = DashBoardActivity.DEFAULT_POSITION;
            dashBoardActivity.getViewModel().tinyDb.saveBoolean("manage_account", true);
        } else if (itemId != R.id.whatsapp) {
            return false;
        } else {
            Intrinsics.checkNotNullExpressionValue(menuItem, "item");
            menuItem.setChecked(true);
            DashBoardActivity activity = this.$it;
            int classInit = DashBoardActivity.DEFAULT_POSITION;
            activity.getViewModel().tinyDb.saveBoolean("manage_account", false);
        }
        // Runs after saveBoolean so the refresh happens with the new choice already stored; every
        // path returns false, leaving the click unconsumed.
        this.$it.refreshObservers();
        return false;
    }
}

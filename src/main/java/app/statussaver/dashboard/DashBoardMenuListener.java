package app.statussaver.dashboard;

import android.view.MenuItem;

import com.lanvedor.status.saver.activities.messages.DashBoardActivity;

import androidx.appcompat.widget.PopupMenu;

import r.q.b.g;

import statussaver.savevideos.savestory.saveimages.R;

public final class DashBoardMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final DashBoardActivity $it;

    public DashBoardMenuListener(DashBoardActivity dashBoardActivity) {
        this.$it = dashBoardActivity;
    }

    @Override // o.b.h.k0.c
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.business) {
            g.d(menuItem, "item");
            menuItem.setChecked(true);
            DashBoardActivity dashBoardActivity = this.$it;
            int classInit = DashBoardActivity.DEFAULT_POSITION;
            dashBoardActivity.getViewModel().tinyDb.saveBoolean("manage_account", true);
        } else if (itemId != R.id.whatsapp) {
            return false;
        } else {
            g.d(menuItem, "item");
            menuItem.setChecked(true);
            DashBoardActivity activity = this.$it;
            int classInit = DashBoardActivity.DEFAULT_POSITION;
            activity.getViewModel().tinyDb.saveBoolean("manage_account", false);
        }
        // Runs only after the preference has been written, for either account.
        this.$it.refreshObservers();
        return false;
    }
}

package app.permission;

import android.view.MenuItem;

import com.lanvedor.status.saver.activities.StatusImages;

import androidx.appcompat.widget.PopupMenu;

import r.q.b.g;

import statussaver.savevideos.savestory.saveimages.R;

public final class AccountSwitchMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final StatusImages $receiver;

    public AccountSwitchMenuListener(StatusImages statusImages) {
        this.$receiver = statusImages;
    }

    @Override // o.b.h.k0.c
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.business) {
            g.d(menuItem, "item");
            menuItem.setChecked(true);
            int classInit = StatusImages.DEFAULT_INDEX;
            // The flag is set before reloading because the reload is passed whatever isPathUpdated
            // reports afterwards.
            $receiver.getViewModel().setPathUpdated(true);
            $receiver.getViewModel().loadImageStatuses($receiver.getViewModel().isPathUpdated());
            return false;
        } else if (itemId != R.id.whatsapp) {
            return false;
        } else {
            g.d(menuItem, "item");
            menuItem.setChecked(true);
            int classInit = StatusImages.DEFAULT_INDEX;
            $receiver.getViewModel().setPathUpdated(false);
            $receiver.getViewModel().loadImageStatuses($receiver.getViewModel().isPathUpdated());
            return false;
        }
    }
}

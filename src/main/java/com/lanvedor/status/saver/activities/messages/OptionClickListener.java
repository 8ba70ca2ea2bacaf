/*
 * Handles clicks on the dashboard header icons, with option picking the action: 0 opens the
 * account menu, 1 goes back, 2 clears the selection, 3 toggles select-all and 4 asks for a delete
 * confirmation. Each case casts target to DashBoardActivity, so target must be one.
 */
package com.lanvedor.status.saver.activities.messages;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.callbacks.MediaActionListener;
import app.statussaver.dashboard.DashBoardMenuListener;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;

import statussaver.savevideos.savestory.saveimages.R;

public final class OptionClickListener implements android.view.View.OnClickListener {

    /**
     * Only the values 0 to 4 are handled; any other value makes onClick throw
     * NullPointerException.
     */
    public final int option;
    /**
     * Stored as Object and cast to DashBoardActivity on every click.
     */
    public final Object target;

    @Override
    public void onClick(View v) {
        switch(this.option) {
            case 0:
                DashBoardActivity dashActivity = (DashBoardActivity)this.target;
                ContextThemeWrapper wrapper = new ContextThemeWrapper((Context)dashActivity, R.style.MyPopupTheme1);
                View view = dashActivity.findViewById(R.id.manage_option);
                PopupMenu popup = new PopupMenu((Context)wrapper, view, 8388661, 0, R.style.MyPopupTheme1);
                popup.inflate(R.menu.msg_recovery_menu);

                MenuItem item;
                // Checks the business item when the manage_account preference is true and the
                // other item otherwise, so the menu shows the stored account choice.
                if (dashActivity.getViewModel().tinyDb.prefs.getBoolean("manage_account", false)) {
                    item = popup.getMenu().findItem(R.id.business);
                    item.setChecked(true);
                } else {
                    item = popup.getMenu().findItem(R.id.whatsapp);
                    item.setChecked(true);
                }

                popup.setOnMenuItemClickListener(new DashBoardMenuListener(dashActivity));
                popup.show();
                break;
            case 1:
                ((DashBoardActivity)this.target).onBackPressed();
                break;
            case 2:
                MediaActionListener controller = ((DashBoardActivity)this.target).selectionController;
                controller.reset();
                ((DashBoardActivity)this.target).exitSelectionMode();
                break;
            case 3:
                DashBoardActivity activity = (DashBoardActivity)this.target;
                // If all items are already selected, this press resets the controller, leaves
                // selection mode and clears the flag. Otherwise it starts select-all on the
                // controller and sets the flag.
                if (activity.allSelected) {
                    controller = ((DashBoardActivity)this.target).selectionController;
                    controller.reset();
                    ((DashBoardActivity)this.target).exitSelectionMode();
                    activity = (DashBoardActivity)this.target;
                    activity.allSelected = false;
                } else {
                    controller = ((DashBoardActivity)this.target).selectionController;
                    controller.start();
                    activity = (DashBoardActivity)this.target;
                    activity.allSelected = true;
                }
                break;
            case 4:
                boolean msgSelected = false;
                activity = (DashBoardActivity)this.target;
                ViewPager pager = (ViewPager)activity.getView(R.id.msg_viewpager);
                // Page 0 is the messages tab, so the dialog asks about messages there and about
                // media on pages 1 and 2.
                if(pager.getCurrentItem() == 0){
                    msgSelected = true;
                }
                if(msgSelected){
                    activity = (DashBoardActivity)this.target;
                    DashBoardActivity.showDeleteDialog(activity, true);
                }
                else{
                    DashBoardActivity.showDeleteDialog(activity, false);
                }
                break;
            default:
                throw null;

        }
    }

    public OptionClickListener(int option, Object target) {
        this.option = option;
        this.target = target;
    }
}

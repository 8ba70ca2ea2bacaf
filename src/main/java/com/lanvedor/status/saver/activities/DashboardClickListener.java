/*
 * Handles dashboard clicks by the type number fixed at construction, casting host to Dashboard in
 * every branch. Types 2 to 5 forward to Dashboard.requestStoragePermission with ids 1 to 4. Type 6
 * flips the stored mode and the business radio button. Types 1 and 7 to 9 toggle the start drawer,
 * and 7 to 9 then go on to share the app, show the rating dialog or open the privacy page. Type 0
 * opens the more-apps page without touching the drawer.
 */
package com.lanvedor.status.saver.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import app.core.ContextHolder;

import kotlin.jvm.internal.Intrinsics;

import statussaver.savevideos.savestory.saveimages.R;

public final class DashboardClickListener implements View.OnClickListener {


    /**
     * Picks the branch in onClick; Dashboard passes the values 0 to 9.
     */
    public final int type;
    /**
     * Declared as Object and cast to Dashboard in each branch, so a host of any other class fails
     * with ClassCastException on the first click that uses it.
     */
    public final java.lang.Object host;

    public DashboardClickListener(final int type, final java.lang.Object host) {
        this.type = type;
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type){
            case 1: {
                // toggles the start-edge drawer (8388611 is Gravity.START)
                if (((DrawerLayout) ((Dashboard) this.host).findCachedViewById(R.id.drawer)).isDrawerOpen(8388611)) {
                    ((DrawerLayout) ((Dashboard) this.host).findCachedViewById(R.id.drawer)).closeDrawer(8388611);
                    break;
                } else {
                    ((DrawerLayout) ((Dashboard) this.host).findCachedViewById(R.id.drawer)).openDrawer(8388611);
                }
                break;
            }
            case 2:{
                // The four cards differ only in the id passed, 1 to 4. requestStoragePermission
                // hands that id on to its PermissionResultHandler.
                Dashboard.requestStoragePermission((Dashboard) this.host, 1);
                break;
            }
            case 3:{
                Dashboard.requestStoragePermission((Dashboard) this.host,2);
                break;
            }
            case 4:{
                Dashboard.requestStoragePermission((Dashboard) this.host,3);
                break;
            }
            case 5:{
                Dashboard.requestStoragePermission((Dashboard) this.host,4);
                break;
            }
            // Flips between the two modes. The business button is unchecked when the flag is cleared
            // and checked when "updated_path" is written true, the same pairing
            // Dashboard.onCreate sets up.
            case 6:{
                if (((Dashboard) this.host).getViewModel().isPathUpdated()) {

                    ((Dashboard) this.host).getViewModel().setPathUpdated(false);
                    RadioButton businessButton = (RadioButton)
                            ((Dashboard) this.host).findCachedViewById(R.id.rb_b_whatsapp);
                    if (businessButton != null)
                        businessButton.setChecked(false);
                    Toast.makeText(((Dashboard) this.host), "WhatsApp Mood on", 0).show();

                } else {
                    Toast.makeText(((Dashboard) this.host), "Business WhatsApp Mood On", 0).show();
                    RadioButton businessButton = (RadioButton) ((Dashboard) this.host).findCachedViewById(R.id.rb_b_whatsapp);
                    if (businessButton != null)
                        businessButton.setChecked(true);
                    ((Dashboard) this.host).getViewModel().repository.tinyDb.saveBoolean("updated_path", true);
                }
                break;
            }
            case 7:{
                // Items 7 to 9 toggle the drawer before acting, so a click made from the open
                // drawer closes it before the share, rating or privacy action runs.
                if (((DrawerLayout) ((Dashboard) this.host).findCachedViewById(R.id.drawer)).isDrawerOpen(8388611)) {
                    ((DrawerLayout) ((Dashboard) this.host).findCachedViewById(R.id.drawer)).closeDrawer(8388611);
                } else {
                    ((DrawerLayout) ((Dashboard) this.host).findCachedViewById(R.id.drawer)).openDrawer(8388611);
                }
                // Throws NullPointerException if host is null. The string is only the parameter
                // name used in that exception's message.
                Intrinsics.checkNotNullParameter(((Dashboard) this.host), "$this$shareApplicationIntent");

                // Shares plain text through a chooser titled "choose one". The subject is the app
                // name, and the body is a line of text followed by a store URL ending in the
                // application's package name.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, ((Dashboard) this.host).getString(R.string.app_name));
                // setFlags replaces any flags with SINGLE_TOP, and addFlags then adds CLEAR_TOP.
                // These flags sit on the inner share intent, while startActivity launches the
                // chooser that wraps it.
                share.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Context applicationContext = ((Dashboard) this.host).getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                share.putExtra(Intent.EXTRA_TEXT, "Freely save your friends status or status you like from this app\n\nhttps://play.google.com/store/apps/details?id=" + applicationContext.getPackageName());
                ((Dashboard) this.host).startActivity(Intent.createChooser(share,"choose one"));

                break;
            }
            case 8:{
                if (((DrawerLayout) ((Dashboard) this.host).findCachedViewById(R.id.drawer)).isDrawerOpen(8388611)) {
                    ((DrawerLayout) ((Dashboard) this.host).findCachedViewById(R.id.drawer)).closeDrawer(8388611);
                } else {
                    ((DrawerLayout) ((Dashboard) this.host).findCachedViewById(R.id.drawer)).openDrawer(8388611);
                }
                ((Dashboard) this.host).ratingDialogPending = false;
                // Here ratingDialogPending is false when showRatingDialog is called, while a back
                // press calls it with true.
                ContextHolder.showRatingDialog(((Dashboard) this.host), (Boolean) ((Dashboard) this.host).ratingDialogPending,((Dashboard) this.host).getViewModel());
                break;
            }
            case 9: {
                if (((DrawerLayout) ((Dashboard) this.host).findCachedViewById(R.id.drawer)).isDrawerOpen(8388611)) {
                    ((DrawerLayout) ((Dashboard) this.host).findCachedViewById(R.id.drawer)).closeDrawer(8388611);
                } else {
                    ((DrawerLayout) ((Dashboard) this.host).findCachedViewById(R.id.drawer)).openDrawer(8388611);
                }
                Intrinsics.checkNotNullParameter(((Dashboard) this.host), "$this$privacyLink");
                // Opens the privacy page in whichever activity handles ACTION_VIEW for that URL;
                // startActivity throws ActivityNotFoundException if none does.
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://privacy.example/privacy-policy.html"));
                ((Dashboard) this.host).startActivity(i);
                break;
            }

            // Unlike items 7 to 9, the more-apps item leaves the drawer as it is before opening
            // the developer page.
            case 0: {
                Intrinsics.checkNotNullParameter(((Dashboard) this.host), "$this$moreApps");
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
                ((Dashboard) this.host).startActivity(i);
                break;
            }
            default:
                // throw null raises a NullPointerException for any type outside 0 to 9.
                throw null;
        }

    }
}

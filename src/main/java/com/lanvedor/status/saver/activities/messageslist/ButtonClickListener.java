/*
 * Routes clicks from the messages screen's back, select-all and delete buttons to one listener
 * class, picking the behaviour from the which code fixed at construction. Code 0 hands off to the
 * activity's back handling. Code 1 marks every adapter row as selected while selection mode is on.
 * Code 2 opens a confirmation dialog whose buttons are handled by MessagesDialogClickListener.
 */
package com.lanvedor.status.saver.activities.messageslist;

import android.app.AlertDialog;
import android.util.Log;
import android.view.View;

import app.messages.list.MessageListAdapter;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import statussaver.savevideos.savestory.saveimages.R;

import unnamed.MessagesDialogClickListener;

// Handles the back (0), select all (1) and delete (2) buttons
public final class ButtonClickListener implements View.OnClickListener {

    public final int which;
    /**
     * Cast to MessagesListActivity in every case, so any other target fails with a
     * ClassCastException on click.
     */
    public final Object target;

    @Override
    public final void onClick(final View view) {
        switch (this.which) {
            case 0:
                ((MessagesListActivity) this.target).onBackPressed();
                break;
            case 1:
                final MessagesListActivity obj = (MessagesListActivity) this.target;
                // Select-all does nothing unless the activity is already in selection mode.
                if (obj.selectionMode) {
                    final MessageListAdapter adapter = obj.adapter;
                    Objects.requireNonNull(adapter);
                    // Clearing first makes the result exactly positions 0 to size-1, for example
                    // 0, 1, 2 for three items, whatever was picked before.
                    adapter.selectedPositions.clear();
                    for (int i = 0, size = adapter.items.size(); i < size; ++i) {
                        adapter.selectedPositions.add(i);
                        Log.i("text_adapter:", "position|:" + i);
                    }
                    // With an empty list the count is 0, so updateSelectedCount leaves selection
                    // mode instead of showing a number.
                    obj.updateSelectedCount(adapter.selectedPositions.size());
                    adapter.notifyDataSetChanged();
                    break;
                }
                break;
            case 2:
                final MessagesListActivity obj2 = (MessagesListActivity) this.target;
                Objects.requireNonNull(obj2);
                final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(obj2, R.style.MyAlertDialogStyle);
                alertDialogBuilder.setTitle(obj2.getString(R.string.delete));
                alertDialogBuilder.setMessage("Do you want to Delete the selected messages?");
                // Both dialog buttons use the same listener class, told apart by codes 0 and 1,
                // and each holds the activity.
                alertDialogBuilder.setPositiveButton(obj2.getString(R.string.delete), new MessagesDialogClickListener(0, obj2));
                alertDialogBuilder.setNegativeButton(obj2.getString(R.string.cancel), new MessagesDialogClickListener(1, obj2));
                final AlertDialog alertDialog = alertDialogBuilder.create();
                Intrinsics.checkNotNullExpressionValue(alertDialog, "builder.create()");
                alertDialog.show();
                break;
            default:
                throw null;
        }
    }

    public ButtonClickListener(final int which, final Object target) {
        this.which = which;
        this.target = target;
    }
}

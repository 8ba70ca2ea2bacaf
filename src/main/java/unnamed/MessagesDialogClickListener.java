/*
 * Handles a dialog button for a MessagesListActivity held as an untyped target. On the kind 0
 * path, the adapter items at the selected positions are gathered into a list and passed to
 * insertMessageList on the view model's repository dao, after which the selection is cleared. The
 * kind 1 path only clears the adapter's selection. Every handled kind ends by calling
 * exitSelectionMode and dismissing the dialog, and any other kind throws NullPointerException.
 */
package unnamed;

import android.content.DialogInterface;
import android.util.Log;

import app.ads.settings.AdsRepository;
import app.messages.list.ListViewModel;
import app.messages.list.MessageListAdapter;
import com.lanvedor.status.saver.activities.messageslist.MessagesListActivity;

import java.util.ArrayList;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog button handler. Kind 0 deletes the selected messages and kind 1 discards the selection;
 * both leave selection mode and close the dialog.
 */
public final class MessagesDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public MessagesDialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind == 1) {
                // Clear the selection and leave selection mode
                MessagesListActivity activity = (MessagesListActivity) this.target;
                // Clearing selectedPositions and then calling notifyDataSetChanged makes the list
                // redraw without any rows marked.
                MessageListAdapter adapter = activity.adapter;
                adapter.selectedPositions.clear();
                adapter.notifyDataSetChanged();
                Log.i("text_adapter:", "unCheckAll|:");
                activity.exitSelectionMode();
                ((MessagesListActivity) this.target).exitSelectionMode();
                dialogInterface.dismiss();
                return;
            }
            throw null;
        }
        // Delete the selected messages, then clear the selection
        MessagesListActivity activity = (MessagesListActivity) this.target;
        int defaultValue = MessagesListActivity.defaultValue;
        ArrayList selected = new ArrayList();
        // Outside selection mode nothing is deleted; the dialog still exits selection mode and
        // closes.
        if (activity.selectionMode) {
            if (activity.selectionMode) {
                // The loop index walks selectedPositions, not the list; each stored entry is
                // unboxed through Number to index items. For example, selectedPositions [4, 1]
                // gives selected = [items[4], items[1]], keeping selection order.
                for (int position = 0; position < activity.adapter.selectedPositions.size(); position++) {
                    Log.i("adapter:", "1position|:" + position);
                    MessageListAdapter adapter = activity.adapter;
                    // A stored position outside items makes get throw IndexOutOfBoundsException
                    // and aborts the click before anything is passed to the dao.
                    selected.add(adapter.items.get(((Number) adapter.selectedPositions.get(position)).intValue()));
                }
            }
            ListViewModel viewModel = activity.getViewModel();
            // A null view model or repository throws NullPointerException here, before the dao is
            // called.
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(selected, "messagesList");
            AdsRepository repository = viewModel.repository;
            Objects.requireNonNull(repository);
            Intrinsics.checkNotNullParameter(selected, "messagesList");
            // With nothing selected, an empty list is passed to the dao.
            repository.dao.insertMessageList(selected);
            MessageListAdapter adapter = activity.adapter;
            adapter.selectedPositions.clear();
            adapter.notifyDataSetChanged();
            Log.i("text_adapter:", "unCheckAll|:");
            // selectionMode is cleared directly here, and exitSelectionMode still follows below.
            activity.selectionMode = false;
        }
        ((MessagesListActivity) this.target).exitSelectionMode();
        dialogInterface.dismiss();
    }
}

/*
 * Handles a dialog button for a DashBoardActivity that is held as an untyped target and cast on
 * each click; the fixed kind chosen at construction decides which selection-controller action
 * runs.
 */
package unnamed;

import android.content.DialogInterface;

import app.callbacks.MediaActionListener;
import com.lanvedor.status.saver.activities.messages.DashBoardActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 stops the dashboard actions and kind 1 resets them; both then leave selection mode and
 * close the dialog. Any other kind throws a NullPointerException.
 */
public final class DashBoardDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * target must be a DashBoardActivity, or the cast in onClick throws ClassCastException when
     * the button is pressed.
     */
    public DashBoardDialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The clicked button index i is ignored; only the kind given at construction decides the
        // action.
        int kind = this.kind;
        if (kind != 0) {
            if (kind == 1) {
                MediaActionListener actions = ((DashBoardActivity) this.target).selectionController;
                // Throws NullPointerException before reset when the activity's selectionController
                // has not been set.
                Intrinsics.checkNotNull(actions);
                actions.reset();
                ((DashBoardActivity) this.target).exitSelectionMode();
                dialogInterface.dismiss();
                return;
            }
            throw null;
        }
        MediaActionListener actions = ((DashBoardActivity) this.target).selectionController;
        // Same null check as the reset path, so stop never runs on a missing controller.
        Intrinsics.checkNotNull(actions);
        actions.stop();
        ((DashBoardActivity) this.target).exitSelectionMode();
        // Dismissal comes last, after selection mode has been left.
        dialogInterface.dismiss();
    }
}

/*
 * Handles a view click by invoking a no-argument Kotlin function held in target and then
 * dismissing the Dialog held in dialog; both are stored untyped and cast only when the click
 * arrives.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

public final class DialogActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object dialog;

    /**
     * target must be a Function0 and dialog a Dialog, otherwise the casts in onClick throw
     * ClassCastException.
     */
    public DialogActionClickListener(int kind, Object target, Object dialog) {
        this.kind = kind;
        this.target = target;
        this.dialog = dialog;
    }

    /** Every kind runs the callback and then closes the dialog. */
    @Override
    public final void onClick(View view) {
        // Kinds 0, 1 and 2 do the same work: invoke, then dismiss.
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                if (kind == 2) {
                    ((kotlin.jvm.functions.Function0) this.target).invoke();
                    ((Dialog) this.dialog).dismiss();
                    return;
                }
                // Kinds other than 0, 1 and 2 throw NullPointerException before the callback runs
                // or the dialog closes.
                throw null;
            }
            ((kotlin.jvm.functions.Function0) this.target).invoke();
            ((Dialog) this.dialog).dismiss();
            return;
        }
        ((kotlin.jvm.functions.Function0) this.target).invoke();
        ((Dialog) this.dialog).dismiss();
    }
}

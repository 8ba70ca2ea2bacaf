/*
 * Handles clicks on MediaFragment's tab views by calling selectTab with a number derived from the
 * listener's index.
 */
package app.status.media;

import android.view.View;

public final class TabClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;
    @Override
    public final void onClick(View view) {
        int i = this.index;
        // Indexes 0 and 1 are swapped (0 selects tab 1, 1 selects tab 0). Indexes 2 to 4 pass
        // through unchanged, and any other index throws NullPointerException.
        if (i == 0) {
            ((MediaFragment)this.target).selectTab(1);
        } else if (i == 1) {
            ((MediaFragment)this.target).selectTab(0);
        } else if (i == 2) {
            ((MediaFragment)this.target).selectTab(2);
        } else if (i == 3) {
            ((MediaFragment)this.target).selectTab(3);
        } else if (i == 4) {
            ((MediaFragment)this.target).selectTab(4);
        } else {
            throw null;
        }
    }
    public TabClickListener(int n, Object object) {
        this.index = n;
        this.target = object;
    }
}

/*
 * Supplies a fragment's host activity on demand for MediaFragment's view-model lookup, and fails
 * with an exception when the fragment has no activity.
 */
package app.status.media;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentActivity;

import r.q.a.a;
import r.q.b.h;

public final class ActivityProvider extends h implements a {
    public final Fragment fragment;

    /**
     * Returns getActivity(), which is null while the fragment is detached. That case throws
     * IllegalStateException instead of handing back null.
     */
    @Override
    public Object a() {
        StringBuilder stringBuilder;
        FragmentActivity activity = this.fragment.getActivity();
        if (activity != null) {
            return activity;
        }
        stringBuilder = new StringBuilder();
        stringBuilder.append("Parent activity should not be null");
        stringBuilder.append("");
        throw new IllegalStateException(stringBuilder.toString().toString());
    }

    public ActivityProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}

/*
 * Hands a fragment pager the fragments in the order addFragment appended them. Position n returns
 * the nth fragment, and the page count is the list size.
 */
package app.status.adapters;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class TabsPagerAdapter extends FragmentPagerAdapter {

    /**
     * Add every page before the pager first reads getCount, because addFragment does not notify.
     */
    public List<Fragment> fragments = new ArrayList<>();



    public TabsPagerAdapter(FragmentManager fragmentManager) {
        // Java requires super to run first, so the null check happens after the base class has
        // already received the manager.
        super(fragmentManager);
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");

    }

    public final void addFragment(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragments.add(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        // Throws IndexOutOfBoundsException for a position at or past the list size.
        return this.fragments.get(position);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

}

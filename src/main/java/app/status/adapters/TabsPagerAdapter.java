package app.status.adapters;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import o.m.a.j_2;
import o.m.a.q_2;

import kotlin.jvm.internal.Intrinsics;

public final class TabsPagerAdapter extends q_2 {

    public List<Fragment> fragments = new ArrayList<>();



    public TabsPagerAdapter(j_2 fragmentManager) {
        super(fragmentManager);
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");

    }

    /**
     * Fragments keep the order they were added in.
     */
    public final void addFragment(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragments.add(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }

    @Override
    public int c() {
        return this.fragments.size();
    }

}

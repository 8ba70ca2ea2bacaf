// Stand-in for androidx.fragment.app.FragmentManager under R8's name o.m.a.j_2: a wrapper that hands
// on to the real FragmentManager (the instance comes from the real library, so it cannot subclass it).
package o.m.a;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public final class j_2 {
    final FragmentManager fragmentManager;

    j_2(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** getFragments(). */
    public List<Fragment> c() {
        return fragmentManager.getFragments();
    }
}

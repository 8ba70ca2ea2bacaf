// Stand-in for androidx.fragment.app.FragmentPagerAdapter under R8's name o.m.a.q_2: hands on to the
// real FragmentPagerAdapter; getItem stays abstract, getCount is c().
package o.m.a;

import androidx.fragment.app.FragmentPagerAdapter;

@SuppressWarnings("deprecation")
public abstract class q_2 extends FragmentPagerAdapter {
    /** The one-argument constructor, as the callers use it (BEHAVIOR_SET_USER_VISIBLE_HINT). */
    public q_2(j_2 fragmentManager) {
        super(fragmentManager.fragmentManager);
    }

    /** getCount() under R8's name. */
    public abstract int c();

    @Override
    public int getCount() {
        return c();
    }
}

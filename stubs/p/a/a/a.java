// Stand-in for androidx.viewpager.widget.PagerAdapter under R8's name p.a.a.a: a real PagerAdapter
// whose R8-named methods the real ones call.
package p.a.a;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class a extends PagerAdapter {
    /** instantiateItem. */
    public abstract Object e(ViewGroup container, int position);

    /** getPageTitle. */
    public abstract CharSequence d(int position);

    /** getCount. */
    public abstract int c();

    /** isViewFromObject. */
    public abstract boolean f(View view, Object object);

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        return e(container, position);
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return d(position);
    }

    @Override
    public final int getCount() {
        return c();
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return f(view, object);
    }
}

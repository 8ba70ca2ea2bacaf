/*
 * ViewPager whose pages are its own inflated child views, not views made by an adapter. A built-in
 * adapter reports the child count as the page count and hands back the existing child at each
 * position; onFinishInflate installs it once the XML children exist.
 */
package file.share.smartViewPager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import androidx.viewpager.widget.PagerAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class SmartViewPager extends ViewPager {
    // Pages are the pager's own child views
    public final PagerAdapter adapter = new PagerAdapter() {

        @Override
        public Object instantiateItem(ViewGroup viewGroup, int i) {
            Intrinsics.checkNotNullParameter(viewGroup, "container");
            // The child is returned as is, without being added, because it already sits in the
            // container.
            View childAt = viewGroup.getChildAt(i);
            Intrinsics.checkNotNullExpressionValue(childAt, "container.getChildAt(position)");
            return childAt;
        }

        @Override
        public CharSequence getPageTitle(int i) {
            return null;
        }

        @Override
        public int getCount() {
            return getChildCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            Intrinsics.checkNotNullParameter(view, "arg0");
            Intrinsics.checkNotNullParameter(obj, "arg1");
            return view == obj;
        }

    };

    public SmartViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
    }

    public final PagerAdapter getMAdapter() {
        return adapter;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Count minus one keeps every page alive: 4 children give a limit of 3. Values below 1
        // make ViewPager use its default.
        setOffscreenPageLimit(getChildCount() - 1);
        setAdapter(adapter);
    }

}

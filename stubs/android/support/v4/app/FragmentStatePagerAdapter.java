// Stand-in for the support library's state pager adapter.
// It makes each page's fragment once and hands the same instance back for that page.
package android.support.v4.app;

import android.util.SparseArray;
import android.view.ViewGroup;

public abstract class FragmentStatePagerAdapter {
    /** The item is no longer among the pages. */
    public static final int POSITION_NONE = -2;

    private final SparseArray<Fragment> fragments = new SparseArray<Fragment>();

    public FragmentStatePagerAdapter(FragmentManager fragmentManager) {
    }

    /** The fragment of a page. */
    public abstract Fragment getItem(int position);

    /** The page count. */
    public abstract int getCount();

    /** The position of an item; -1 means unchanged. */
    public int getItemPosition(Object item) {
        return -1;
    }

    /** The fragment that shows this page: the one made for it before, or a new one. */
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            fragment = getItem(position);
            fragments.put(position, fragment);
        }
        return fragment;
    }
}

// Stand-in for the state pager adapter that the app calls by its shrunk name.
// It makes each page's fragment once and hands the same instance back for that page.
package android.support.v4.a;

import android.util.SparseArray;
import android.view.ViewGroup;

public abstract class ap {
    private final SparseArray<p> fragments = new SparseArray<p>();

    public ap(ab fragmentManager) {
    }

    /** The fragment of a page. */
    public abstract p a(int position);

    /** The page count. */
    public abstract int b();

    /** The position of an item; -2 means none. */
    public int a(Object item) {
        return -1;
    }

    /** The fragment that shows this page: the one made for it before, or a new one. */
    public Object a(ViewGroup container, int position) {
        p fragment = fragments.get(position);
        if (fragment == null) {
            fragment = a(position);
            fragments.put(position, fragment);
        }
        return fragment;
    }
}

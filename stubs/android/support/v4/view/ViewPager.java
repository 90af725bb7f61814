// Stand-in for the support library's pager. It shows one page at a time: the current page's
// fragment, from the adapter, inside this frame, through the activity's android.app.FragmentManager.
// There is no swiping; pages change through setCurrentItem.
package android.support.v4.view;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Context;
import android.support.v4.a.ap;
import android.support.v4.a.p;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    public static final int SCROLL_STATE_IDLE = 0;

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private ap adapter;
    private int currentItem;
    private p shown;
    private final List<p> added = new ArrayList<p>();
    private dt pageChangeListener;
    private final List<dt> pageChangeListeners = new ArrayList<dt>();

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Drops the pages of the previous adapter and shows page 0 of this one. */
    public void setAdapter(ap adapter) {
        if (!added.isEmpty()) {
            FragmentTransaction transaction = transaction();
            for (p fragment : added) {
                transaction.remove(fragment);
            }
            transaction.commitNowAllowingStateLoss();
            added.clear();
        }
        shown = null;
        this.adapter = adapter;
        currentItem = 0;
        showCurrentPage();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        a(item, true);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        a(item, smoothScroll);
    }

    /** Shows the page, then tells the listeners when the page changed. */
    public void a(int item, boolean smoothScroll) {
        if (adapter == null || adapter.b() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.b() - 1));
        boolean changed = item != currentItem;
        currentItem = item;
        showCurrentPage();
        if (changed) {
            if (pageChangeListener != null) {
                pageChangeListener.a(item);
            }
            for (dt listener : pageChangeListeners) {
                listener.a(item);
            }
        }
    }

    public void setOnPageChangeListener(dt listener) {
        pageChangeListener = listener;
    }

    /** Adds a page-change listener. */
    public void a(dt listener) {
        pageChangeListeners.add(listener);
    }

    /** Only the current page is kept, so there is nothing to set. */
    public void setOffscreenPageLimit(int limit) {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        showCurrentPage();
    }

    private void showCurrentPage() {
        // A fragment needs its container among the activity's views, so a pager that is not yet
        // there, as one in a view still to be added, shows its page once it is attached.
        if (adapter == null || adapter.b() == 0 || ((Activity) getContext()).findViewById(getId()) != this) {
            return;
        }
        p fragment = (p) adapter.a(this, currentItem);
        if (fragment == shown) {
            return;
        }
        FragmentTransaction transaction = transaction();
        if (shown != null) {
            transaction.detach(shown);
        }
        if (added.contains(fragment)) {
            transaction.attach(fragment);
        } else {
            transaction.add(getId(), fragment);
            added.add(fragment);
        }
        transaction.commitNowAllowingStateLoss();
        shown = fragment;
    }

    private FragmentTransaction transaction() {
        return ((Activity) getContext()).getFragmentManager().beginTransaction();
    }
}

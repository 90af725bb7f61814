// Stand-in for the support library's pager. It shows one page at a time: the current page's
// fragment, from the adapter, inside this frame, through the activity's android.app.FragmentManager.
// There is no swiping; pages change through setCurrentItem.
package android.support.v4.view;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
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

    private FragmentStatePagerAdapter adapter;
    private int currentItem;
    private Fragment shown;
    private final List<Fragment> added = new ArrayList<Fragment>();
    private OnPageChangeListener pageChangeListener;
    private final List<OnPageChangeListener> pageChangeListeners = new ArrayList<OnPageChangeListener>();

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Drops the pages of the previous adapter and shows page 0 of this one. */
    public void setAdapter(FragmentStatePagerAdapter adapter) {
        if (!added.isEmpty()) {
            FragmentTransaction transaction = transaction();
            for (Fragment fragment : added) {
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
        setCurrentItem(item, true);
    }

    /** Shows the page, then tells the listeners when the page changed. */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        boolean changed = item != currentItem;
        currentItem = item;
        showCurrentPage();
        if (changed) {
            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(item);
            }
            for (OnPageChangeListener listener : pageChangeListeners) {
                listener.onPageSelected(item);
            }
        }
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        pageChangeListener = listener;
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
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
        if (adapter == null || adapter.getCount() == 0 || ((Activity) getContext()).findViewById(getId()) != this) {
            return;
        }
        Fragment fragment = (Fragment) adapter.instantiateItem(this, currentItem);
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

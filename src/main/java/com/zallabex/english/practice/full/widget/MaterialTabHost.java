/*
 * A TabHost used only as a tab strip kept in step with a ViewPager. It builds its own TabWidget
 * and a zero-size content frame, adds tabs from string resource ids, and draws a sliding indicator
 * under the current tab. The pager callbacks write selectedPosition and positionOffset, and
 * dispatchDraw reads them to place the indicator. Tab changes reach the app through
 * TabHostChangeListener, which parses a tab's tag back into its index. The indicator moves only
 * when these callbacks or updateScrollPosition are called.
 */
package com.zallabex.english.practice.full.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.zallabex.english.practice.full.R;

import java.util.HashMap;
import java.util.Map.Entry;
import java.util.Set;

public class MaterialTabHost extends TabHost implements ViewPager.OnPageChangeListener {

	private final TabWidget tabWidget;
    private final LayoutInflater inflater;

    /**
     * Read by onLayout to choose centered sizing; setType also sets gravity and padding for each
     * mode.
     */
    private TabLayoutMode tabType = TabLayoutMode.FullScreenWidth;
    /**
     * Integer.MIN_VALUE marks the shared tab width as not yet computed; onLayout fills it once.
     */
    private int maxTabWidth = Integer.MIN_VALUE;

    private final int leftOffset;
    /**
	 * How many pixels high the indicator is.
	 */
    private final int indicatorHeight;
    private final int themeData;

    /**
	 * Drawable used to draw the highlight under the title strips.
	 */
    private final ShapeDrawable indicatorDrawable;

    /**
     * Lets onPageSelected tell a settled page change from one in the middle of a swipe.
     */
    private int scrollState = ViewPager.SCROLL_STATE_IDLE;
	/**
	 * These two fields are written by updateScrollPosition and read by dispatchDraw. For example,
	 * position 1 with offset 0.25 places the indicator a quarter of the way from tab 1 toward tab
	 * 2.
	 */
	private int selectedPosition = 0;
	private float positionOffset = 0;
	
	/**
	 * Keyed by title resource id so onConfigurationChanged can reload each title; tabs sharing one
	 * id keep only the last TextView.
	 */
	private HashMap<Integer, TextView> tabTextViews;
    
    public MaterialTabHost(Context context) {
        this(context, null);
    }

    @SuppressWarnings("deprecation")
	public MaterialTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflater = LayoutInflater.from(context);
        tabTextViews = new HashMap<Integer, TextView>();

        final TypedValue outValue = new TypedValue();
        context.getTheme();
        setBackgroundColor(Color.TRANSPARENT);
        themeData = outValue.data;
        
        indicatorDrawable = new ShapeDrawable();
		indicatorDrawable.setColorFilter(getResources().getColor(android.R.color.holo_orange_dark), PorterDuff.Mode.SRC_ATOP);

        final Resources res = context.getResources();
        indicatorHeight = res.getDimensionPixelSize(R.dimen.mth_tab_indicator_height);
        leftOffset = res.getDimensionPixelSize(R.dimen.mth_tab_left_offset);

        final int paddingTopBottom = res.getDimensionPixelSize(R.dimen.mth_tab_height);

        // TabHost.setup() looks up children with the ids tabs and tabcontent, so both views are
        // added before setup() is called.
        tabWidget = new TabWidget(context);
        tabWidget.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, paddingTopBottom));
        tabWidget.setId(android.R.id.tabs);
        tabWidget.setBackgroundColor(Color.TRANSPARENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            tabWidget.setShowDividers(TabWidget.SHOW_DIVIDER_NONE);
        }

        addView(tabWidget);

        // A 0x0 frame serves as every tab's content, so no tab shows a page of its own; the
        // ViewPager holds the pages.
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(0, 0));
        frameLayout.setId(android.R.id.tabcontent);
        addView(frameLayout);

        setup();

        // Routes TabHost changes to the listener stored by setOnTabChangeListener.
        setOnTabChangedListener(new TabHostChangeListener(this));

        ViewCompat.setElevation(this, getResources().getDisplayMetrics().density * 0f);
    }

    protected int getTabLayoutId(TabLayoutMode tabType){
        int res = R.layout.tab_widget;
        return res;
    }

    @Override
    public void onPageSelected(int index) {
    	// During a swipe, onPageScrolled already moves the indicator smoothly, so only a page
    	// change while idle, such as one from code, jumps it directly to offset 0.
    	if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
    		updateScrollPosition(index, 0f);
    	}
        setCurrentTab(index);
    }

	/**
	 * Stores the pager position and invalidates the view, so the next dispatchDraw redraws the
	 * indicator there.
	 */
	public void updateScrollPosition(int position, float positionOffset) {
		selectedPosition = position;
		this.positionOffset = positionOffset;
		invalidate();
	}

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		updateScrollPosition(position, positionOffset);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    	scrollState = state;
    }

    public void addTabWithTitle(int titleResId){

        int layoutId = this.getTabLayoutId(tabType);
        // Inflating with attachToRoot false leaves the view unattached; addTab places it in the
        // TabWidget.
        LinearLayout tabLayout =(LinearLayout) inflater.inflate(layoutId, tabWidget, false);

        TextView text = (TextView)tabLayout.findViewById(R.id.tv_tab);
        text.setText(titleResId);
        
        tabTextViews.put(titleResId, text);
        
        // The tag is the tab count taken before adding, so tags run "0", "1", "2" and match tab
        // indexes. TabHostChangeListener relies on this when it parses the tag.
        addTab(newTabSpec(String.valueOf(tabWidget.getTabCount()))
                .setIndicator(tabLayout)
                .setContent(android.R.id.tabcontent));
    }
    
    @Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);

		// The indicator is drawn after the children so it lies on top of the tabs.
		if (getChildCount() == 0) {
			return;
		}

		final Drawable selectedIndicator = indicatorDrawable;
		final View selectedTabview = tabWidget.getChildTabViewAt(selectedPosition);

		if (selectedTabview != null) {
			final View nextTabview;
			// For the last tab there is no next tab, so its own width is used for both ends.
			if ((selectedPosition + 1) < tabWidget.getTabCount()) {
				nextTabview = tabWidget.getChildTabViewAt(selectedPosition + 1);
			} else {
				//We're the last tab.
				nextTabview = null;
			}
			final int selectedTabWidth = selectedTabview.getWidth();
			final int nextTabWidth = (nextTabview == null) ? selectedTabWidth : nextTabview.getWidth();
			// The width blends the two tab widths by the offset. With tab widths 100 and 200 and
			// an offset of 0.5, the width is 0.5 * 200 + 0.5 * 100 = 150, and the left edge moves
			// 0.5 * 100 = 50 px past the selected tab's left.
			final int selectedIndicatorWidth = (int) (positionOffset * nextTabWidth + (1f - positionOffset) * selectedTabWidth);
			final int scrollRange = selectedTabWidth;

			final int leftPadding = getPaddingLeft();
			// Adding the left padding keeps the indicator aligned in LeftOffset mode, where
			// setType pads the host.
			int left = leftPadding + selectedTabview.getLeft() + (int) (positionOffset * scrollRange);
			int right = left + selectedIndicatorWidth;
			// The indicator is a strip indicatorHeight pixels tall along the bottom edge of the
			// host.
			int top = getHeight() - indicatorHeight;
			int bottom = getHeight();

			selectedIndicator.setBounds(left, top, right, bottom);
			selectedIndicator.draw(canvas);
		}
	}

    @Override
	protected void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		//change the title strings of the tabs
		if(tabTextViews!= null){
			// Setting each title again from its resource id reloads the string for the new
			// configuration, such as a new locale.
			Set<Entry<Integer, TextView>> entrySet = tabTextViews.entrySet();
			for (Entry<Integer, TextView> entry : entrySet) {
				TextView textView = entry.getValue();
				textView.setText(entry.getKey());
			}
		}
	}  
    
    @Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
    	//compute maxTabWidth for centered mode
    	if (tabType == TabLayoutMode.Centered && maxTabWidth == Integer.MIN_VALUE) {

        	// Measured widths are valid here because layout follows measure. With no tabs, the
        	// sentinel stays and the width is computed again on the next layout.
        	for (int i = 0; i < tabWidget.getTabCount(); i++) {
            	View v = tabWidget.getChildTabViewAt(i);
            	if (v.getMeasuredWidth() > maxTabWidth) {
                	maxTabWidth = v.getMeasuredWidth();
            	}
        	}
			// Every tab gets the widest tab's width, so centered tabs are all the same size.
			if (maxTabWidth > 0) {
				//set width to max of all tabs
				for (int i = 0; i < tabWidget.getTabCount(); i++) {
					View v = tabWidget.getChildTabViewAt(i);
					 LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.getLayoutParams();
					 params.width = maxTabWidth;
					 v.setLayoutParams(params);
				}
			}     
    	}
    	super.onLayout(changed, l, t, r, b);
	}

	/**
	 * Package-private so TabHostChangeListener can read it; null means tab changes are not
	 * reported.
	 */
	TabSelectionListener tabSelectionListener;
    /**
     * Separate from TabHost's own setOnTabChangedListener, which the constructor already uses for
     * TabHostChangeListener.
     */
    public void setOnTabChangeListener( TabSelectionListener tabSelectionListener ){
    	this.tabSelectionListener = tabSelectionListener;
    }
    
    public void setTab(int whichTab){
    	setCurrentTab(whichTab);
    }

    public void setType(TabLayoutMode tabType){
        this.tabType = tabType;
        switch(tabType){
            case FullScreenWidth:{
                tabWidget.setGravity(Gravity.LEFT);
                this.setPadding(0, 0, 0, 0);
                break;
            }
            case Centered:{
                tabWidget.setGravity(Gravity.CENTER_HORIZONTAL);
                this.setPadding(0, 0, 0, 0);
                break;
            }
            case LeftOffset:{
                tabWidget.setGravity(Gravity.LEFT);
                // This padding is the same getPaddingLeft that dispatchDraw adds to the
                // indicator's left edge.
                this.setPadding(leftOffset, 0, 0, 0);
                break;
            }
            default:{
                tabWidget.setGravity(Gravity.LEFT);
                this.setPadding(0, 0, 0, 0);
            }
        }
    }
}

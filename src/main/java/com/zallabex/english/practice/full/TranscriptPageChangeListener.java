/*
 * Keeps the transcript tab strip in step with the transcript pager. While swiping, it passes the
 * page index and fractional offset so the indicator tracks the drag. On selection, it snaps to
 * offset 0 and marks that tab current.
 */
package com.zallabex.english.practice.full;

import android.support.v4.view.ViewPager;

import com.zallabex.english.practice.full.widget.MaterialTabHost;

class TranscriptPageChangeListener implements ViewPager.OnPageChangeListener {
    final ExamTranscriptShowAnimationListener animationListener;
    private final MaterialTabHost tabHost;

    TranscriptPageChangeListener(ExamTranscriptShowAnimationListener examTranscriptShowAnimationListener, MaterialTabHost materialTabHost) {
        this.animationListener = examTranscriptShowAnimationListener;
        this.tabHost = materialTabHost;
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // For example, halfway from page 2 to page 3 gives position 2 with offset 0.5.
        this.tabHost.updateScrollPosition(position, positionOffset);
    }

    public void onPageSelected(int position) {
        this.tabHost.updateScrollPosition(position, 0.0f);
        this.tabHost.setCurrentTab(position);
    }

    public void onPageScrollStateChanged(int state) {
    }
}

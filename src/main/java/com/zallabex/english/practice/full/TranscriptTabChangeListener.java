/*
 * Selecting a transcript tab moves the transcript pager to the page with the same index, the
 * reverse of TranscriptPageChangeListener. It relies on tab and page indexes matching one to one.
 */
package com.zallabex.english.practice.full;

import android.support.v4.view.ViewPager;

import com.zallabex.english.practice.full.widget.TabSelectionListener;

class TranscriptTabChangeListener implements TabSelectionListener {
    final ExamTranscriptShowAnimationListener animationListener;
    private final ViewPager transcriptPager;

    TranscriptTabChangeListener(ExamTranscriptShowAnimationListener examTranscriptShowAnimationListener, ViewPager viewPager) {
        this.animationListener = examTranscriptShowAnimationListener;
        this.transcriptPager = viewPager;
    }

    public void onTabSelected(int index) {
        this.transcriptPager.setCurrentItem(index);
    }
}

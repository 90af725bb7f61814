/*
 * Drives the hiding of the transcript panel. When the slide starts, it switches the exam into
 * review mode and rebuilds the question pager from page 0. When the slide ends, it empties the
 * transcript layout and clears finished.
 */
package com.zallabex.english.practice.full;

import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.zallabex.english.practice.full.adapter.MiniTestPagerAdapter;

class ExamTranscriptHideAnimationListener implements Animation.AnimationListener {
    final ExamTranscriptHideClickListener hideClickListener;
    private final FrameLayout transcriptLayout;

    ExamTranscriptHideAnimationListener(ExamTranscriptHideClickListener examTranscriptHideClickListener, FrameLayout frameLayout) {
        this.hideClickListener = examTranscriptHideClickListener;
        this.transcriptLayout = frameLayout;
    }

    public void onAnimationStart(Animation animation) {
        // Set first, so the fresh adapter and refreshPage(0) run with review mode on. The timer
        // tick and audio auto-start also hold back while it is set.
        this.hideClickListener.activity.reviewMode = true;
        // The jump to page 0 is made without smooth scrolling, before the adapter is replaced.
        this.hideClickListener.activity.viewPager.setCurrentItem(0, false);
        this.hideClickListener.activity.pagerAdapter = new MiniTestPagerAdapter(this.hideClickListener.activity.getSupportFragmentManager(), this.hideClickListener.activity.questionCount);
        this.hideClickListener.activity.viewPager.setAdapter(this.hideClickListener.activity.pagerAdapter);
        this.hideClickListener.activity.refreshPage(0);
    }

    public void onAnimationEnd(Animation animation) {
        this.transcriptLayout.removeAllViews();
        this.hideClickListener.activity.finished = false;
    }

    public void onAnimationRepeat(Animation animation) {
    }
}

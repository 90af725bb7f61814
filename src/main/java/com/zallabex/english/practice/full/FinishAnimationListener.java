/*
 * Switches the quiz to the finished state while the slide-down animation runs. At the start it
 * marks the quiz finished, rebuilds the section pager from page zero with a fresh adapter,
 * relabels the button and flags playback as released. At the end it empties the container and
 * clears isSubmitted.
 */
package com.zallabex.english.practice.full;

import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;

import com.zallabex.english.practice.full.adapter.SectionPagerAdapter;

class FinishAnimationListener implements Animation.AnimationListener {
    final FinishSlideDownListener parent;
    private final Button button;
    private final FrameLayout container;

    FinishAnimationListener(FinishSlideDownListener slideDownListener, Button button, FrameLayout frameLayout) {
        parent = slideDownListener;
        this.button = button;
        container = frameLayout;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        container.removeAllViews();
        parent.activity.isSubmitted = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
        parent.activity.isFinished = true;
        parent.activity.pager.setCurrentItem(0, false);
        // A new adapter replaces the old one, so every page is created again for the same type and
        // count.
        parent.activity.pagerAdapter = new SectionPagerAdapter(parent.activity.getSupportFragmentManager(), parent.activity.practiceType, parent.activity.questionCount);
        parent.activity.pager.setAdapter(parent.activity.pagerAdapter);
        parent.activity.updateQuestionNumber(0);
        button.setText("FINISH");
        // PrepareAudioTask clears this flag before a load, and LoadFailRunnable sets it after a
        // failed load.
        parent.activity.playbackReleased = true;
    }
}

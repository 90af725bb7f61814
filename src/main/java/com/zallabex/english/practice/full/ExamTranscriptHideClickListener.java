/*
 * Starts the slide-down animation on the transcript layout when tapped. The attached
 * ExamTranscriptHideAnimationListener performs the switch to review mode and clears the panel.
 */
package com.zallabex.english.practice.full;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

class ExamTranscriptHideClickListener implements View.OnClickListener {
    final ExamTestActivity activity;
    private final FrameLayout transcriptLayout;

    ExamTranscriptHideClickListener(ExamTestActivity examTestActivity, FrameLayout frameLayout) {
        this.activity = examTestActivity;
        this.transcriptLayout = frameLayout;
    }

    public void onClick(View view) {
        Animation animation = AnimationUtils.loadAnimation(this.activity.getBaseContext(), R.anim.slide_down);
        animation.setAnimationListener(new ExamTranscriptHideAnimationListener(this, transcriptLayout));
        // Any slide still running on the layout is cleared before this one starts.
        this.transcriptLayout.clearAnimation();
        this.transcriptLayout.startAnimation(animation);
    }
}

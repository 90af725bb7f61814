/*
 * Starts the slide-down animation on the transcript layout when tapped. Here it uses
 * ExamTranscriptShowAnimationListener, which fills the panel with the transcript pager when the
 * animation ends.
 */
package com.zallabex.english.practice.full;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

class ExamTranscriptShowClickListener implements View.OnClickListener {
    final ExamTestActivity activity;
    private final FrameLayout transcriptLayout;

    ExamTranscriptShowClickListener(ExamTestActivity examTestActivity, FrameLayout frameLayout) {
        this.activity = examTestActivity;
        this.transcriptLayout = frameLayout;
    }

    public void onClick(View view) {
        Animation animation = AnimationUtils.loadAnimation(this.activity.getBaseContext(), R.anim.slide_down);
        animation.setAnimationListener(new ExamTranscriptShowAnimationListener(this, transcriptLayout));
        // Any slide still running on the layout is cleared before this one starts.
        this.transcriptLayout.clearAnimation();
        this.transcriptLayout.startAnimation(animation);
    }
}

/*
 * On click, loads the slide-down animation and plays it on the container. The container and button
 * are passed to FinishAnimationListener, which switches to finished mode when the animation starts
 * and clears the container when it ends.
 */
package com.zallabex.english.practice.full;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;

class FinishSlideDownListener implements View.OnClickListener {
    final DoQuizActivity activity;
    private final FrameLayout container;
    private final Button button;


    FinishSlideDownListener(DoQuizActivity activity, FrameLayout frameLayout, Button button) {
        this.activity = activity;
        this.container = frameLayout;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        Animation animation = AnimationUtils.loadAnimation(activity.getBaseContext(), R.anim.slide_down);
        animation.setAnimationListener(new FinishAnimationListener(this, this.button, this.container));
        // Any animation still attached is cleared first, so a second click replaces the earlier
        // slide.
        this.container.clearAnimation();
        this.container.startAnimation(animation);
    }
}

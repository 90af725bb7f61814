/*
 * When its view is clicked, runs the slide_down animation on the given layout, and a
 * SlideDownAnimationListener handles the animation's start and end.
 */
package com.zallabex.english.practice.full;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

class SlideDownClickListener implements View.OnClickListener {
	final ExamMiniTestActivity activity;
	private final FrameLayout layout;

	SlideDownClickListener(ExamMiniTestActivity examActivity, FrameLayout frameLayout) {
		activity = examActivity;
		layout = frameLayout;
	}

	@Override
	public void onClick(View view) {
		Animation anim = AnimationUtils.loadAnimation(this.activity.getBaseContext(), R.anim.slide_down);
		anim.setAnimationListener(new SlideDownAnimationListener(this, this.layout));
		// Cancels any running animation first, so a repeated click restarts it from the beginning.
		layout.clearAnimation();
		layout.startAnimation(anim);
	}
}

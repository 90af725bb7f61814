/*
 * Switches the activity into review mode as the slide-down animation starts. It goes to page 0,
 * installs a fresh pager adapter so every page is rebuilt, refreshes page 0 and shows the play
 * view. When the animation ends, it empties the animated layout and clears finished.
 */
package com.zallabex.english.practice.full;

import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.zallabex.english.practice.full.adapter.MiniTestPagerAdapter;

class SlideDownAnimationListener implements Animation.AnimationListener {
	final SlideDownClickListener parent;
	private final FrameLayout layout;

	SlideDownAnimationListener(SlideDownClickListener slideDownClickListener, FrameLayout frameLayout) {
		parent = slideDownClickListener;
		layout = frameLayout;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		layout.removeAllViews();
		// The test clock still stays stopped after this, because it only counts while reviewMode
		// is false.
		parent.activity.finished = false;
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
		parent.activity.reviewMode = true;
		parent.activity.viewPager.setCurrentItem(0, false);
		parent.activity.pagerAdapter = new MiniTestPagerAdapter(parent.activity.getSupportFragmentManager(), parent.activity.questionCount);
		parent.activity.viewPager.setAdapter(parent.activity.pagerAdapter);
		parent.activity.refreshPage(0);
		parent.activity.findViewById(R.id.playView).setVisibility(View.VISIBLE);
	}
}

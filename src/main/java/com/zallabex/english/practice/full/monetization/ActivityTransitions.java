package com.zallabex.english.practice.full.monetization;

import android.app.Activity;

import com.zallabex.english.practice.full.R;

/**
 * Screen transitions; each call must follow the startActivity or finish it applies to.
 */
public class ActivityTransitions {

	public static void transitionIn(Activity activity) {
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

	public static void transitionBack(Activity activity) {
		activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
}

/*
 * Sends a click on its view to the activity's back handling.
 */
package com.zallabex.english.practice.full;

import android.view.View;

class MiniTestBackClickListener implements View.OnClickListener {
	final ExamMiniTestActivity activity;

	MiniTestBackClickListener(ExamMiniTestActivity examActivity) {
		activity = examActivity;
	}

	@Override
	public void onClick(View view) {
		activity.onBackPressed();
	}
}

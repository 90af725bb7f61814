/*
 * On each timer tick, posts a PlaybackUpdateRunnable to the activity's UI thread, because a Timer
 * runs its tasks on a background thread.
 */
package com.zallabex.english.practice.full;

import java.util.TimerTask;

class MiniTestTimerTask extends TimerTask {
	final ExamMiniTestActivity activity;

	MiniTestTimerTask(ExamMiniTestActivity examActivity) {
		activity = examActivity;
	}

	@Override
	public void run() {
		activity.runOnUiThread(new PlaybackUpdateRunnable(this));
	}
}

package com.zallabex.english.practice.full;

import java.util.TimerTask;

class PlaybackTimerTask2 extends TimerTask {
	final ExamMiniTestActivity activity;

	PlaybackTimerTask2(ExamMiniTestActivity examActivity) {
		activity = examActivity;
	}

	/**
	 * TimerTask runs off the UI thread, so view updates are posted back to it.
	 */
	@Override
	public void run() {
		activity.runOnUiThread(new PlaybackUpdateRunnable(this));
	}
}

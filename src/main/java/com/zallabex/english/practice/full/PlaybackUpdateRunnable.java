package com.zallabex.english.practice.full;

import com.zallabex.english.practice.full.monetization.AppUtils;

class PlaybackUpdateRunnable implements Runnable {
	final MiniTestTimerTask task;

	PlaybackUpdateRunnable(MiniTestTimerTask timerTask) {
		task = timerTask;
	}

	@Override
	public void run() {
		// Any exception in a tick is swallowed, so one failed tick does not end later ticks.
		try {
			// Each tick adds 100 ms to the one-hour test clock; the test is submitted when it runs out.
			if(task.activity.playing && !task.activity.paused && !task.activity.reviewMode && !task.activity.finished) {
				// The submit check needs exact equality, so elapsedMs must stay a multiple of
				// 100 to ever reach 3600000.
				task.activity.elapsedMs += 100;
				// The countdown label changes once a second. For example, 1000 elapsed shows
				// 3599000 ms remaining.
				if(task.activity.elapsedMs % 1000 == 0 && task.activity.playing) {
					task.activity.timerView.setText(AppUtils.formatDuration(task.activity.durationMillis - task.activity.elapsedMs));
				}

				if(task.activity.elapsedMs == task.activity.durationMillis) {
					task.activity.submitCurrentItem();
				}
			}

			int current = task.activity.mediaPlayer.getCurrentPosition();
			// The views are only rewritten when the position has moved since the last tick.
			if(current != task.activity.lastPosition) {
				task.activity.currentTimeView.setText(AppUtils.formatTimestamp(current));
				task.activity.seekBar.setProgress(current);
			}

			task.activity.lastPosition = current;
		} catch (Exception e) {
		}

	}
}

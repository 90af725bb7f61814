package com.zallabex.english.practice.full;

import com.zallabex.english.practice.full.monetization.AppUtils;

/**
 * Applies one polled playback position, in milliseconds, to the elapsed-time label and the seek
 * bar on the UI thread.
 */
class ProgressUpdateRunnable implements Runnable {
    final PlaybackTimerTask task;
    private final int position;

    ProgressUpdateRunnable(PlaybackTimerTask timerTask, int i) {
        task = timerTask;
        position = i;
    }

    @Override
    public void run() {
        task.activity.currentTimeView.setText(AppUtils.formatTimestamp(position));
        task.activity.seekBar.setProgress(position);
    }
}

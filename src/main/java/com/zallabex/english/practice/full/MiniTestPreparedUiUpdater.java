/*
 * Runs on the UI thread after preparation. It sets the seek bar's max and the total-time label
 * from the track duration in milliseconds, swaps the spinner for the play button, and shows the
 * pause icon unless skipAutoStart or reviewMode is set.
 */
package com.zallabex.english.practice.full;

import android.view.View;

import com.zallabex.english.practice.full.monetization.AppUtils;

class MiniTestPreparedUiUpdater implements Runnable {
    final MiniTestPreparedListener listener;

    MiniTestPreparedUiUpdater(MiniTestPreparedListener miniTestPreparedListener) {
        this.listener = miniTestPreparedListener;
    }

    public void run() {
        this.listener.loadTask.activity.seekBar.setMax(this.listener.loadTask.activity.mediaPlayer.getDuration());
        this.listener.loadTask.activity.progressBar.setVisibility(View.GONE);
        this.listener.loadTask.activity.playButton.setVisibility(View.VISIBLE);
        this.listener.loadTask.activity.totalTimeView.setText(AppUtils.formatTimestamp(this.listener.loadTask.activity.mediaPlayer.getDuration()));
        if (!this.listener.loadTask.activity.skipAutoStart && !this.listener.loadTask.activity.reviewMode) {
            this.listener.loadTask.activity.playButton.setBackgroundResource(R.drawable.bg_pause);
        }
    }
}

/*
 * Updates the exam player controls on the UI thread after preparation. The seek bar range and the
 * total-time label take the track duration in milliseconds, and the spinner gives way to the play
 * button. The button shows the pause icon unless skipAutoStart or reviewMode is set, the same
 * flags that gate auto-start.
 */
package com.zallabex.english.practice.full;

import android.view.View;

import com.zallabex.english.practice.full.monetization.AppUtils;

class ExamAudioPreparedUiUpdater implements Runnable {
    final ExamAudioPreparedListener preparedListener;

    ExamAudioPreparedUiUpdater(ExamAudioPreparedListener examAudioPreparedListener) {
        this.preparedListener = examAudioPreparedListener;
    }

    public void run() {
        this.preparedListener.loadTask.activity.seekBar.setMax(this.preparedListener.loadTask.activity.mediaPlayer.getDuration());
        this.preparedListener.loadTask.activity.progressBar.setVisibility(View.GONE);
        this.preparedListener.loadTask.activity.playButton.setVisibility(View.VISIBLE);
        this.preparedListener.loadTask.activity.totalTimeView.setText(AppUtils.formatTimestamp(this.preparedListener.loadTask.activity.mediaPlayer.getDuration()));
        if (!this.preparedListener.loadTask.activity.skipAutoStart && !this.preparedListener.loadTask.activity.reviewMode) {
            this.preparedListener.loadTask.activity.playButton.setBackgroundResource(R.drawable.bg_pause);
        }
    }
}

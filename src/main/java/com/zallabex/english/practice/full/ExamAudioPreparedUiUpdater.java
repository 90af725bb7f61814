package com.zallabex.english.practice.full;

import com.zallabex.english.practice.full.monetization.AppUtils;

class ExamAudioPreparedUiUpdater implements Runnable {
    final ExamAudioPreparedListener preparedListener;

    ExamAudioPreparedUiUpdater(ExamAudioPreparedListener examAudioPreparedListener) {
        this.preparedListener = examAudioPreparedListener;
    }

    public void run() {
        // The seek bar range is the duration in milliseconds, matching the positions ExamTimerTick
        // writes and ExamSeekBarListener seeks to.
        this.preparedListener.loadTask.activity.seekBar.setMax(this.preparedListener.loadTask.activity.mediaPlayer.getDuration());
        this.preparedListener.loadTask.activity.progressBar.setVisibility(8);
        this.preparedListener.loadTask.activity.playButton.setVisibility(0);
        this.preparedListener.loadTask.activity.totalTimeView.setText(AppUtils.formatTimestamp((long) this.preparedListener.loadTask.activity.mediaPlayer.getDuration()));
        // Shows the pause icon only when the prepared listener will auto-start playback.
        if (!this.preparedListener.loadTask.activity.skipAutoStart && !this.preparedListener.loadTask.activity.reviewMode) {
            this.preparedListener.loadTask.activity.playButton.setBackgroundResource(R.drawable.bg_pause);
        }
    }
}

package com.zallabex.english.practice.full;

import com.zallabex.english.practice.full.monetization.AppUtils;

class ExamTimerTick implements Runnable {
    final ExamTimerTask timerTask;

    ExamTimerTick(ExamTimerTask examTimerTask) {
        this.timerTask = examTimerTask;
    }

    /**
     * Counts down the two-hour exam clock and mirrors the player position onto the seek bar.
     */
    public void run() {
        try {
            if (this.timerTask.activity.playing && !this.timerTask.activity.paused && !this.timerTask.activity.reviewMode && !this.timerTask.activity.finished) {
                // Each tick adds 100 ms. The clock holds while not playing, in review, after
                // finishing, or once paused.
                this.timerTask.activity.elapsedMs += 100;
                // The label refreshes every tenth tick; at 61000 ms elapsed it shows 7139000 ms
                // remaining.
                if (this.timerTask.activity.elapsedMs % 1000 == 0 && this.timerTask.activity.playing) {
                    this.timerTask.activity.timerView.setText(AppUtils.formatDuration(this.timerTask.activity.durationMillis - this.timerTask.activity.elapsedMs));
                }
                // durationMillis is two hours. The exact match holds because elapsedMs only moves in
                // steps of 100.
                if (this.timerTask.activity.elapsedMs == this.timerTask.activity.durationMillis) {
                    this.timerTask.activity.submitCurrentItem();
                }
            }
            // Throws while mediaPlayer is null; the empty catch turns that tick into a no-op so
            // later ticks still run.
            int curPosition = this.timerTask.activity.mediaPlayer.getCurrentPosition();
            // The views are touched only when the position moved.
            if (curPosition != this.timerTask.activity.lastPosition) {
                this.timerTask.activity.currentTimeView.setText(AppUtils.formatTimestamp(curPosition));
                this.timerTask.activity.seekBar.setProgress(curPosition);
            }
            this.timerTask.activity.lastPosition = curPosition;
        } catch (Exception e) {
        }
    }
}

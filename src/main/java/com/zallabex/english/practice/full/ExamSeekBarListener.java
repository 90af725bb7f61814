/*
 * Connects the discrete seek bar to the exam audio: dragging updates the current-time label live,
 * and the player seeks only when the touch is released.
 */
package com.zallabex.english.practice.full;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import com.zallabex.english.practice.full.monetization.AppUtils;

class ExamSeekBarListener implements DiscreteSeekBar.OnProgressChangeListener {
    final ExamTestActivity activity;

    ExamSeekBarListener(ExamTestActivity examTestActivity) {
        this.activity = examTestActivity;
    }

    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
    }

    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
        if (this.activity.mediaPlayer != null) {
            // Progress values are milliseconds, matching the max set from getDuration, so they
            // pass straight to seekTo. A null player is ignored.
            this.activity.mediaPlayer.seekTo(seekBar.getProgress());
        }
    }

    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        if (this.activity.currentTimeView != null) {
            this.activity.currentTimeView.setText(AppUtils.formatTimestamp(value));
        }
    }
}

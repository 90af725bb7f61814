/*
 * Connects the discrete seek bar to the quiz's media player. Every progress value is shown as
 * elapsed time, but the player seeks only when the user lifts the finger, so dragging does not
 * seek repeatedly.
 */
package com.zallabex.english.practice.full;

import com.zallabex.english.practice.full.monetization.AppUtils;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

class SeekBarChangeListener implements DiscreteSeekBar.OnProgressChangeListener {
    final DoQuizActivity activity;

    SeekBarChangeListener(DoQuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar discreteSeekBar) {
        if(activity.mediaPlayer != null){
            // Progress is in milliseconds because the bar's maximum is set to the player's
            // duration.
            activity.mediaPlayer.seekTo(discreteSeekBar.getProgress());
        }
    }

    /**
     * Updates the elapsed-time label for every progress value.
     */
    @Override
    public void onProgressChanged(DiscreteSeekBar discreteSeekBar, int value, boolean fromUser) {
        if(activity.currentTimeView != null) {
            activity.currentTimeView.setText(AppUtils.formatTimestamp(value));
        }
    }

    @Override
    public void onStartTrackingTouch(DiscreteSeekBar discreteSeekBar) {

    }
}

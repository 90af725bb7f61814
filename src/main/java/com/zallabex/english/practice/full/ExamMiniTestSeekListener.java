/*
 * Keeps the activity's seek bar, time label and media player in step. While the thumb moves, the
 * current-time label follows the bar's value. Only when the touch is released does playback jump
 * to the chosen position.
 */
package com.zallabex.english.practice.full;

import com.zallabex.english.practice.full.monetization.AppUtils;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

class ExamMiniTestSeekListener implements DiscreteSeekBar.OnProgressChangeListener {
	final ExamMiniTestActivity activity;

	ExamMiniTestSeekListener(ExamMiniTestActivity examActivity) {
		activity = examActivity;
	}

	@Override
	public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
		// Progress values are used directly as player positions, so the bar's range has to be in
		// the player's time units.
		if(activity.mediaPlayer != null) {
			activity.mediaPlayer.seekTo(seekBar.getProgress());
		}

	}

	@Override
	public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
		if(activity.currentTimeView != null) {
			activity.currentTimeView.setText(AppUtils.formatTimestamp(value));
		}

	}

	@Override
	public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
	}
}

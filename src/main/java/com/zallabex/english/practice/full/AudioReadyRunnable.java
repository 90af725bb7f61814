/*
 * Switches the audio controls from loading to ready on the UI thread. It sizes the seek bar to the
 * clip duration in milliseconds, hides the spinner, shows the play button and writes the formatted
 * total time.
 */
package com.zallabex.english.practice.full;

import android.view.View;

import com.zallabex.english.practice.full.monetization.AppUtils;

class AudioReadyRunnable implements Runnable {
    final AudioPreparedListener parent;

    AudioReadyRunnable(AudioPreparedListener preparedListener) {
        parent = preparedListener;
    }

    @Override
    public void run() {
        // If the player or a view is unavailable, the exception is dropped and the controls stay
        // as they were.
        try {
            parent.task.activity.seekBar.setMax(parent.task.activity.mediaPlayer.getDuration());
            parent.task.activity.progressBar.setVisibility(View.GONE);
            parent.task.activity.playButton.setVisibility(View.VISIBLE);
            parent.task.activity.totalTimeView.setText(AppUtils.formatTimestamp(parent.task.activity.mediaPlayer.getDuration()));
            // isStarted false is the condition under which AudioPreparedListener starts playback,
            // so the button shows the pause image.
            if (!parent.task.activity.isStarted) {
                parent.task.activity.playButton.setBackgroundResource(R.drawable.bg_pause);
            }
        } catch (Exception ignored) {
        }
    }
}

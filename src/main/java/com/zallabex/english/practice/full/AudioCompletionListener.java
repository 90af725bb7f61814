/*
 * Restarts the prepared audio from the beginning when playback ends, so the clip loops. It reaches
 * the player, seek bar and time label through the prepared listener's task and activity, and does
 * nothing once the player field is null.
 */
package com.zallabex.english.practice.full;

import android.media.MediaPlayer;

class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
    final AudioPreparedListener parent;

    AudioCompletionListener(AudioPreparedListener preparedListener) {
        parent = preparedListener;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        // Loop playback from the start
        if (parent.task.activity.mediaPlayer != null) {
            parent.task.activity.mediaPlayer.seekTo(0);
            parent.task.activity.mediaPlayer.start();
            // The bar and label are reset here so the display matches the seek to zero without
            // waiting for the next progress update.
            parent.task.activity.seekBar.setProgress(0);
            parent.task.activity.currentTimeView.setText("00:00");
        }
    }
}

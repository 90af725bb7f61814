/*
 * Runs when the media player finishes asynchronous preparation. It installs the looping completion
 * listener, posts the UI update that shows the duration and play button, and starts playback from
 * zero unless the activity's isStarted flag is set.
 */
package com.zallabex.english.practice.full;

import android.media.MediaPlayer;

class AudioPreparedListener implements MediaPlayer.OnPreparedListener {
    final PrepareAudioTask task;

    AudioPreparedListener(PrepareAudioTask audioTask) {
        task = audioTask;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        task.activity.mediaPlayer.setOnCompletionListener(new AudioCompletionListener(this));
        if (task.activity.seekBar != null && task.activity.mediaPlayer != null) {
            task.activity.runOnUiThread(new AudioReadyRunnable(this));
        }
        if (task.activity.mediaPlayer != null && !task.activity.isStarted) {
            task.activity.mediaPlayer.seekTo(0);
            task.activity.mediaPlayer.start();
        }
        // The flag is cleared after each preparation, so it suppresses auto-start for only one
        // prepare.
        task.activity.isStarted = false;
    }
}

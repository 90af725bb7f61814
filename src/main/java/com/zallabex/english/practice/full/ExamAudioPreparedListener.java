/*
 * Finishes exam audio setup once the player is prepared. It attaches the completion listener,
 * posts duration and control updates to the UI thread, and starts playback from position 0 unless
 * skipAutoStart or reviewMode is set.
 */
package com.zallabex.english.practice.full;

import android.media.MediaPlayer;

class ExamAudioPreparedListener implements MediaPlayer.OnPreparedListener {
    final ExamAudioLoadTask loadTask;

    ExamAudioPreparedListener(ExamAudioLoadTask examAudioLoadTask) {
        this.loadTask = examAudioLoadTask;
    }

    public void onPrepared(MediaPlayer mediaPlayer) {
        this.loadTask.activity.mediaPlayer.setOnCompletionListener(new ExamAudioCompletionListener(this));
        if (!(this.loadTask.activity.seekBar == null || this.loadTask.activity.mediaPlayer == null)) {
            this.loadTask.activity.runOnUiThread(new ExamAudioPreparedUiUpdater(this));
        }
        if (this.loadTask.activity.mediaPlayer != null && !this.loadTask.activity.skipAutoStart && !this.loadTask.activity.reviewMode) {
            this.loadTask.activity.playing = true;
            this.loadTask.activity.mediaPlayer.seekTo(0);
            this.loadTask.activity.mediaPlayer.start();
        }
        // skipAutoStart is one-shot: it is cleared after every preparation, so the next load
        // auto-starts again.
        this.loadTask.activity.skipAutoStart = false;
    }
}

/*
 * Finishes mini test audio setup once the player is prepared. It marks playing, locks the play
 * button outside review mode, posts duration and control updates to the UI thread, and starts from
 * position 0 unless skipAutoStart, reviewMode or finished is set.
 */
package com.zallabex.english.practice.full;

import android.media.MediaPlayer;

class MiniTestPreparedListener implements MediaPlayer.OnPreparedListener {
    final MiniTestAudioLoadTask loadTask;

    MiniTestPreparedListener(MiniTestAudioLoadTask miniTestAudioLoadTask) {
        this.loadTask = miniTestAudioLoadTask;
    }

    public void onPrepared(MediaPlayer mediaPlayer) {
        this.loadTask.activity.playing = true;
        if (!this.loadTask.activity.reviewMode) {
            this.loadTask.activity.playButton.setEnabled(false);
        }
        if (!(this.loadTask.activity.seekBar == null || this.loadTask.activity.mediaPlayer == null)) {
            this.loadTask.activity.runOnUiThread(new MiniTestPreparedUiUpdater(this));
        }
        if (this.loadTask.activity.mediaPlayer != null && !this.loadTask.activity.skipAutoStart && !this.loadTask.activity.reviewMode && !this.loadTask.activity.finished) {
            this.loadTask.activity.playing = true;
            this.loadTask.activity.mediaPlayer.seekTo(0);
            this.loadTask.activity.mediaPlayer.start();
        }
        // skipAutoStart is one-shot: it is cleared after each preparation, so the next load
        // auto-starts again.
        this.loadTask.activity.skipAutoStart = false;
    }
}

/*
 * Runs on the UI thread after audio preparation fails for the page still shown. It shows the
 * loading-failed toast, marks playback as released and swaps the spinner back to the play button.
 */
package com.zallabex.english.practice.full;

import android.view.View;
import android.widget.Toast;

class LoadFailRunnable implements Runnable {
    final PrepareAudioTask parent;

    LoadFailRunnable(PrepareAudioTask audioTask) {
        parent = audioTask;
    }

    @Override
    public void run() {
        Toast.makeText(parent.activity.activity, R.string.loading_fail, Toast.LENGTH_SHORT).show();
        parent.activity.playbackReleased = true;
        parent.activity.progressBar.setVisibility(View.GONE);
        parent.activity.playButton.setVisibility(View.VISIBLE);
    }
}

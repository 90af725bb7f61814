/*
 * Runs on the UI thread after a failed mini test audio load: it shows a short failure toast, sets
 * audioFailed, hides the spinner and shows the play button again.
 */
package com.zallabex.english.practice.full;

import android.view.View;
import android.widget.Toast;

class MiniTestLoadFailedNotifier implements Runnable {
    final MiniTestAudioLoadTask loadTask;

    MiniTestLoadFailedNotifier(MiniTestAudioLoadTask miniTestAudioLoadTask) {
        this.loadTask = miniTestAudioLoadTask;
    }

    public void run() {
        Toast.makeText(this.loadTask.activity.context, R.string.loading_fail, Toast.LENGTH_SHORT).show();
        this.loadTask.activity.audioFailed = true;
        this.loadTask.activity.progressBar.setVisibility(View.GONE);
        this.loadTask.activity.playButton.setVisibility(View.VISIBLE);
    }
}

/*
 * Hides the exam activity's play view once the exam audio finishes, reaching the activity through
 * the prepared listener and its load task.
 */
package com.zallabex.english.practice.full;

import android.media.MediaPlayer;
import android.view.View;

class ExamAudioCompletionListener implements MediaPlayer.OnCompletionListener {
    final ExamAudioPreparedListener preparedListener;

    ExamAudioCompletionListener(ExamAudioPreparedListener examAudioPreparedListener) {
        this.preparedListener = examAudioPreparedListener;
    }

    public void onCompletion(MediaPlayer mediaPlayer) {
        this.preparedListener.loadTask.activity.findViewById(R.id.playView).setVisibility(View.GONE);
    }
}

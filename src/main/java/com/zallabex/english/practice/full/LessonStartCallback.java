/*
 * Callback for a lesson download. On success it looks up the lesson at the stored list position,
 * opens DoQuizActivity with the lesson's file path under the "practice id" extra, and plays the
 * entry transition. On failure it does nothing.
 */
package com.zallabex.english.practice.full;

import android.content.Intent;

import com.zallabex.english.practice.full.download.DownloadListener;
import com.zallabex.english.practice.full.model.Lesson;
import com.zallabex.english.practice.full.monetization.ActivityTransitions;

class LessonStartCallback implements DownloadListener {
    final LessonItemClickListener itemClickListener;
    private final int position;

    LessonStartCallback(LessonItemClickListener lessonItemClickListener, int i) {
        this.itemClickListener = lessonItemClickListener;
        this.position = i;
    }

    public void onDownloadFinished(boolean success) {
        if (success) {
            Lesson lesson = this.itemClickListener.activity.lessons.get(this.position);
            Intent quizIntent = new Intent(this.itemClickListener.activity.getBaseContext(), DoQuizActivity.class);
            quizIntent.putExtra("practice id", lesson.filePath);
            // Request code 1111 identifies this launch when its result comes back to the list
            // activity.
            this.itemClickListener.activity.startActivityForResult(quizIntent, 1111);
            ActivityTransitions.transitionIn(this.itemClickListener.activity);
        }
    }
}

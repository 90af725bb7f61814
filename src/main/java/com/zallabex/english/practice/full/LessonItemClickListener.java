/*
 * Handles taps in the lesson list by starting a DownloadTask for the activity, passing a
 * LessonStartCallback that remembers the tapped position.
 */
package com.zallabex.english.practice.full;

import android.view.View;
import android.widget.AdapterView;

import com.zallabex.english.practice.full.download.DownloadTask;

class LessonItemClickListener implements AdapterView.OnItemClickListener {
    final ListLessonsActivity activity;

    LessonItemClickListener(ListLessonsActivity listLessonsActivity) {
        this.activity = listLessonsActivity;
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        new DownloadTask(this.activity, new LessonStartCallback(this, position));
    }
}

/*
 * Loads the lesson list for the current lesson title and binds it to the list view. onPreExecute
 * hides the list behind a progress bar, doInBackground decodes the encrypted list into
 * activity.lessons, and onPostExecute shows the list with a new LessonListAdapter.
 */
package com.zallabex.english.practice.full;

import android.os.AsyncTask;
import android.view.View;

import com.zallabex.english.practice.full.adapter.LessonListAdapter;
import com.zallabex.english.practice.full.data.DataLoader;

import java.lang.reflect.Type;

class LessonLoadTask extends AsyncTask {
    final ListLessonsActivity activity;

    LessonLoadTask(ListLessonsActivity listLessonsActivity) {
        this.activity = listLessonsActivity;
    }

    protected Object doInBackground(Object... params) {
        // The TypeToken subclass supplies the generic type Collection<Lesson>, which a plain Class
        // object cannot carry.
        Type lessonListType = new LessonListTypeToken(this).getType();
        this.activity.lessons = DataLoader.loadEncryptedList("data_raw/practice/" + ListLessonsActivity.lessonTitle, lessonListType, this.activity);
        return null;
    }

    protected void onPostExecute(Object result) {
        this.activity.listView.setVisibility(View.VISIBLE);
        this.activity.progressBar.setVisibility(View.GONE);
        this.activity.lessonAdapter = new LessonListAdapter(this.activity, this.activity.lessons);
        this.activity.listView.setAdapter(this.activity.lessonAdapter);
        super.onPostExecute(result);
    }

    protected void onPreExecute() {
        this.activity.listView.setVisibility(View.GONE);
        this.activity.progressBar.setVisibility(View.VISIBLE);
        super.onPreExecute();
    }
}

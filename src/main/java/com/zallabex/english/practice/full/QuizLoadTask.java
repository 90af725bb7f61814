/*
 * Loads a practice set in the background and configures the quiz activity for it. doInBackground
 * loads the JSON at practice/ plus the practice id into quizSet. By practice type, it then exposes
 * either grouped sections or single questions and sets questionCount to the number of pages.
 * onPostExecute builds the section pager at page zero and starts audio loading for part 1 to part
 * 4 types, or closes the activity when nothing loaded.
 */
package com.zallabex.english.practice.full;

import android.os.AsyncTask;

import com.zallabex.english.practice.full.adapter.SectionPagerAdapter;
import com.zallabex.english.practice.full.data.DataLoader;
import com.zallabex.english.practice.full.model.Section;

class QuizLoadTask extends AsyncTask {
    final DoQuizActivity activity;

    QuizLoadTask(DoQuizActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object... params) {
        activity.quizSet = DataLoader.loadEncryptedJson("practice/" + activity.practiceId, Section.class, activity);
        if (activity.quizSet != null) {
            // contains matches substrings, so any type naming part_3, part_4 or part_7 uses
            // groups, with one page per group.
            if (activity.practiceType.contains("part_3") || activity.practiceType.contains("part_4") || activity.practiceType.contains("part_7")) {
                activity.questionGroups = activity.quizSet.groups;
                activity.questionCount = activity.questionGroups.size();
            } else {
                activity.questions = activity.quizSet.questions;
                // Without single questions the set is treated as grouped reading
                if (activity.questions == null) {
                    activity.questionGroups = activity.quizSet.groups;
                    activity.questionCount = activity.questionGroups.size();
                    // Rewritten to "part_7" so later type checks treat the set as grouped. part_7
                    // is outside the part 1 to part 4 audio-load check.
                    activity.practiceType = "part_7";
                } else {
                    // Each single question becomes its own page.
                    activity.questionCount = activity.questions.size();
                }
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        // quizSet is set in doInBackground and read here on the UI thread after it completes; null
        // means the load failed.
        if (activity.quizSet != null) {
            activity.pagerAdapter = new SectionPagerAdapter(activity.getSupportFragmentManager(), activity.practiceType, activity.questionCount);
            activity.pager.setAdapter(activity.pagerAdapter);
            activity.updateQuestionNumber(0);
            // Only part 1 to part 4 practices start audio loading.
            if (activity.practiceType.contains("part_1") || activity.practiceType.contains("part_2") || activity.practiceType.contains("part_3") || activity.practiceType.contains("part_4")) {
                activity.startAudioLoad();
            }
        } else {
            activity.finish();
        }
        super.onPostExecute(o);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}

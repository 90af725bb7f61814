/*
 * Loads a full practice exam in the background and sets up its pager. doInBackground reads the
 * encrypted exam JSON named by practiceId and derives questionCount and one title per page.
 * onPostExecute either finishes the activity when loading failed, or installs the pager adapter,
 * shows page 0, starts its audio load and loads the instruction HTML. onPreExecute shows the
 * loading view, which onPostExecute hides again on success.
 */
package com.zallabex.english.practice.full;

import android.os.AsyncTask;
import android.view.View;
import android.webkit.WebView;

import com.zallabex.english.practice.full.adapter.MiniTestPagerAdapter;
import com.zallabex.english.practice.full.data.DataLoader;
import com.zallabex.english.practice.full.model.Exercise;
import com.zallabex.english.practice.full.model.Section;
import com.zallabex.english.practice.full.monetization.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;

class ExamTestLoadTask extends AsyncTask {
    final ExamTestActivity activity;

    ExamTestLoadTask(ExamTestActivity examTestActivity) {
        this.activity = examTestActivity;
    }

    protected Object doInBackground(Object... params) {
        // A null result marks a failed load. It is checked here and again on the UI thread, where
        // it finishes the activity.
        this.activity.examData = DataLoader.loadEncryptedJson("thi_thu/" + this.activity.practiceId, Exercise.class, this.activity);
        if (this.activity.examData != null) {
            // Pages are all listening sections followed by all reading sections, e.g. 10 and 5 give 15.
            this.activity.questionCount = this.activity.examData.listenItems.size() + this.activity.examData.readItems.size();
            this.activity.pageTitles = new ArrayList<String>();
            // Titles are added in the same listening-then-reading order, so title i belongs to page i.
            Iterator<Section> it = this.activity.examData.listenItems.iterator();
            while (it.hasNext()) {
                // Each section's lessonName has "Câu" replaced by "Ques" for its title, so "Câu
                // 1-3" becomes "Ques 1-3".
                this.activity.pageTitles.add(it.next().lessonName.replace("Câu", "Ques"));
            }
            it = this.activity.examData.readItems.iterator();
            while (it.hasNext()) {
                this.activity.pageTitles.add(it.next().lessonName.replace("Câu", "Ques"));
            }
        }
        return null;
    }

    protected void onPostExecute(Object result) {
        if (this.activity.examData == null) {
            this.activity.finish();
            return;
        }
        // The first title and refreshPage(0) are applied directly because installing an adapter
        // does not report page 0 through ExamPageChangeListener.
        this.activity.quizButton.setText(this.activity.pageTitles.get(0));
        this.activity.pagerAdapter = new MiniTestPagerAdapter(this.activity.getSupportFragmentManager(), this.activity.questionCount);
        this.activity.viewPager.setAdapter(this.activity.pagerAdapter);
        this.activity.refreshPage(0);
        // The audio load reads examData and the pager's current item, so it starts only after both
        // are set.
        this.activity.startAudioLoad();
        this.activity.loadingView.setVisibility(View.GONE);
        ((WebView) this.activity.findViewById(R.id.instruction)).loadDataWithBaseURL(AppUtils.resourceServer, this.activity.examData.instruction.replace("[resource_server]", "data/resource/"), "text/html", "UTF-8", "");
        super.onPostExecute(result);
    }

    protected void onPreExecute() {
        this.activity.loadingView.setVisibility(View.VISIBLE);
        super.onPreExecute();
    }
}

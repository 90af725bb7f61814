package com.zallabex.english.practice.full;

import android.os.AsyncTask;
import android.webkit.WebView;

import com.zallabex.english.practice.full.adapter.MiniTestPagerAdapter;
import com.zallabex.english.practice.full.data.DataLoader;
import com.zallabex.english.practice.full.model.Exercise;
import com.zallabex.english.practice.full.model.Section;

import java.util.ArrayList;
import java.util.Iterator;

class ExamTestLoadTask extends AsyncTask {
    final ExamTestActivity activity;

    ExamTestLoadTask(ExamTestActivity examTestActivity) {
        this.activity = examTestActivity;
    }

    protected Object doInBackground(Object... params) {
        // Runs off the UI thread. A null result closes the activity in onPostExecute.
        this.activity.examData = DataLoader.loadEncryptedJson("thi_thu/" + this.activity.practiceId, Exercise.class, this.activity);
        if (this.activity.examData != null) {
            // Pages are all c sections followed by all d sections, e.g. 10 and 5 give 15.
            this.activity.questionCount = this.activity.examData.c.size() + this.activity.examData.d.size();
            this.activity.pageTitles = new ArrayList();
            // Titles are added in the same c-then-d order, so title i belongs to page i.
            Iterator it = this.activity.examData.c.iterator();
            while (it.hasNext()) {
                this.activity.pageTitles.add(((Section)it.next()).a.replace("Câu", "Ques"));
            }
            it = this.activity.examData.d.iterator();
            while (it.hasNext()) {
                this.activity.pageTitles.add(((Section)it.next()).a.replace("Câu", "Ques"));
            }
        }
        return null;
    }

    protected void onPostExecute(Object result) {
        if (this.activity.examData == null) {
            this.activity.finish();
            return;
        }
        // Expects at least one section, since title 0 is read unconditionally.
        this.activity.titleView.setText((CharSequence)this.activity.pageTitles.get(0));
        this.activity.pagerAdapter = new MiniTestPagerAdapter(this.activity.f(), this.activity.questionCount);
        this.activity.viewPager.setAdapter(this.activity.pagerAdapter);
        this.activity.updateQuestionNumber(0);
        // Started only after examData and the adapter are in place.
        this.activity.startSaveTask();
        // After the loading view is hidden, the instructions are rendered with [resource_server]
        // turned into a relative path, resolved against the base URL passed alongside.
        this.activity.loadingView.setVisibility(8);
        ((WebView) this.activity.findViewById(R.id.instruction)).loadDataWithBaseURL("http://203.0.113.10/", this.activity.examData.b.replace("[resource_server]", "data/resource/"), "text/html", "UTF-8", "");
        super.onPostExecute(result);
    }

    protected void onPreExecute() {
        this.activity.loadingView.setVisibility(0);
        super.onPreExecute();
    }
}

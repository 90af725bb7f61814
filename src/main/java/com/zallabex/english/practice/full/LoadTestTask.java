/*
 * Loads a mini test off the UI thread and then wires it into the activity. doInBackground reads
 * the encrypted JSON for the activity's practiceId into examData, counts one question per section,
 * and builds one page title per section, listening sections first. onPostExecute closes the
 * activity if loading gave null. Otherwise it sets up the pager, shows page 0, starts the audio
 * and hides the loading view that onPreExecute showed. Results travel through the activity's
 * fields, not the task's return value.
 */
package com.zallabex.english.practice.full;

import android.os.AsyncTask;
import android.view.View;

import com.zallabex.english.practice.full.adapter.MiniTestPagerAdapter;
import com.zallabex.english.practice.full.data.DataLoader;
import com.zallabex.english.practice.full.model.Exercise;
import com.zallabex.english.practice.full.model.Section;

import java.util.ArrayList;
import java.util.Iterator;

class LoadTestTask extends AsyncTask {
	final ExamMiniTestActivity activity;

	LoadTestTask(ExamMiniTestActivity examActivity) {
		activity = examActivity;
	}

	@Override
	protected Object doInBackground(Object... values) {
		activity.examData = DataLoader.loadEncryptedJson("mini_test/" + activity.practiceId, Exercise.class, activity);
		if(activity.examData != null) {
			// questionCount equals the number of titles added below, so page i of the pager has
			// title i.
			activity.questionCount = activity.examData.listenItems.size() + activity.examData.readItems.size();
			activity.pageTitles = new ArrayList<String>();
			Iterator<Section> it = activity.examData.listenItems.iterator();
			Section section;
			while (it.hasNext()) {
				section = it.next();
				// A name such as "Câu 3" becomes "Ques 3"; other text is left as is.
				activity.pageTitles.add(section.lessonName.replace("Câu", "Ques"));
			}
			it = activity.examData.readItems.iterator();
			while (it.hasNext()) {
				section = it.next();
				activity.pageTitles.add(section.lessonName.replace("Câu", "Ques"));
			}
		}

		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		if(activity.examData == null) {
			activity.finish();
		} else {
			activity.quizButton.setText(activity.pageTitles.get(0));
			activity.pagerAdapter = new MiniTestPagerAdapter(activity.getSupportFragmentManager(), activity.questionCount);
			activity.viewPager.setAdapter(activity.pagerAdapter);
			// The adapter must be set before page 0 is refreshed.
			activity.refreshPage(0);
			activity.startAudioLoad();
			activity.loadingView.setVisibility(View.GONE);
			super.onPostExecute(result);
		}

	}

	@Override
	protected void onPreExecute() {
		activity.loadingView.setVisibility(View.VISIBLE);
		super.onPreExecute();
	}
}

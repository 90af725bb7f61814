/*
 * Lists the lessons of one topic. setup sets the title from the "title" extra and starts
 * LessonLoadTask in the background. The listView and progressBar fields are package-visible so
 * that task and LessonItemClickListener can use them. When an opened screen returns, the list
 * adapter is refreshed.
 */
package com.zallabex.english.practice.full;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.zallabex.english.practice.full.adapter.LessonListAdapter;
import com.zallabex.english.practice.full.model.Lesson;
import com.zallabex.english.practice.full.monetization.AdsManager;
import com.zallabex.english.practice.full.monetization.AppUtils;

import java.util.ArrayList;

public class ListLessonsActivity extends Activity{

	/**
	 * Public static, so other classes can read or set it without an instance.
	 */
	public static String lessonTitle;
	ArrayList<Lesson> lessons;
	ListView listView;
	LessonListAdapter lessonAdapter;
	ProgressBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_lessons_layout);
		setup();
	}

	private void setup() {
		AdsManager.showBanner(this, findViewById(R.id.view_ad));
		setTitle(getIntent().getStringExtra("title"));
		listView = (ListView) findViewById(R.id.listView);
		progressBar = (ProgressBar)findViewById(R.id.progressBar);
		listView.setOnItemClickListener(new LessonItemClickListener(this));
		// onActivityResult calls lessonAdapter, so it must be assigned before any launched screen
		// returns.
		new LessonLoadTask(this).executeOnExecutor(AppUtils.createExecutor(), new Object());
		getActionBar().setDisplayHomeAsUpEnabled(true);
		getActionBar().setDisplayShowCustomEnabled(true);
		getActionBar().setBackgroundDrawable(getResources().getDrawable(R.color.color_common));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Redraws rows so changes made in the returning screen show up.
		lessonAdapter.notifyDataSetChanged();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The action bar Up arrow behaves like the back key.
		if(item.getItemId() == android.R.id.home){
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}
}

/*
 * Holds one lesson row's views, including the two panels that are switched by whether a score is
 * saved.
 */
package com.zallabex.english.practice.full.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

class LessonViewHolder {
	final LessonListAdapter adapter;
	ImageView image;
	TextView name;
	View notTest;
	ProgressBar progress;
	TextView score;
	View haveTest;

	LessonViewHolder(LessonListAdapter lessonListAdapter) {
		adapter = lessonListAdapter;
	}
}

/*
 * Fills the lesson list. Each row shows the lesson name and, if a score is saved under the
 * lesson's file path, that score out of 100 with a progress bar. Otherwise it shows the not-tested
 * view. The constructor sets up the shared image loader with display options that use one
 * placeholder for loading, empty and failed images. It also records whether the device language
 * contains "vi". getView reuses rows through a LessonViewHolder stored as the view's tag.
 */
package com.zallabex.english.practice.full.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zallabex.english.practice.full.R;
import com.zallabex.english.practice.full.model.Lesson;
import com.zallabex.english.practice.full.monetization.AppUtils;
import com.zallabex.english.practice.full.monetization.PrefsUtil;

import java.util.ArrayList;
import java.util.Locale;

public class LessonListAdapter extends ArrayAdapter<Lesson> {
	private Activity activity;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	private ArrayList<Lesson> lessons;
	private boolean vietnamese = false;

	public LessonListAdapter(Context context, ArrayList<Lesson> values) {
		super(context,1, values);

		this.activity = (Activity)context;
		this.lessons = values;
		this.imageLoader = ImageLoader.getInstance();
		// The shared singleton loader is initialised each time an adapter is built.
		this.imageLoader.init(ImageLoaderConfiguration.createDefault(this.activity));
		if(this.displayOptions == null) {
			Drawable d = this.activity.getResources().getDrawable(R.drawable.ic_photo_loading);
			this.displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(d).showImageForEmptyUri(d)
					.showImageOnFail(d).cacheInMemory(true).cacheOnDisk(true).build();
		}

		// Matches locale language codes such as "vi".
		if(Locale.getDefault().getLanguage().contains("vi")) {
			this.vietnamese = true;
		}

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LessonViewHolder holder = null;
		if(convertView == null) {
			holder = new LessonViewHolder(this);
			LayoutInflater inflater = (LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.list_lessons_item_layout, parent, false);
			holder.name = (TextView)convertView.findViewById(R.id.name);
			holder.score = (TextView)convertView.findViewById(R.id.score);
			holder.image = (ImageView)convertView.findViewById(R.id.image);
			holder.haveTest = convertView.findViewById(R.id.have_test);
			holder.notTest = convertView.findViewById(R.id.not_test);
			holder.progress = (ProgressBar) convertView.findViewById(R.id.process);
			convertView.setTag(holder);
		} else {
			holder = (LessonViewHolder)convertView.getTag();
		}

		Lesson lesson = this.lessons.get(position);
		// Outside Vietnamese locales, names flagged by isLatinOnly are shown as a unit number.
		boolean isLatin = AppUtils.isLatinOnly(lesson.lessonName);
		if(!this.vietnamese && isLatin) {
			holder.name.setText("Unit "+ String.valueOf(position + 1));
		} else {
			// Names are parsed as HTML, so markup in lessonName is rendered rather than shown
			// literally.
			holder.name.setText(Html.fromHtml(lesson.lessonName));
		}

		// The lesson's file path is the preference key for its score.
		int score = PrefsUtil.getIntPref(activity, lesson.filePath);
		// Only exactly -1 counts as no result, and any other value is shown as a score.
		if(score == -1) {
			holder.haveTest.setVisibility(View.GONE);
			holder.notTest.setVisibility(View.VISIBLE);
		} else {
			holder.haveTest.setVisibility(View.VISIBLE);
			holder.notTest.setVisibility(View.GONE);
			holder.score.setText(score + "/100");
			// The bar gets the raw score, so 75 shows as "75/100" with progress 75.
			holder.progress.setProgress(score);
		}

		return convertView;
	}
}

/*
 * Caches one list row's views in the convertView tag so QuestionListAdapter can refill a recycled
 * row without looking its views up again.
 */
package com.zallabex.english.practice.full.widget;

import android.widget.ImageView;
import android.widget.TextView;

class QuestionViewHolder {
	TextView questionText;
	ImageView resultIcon;
	TextView yourAnswerText;
    TextView correctAnswerText;
	final QuestionListAdapter adapter;

	QuestionViewHolder( QuestionListAdapter adapter ){
		this.adapter = adapter;
	}
}

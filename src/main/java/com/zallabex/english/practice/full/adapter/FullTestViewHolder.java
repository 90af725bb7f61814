/*
 * Caches the score, listening, reading and title views of one full-test tile.
 */
package com.zallabex.english.practice.full.adapter;

import android.widget.TextView;

class FullTestViewHolder {
	final FullTestListAdapter adapter;
	TextView listening;
	TextView reading;
	TextView score;
	TextView number;

	FullTestViewHolder(FullTestListAdapter fullTestListAdapter) {
		adapter = fullTestListAdapter;
	}
}

/*
 * Caches the score, listening, reading and title views of one mini-test tile.
 */
package com.zallabex.english.practice.full.adapter;

import android.widget.TextView;

class MiniTestViewHolder {
	final MiniTestListAdapter adapter;
	TextView listening;
	TextView reading;
	TextView score;
	TextView number;

	MiniTestViewHolder(MiniTestListAdapter miniTestListAdapter) {
		adapter = miniTestListAdapter;
	}
}

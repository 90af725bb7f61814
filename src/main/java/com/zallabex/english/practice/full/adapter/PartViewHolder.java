/*
 * Caches the title and image views of one part tile.
 */
package com.zallabex.english.practice.full.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class PartViewHolder {
	final PartListAdapter adapter;
	ImageView image;
	TextView name;

	PartViewHolder(PartListAdapter partListAdapter) {
		adapter = partListAdapter;
	}
}

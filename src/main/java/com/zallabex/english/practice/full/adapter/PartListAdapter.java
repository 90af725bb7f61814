/*
 * Feeds a grid of seven fixed part tiles, one for each of parts 1 to 7, each a square half as wide
 * as the usable screen. getView recycles views through a PartViewHolder and sets the part's title
 * from getPartTitle. It also sets a drawable found at runtime by the name ic_part plus the part
 * number. Tiles carry no data objects: getItem returns null and every id is 0.
 */
package com.zallabex.english.practice.full.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallabex.english.practice.full.R;

public class PartListAdapter extends BaseAdapter {
	private Activity activity;
	private int itemWidth;

	public PartListAdapter(Context context) {
		this.activity = (Activity)context;
		DisplayMetrics dm = this.activity.getResources().getDisplayMetrics();
		this.itemWidth = dm.widthPixels - context.getResources().getDimensionPixelSize(R.dimen.item_main_margin_left) * 2;
	}

	/**
	 * Maps part numbers 1 to 7 to their titles, and any other number gives an empty string.
	 */
	private String getPartTitle(int part) {
		String title = "";
		switch(part) {
		case 1:
			title = "Part 1 : Photo";
			break;
		case 2:
			title = "Part 2 : Question-Response";
			break;
		case 3:
			title = "Part 3 : Short conversation";
			break;
		case 4:
			title = "Part 4 : Short talk";
			break;
		case 5:
			title = "Part 5 : Incomplete sentence";
			break;
		case 6:
			title = "Part 6 : Text completion";
			break;
		case 7:
			title = "Part 7 : Reading";
		}

		return title;
	}

	@Override
	public int getCount() {
		// Seven tiles, matching the seven titles in getPartTitle.
		return 7;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0L;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PartViewHolder holder = null;
		if(convertView == null) {
			holder = new PartViewHolder(this);
			LayoutInflater inflater = (LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.list_part_item_layout, parent, false);
			holder.name = (TextView)convertView.findViewById(R.id.name);
			holder.image = (ImageView)convertView.findViewById(R.id.image);
			convertView.setTag(holder);
			convertView.setLayoutParams(new AbsListView.LayoutParams(this.itemWidth / 2, this.itemWidth / 2));
		} else {
			holder = (PartViewHolder)convertView.getTag();
		}

		// Positions are 0-based and parts are 1-based, so position 0 shows "Part 1 : Photo".
		holder.name.setText(this.getPartTitle(position + 1));

		try {
			// The drawable is looked up by name, so position 2 looks for ic_part3. Any exception
			// here is ignored and the tile is still returned.
			holder.image.setImageResource(this.activity.getResources().getIdentifier("ic_part" + (position + 1), "drawable", this.activity.getPackageName()));
		} catch(Exception e) {
		}

		return convertView;
	}
}

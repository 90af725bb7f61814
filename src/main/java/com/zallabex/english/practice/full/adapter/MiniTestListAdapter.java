/*
 * Feeds a grid of six fixed mini-test tiles, each a square half as wide as the usable screen.
 * getView inflates and caches views through a MiniTestViewHolder and reuses them for recycled
 * tiles. It then reads the total, listening and reading scores for mini test position+1 from
 * preferences. The total is out of 100, and a missing total shows as "0/100". Tiles carry no data
 * objects: getItem returns null and every id is 0.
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
import android.widget.TextView;

import com.zallabex.english.practice.full.R;
import com.zallabex.english.practice.full.monetization.PrefsUtil;

public class MiniTestListAdapter extends BaseAdapter {
	private Activity activity;
	private int itemWidth;

	public MiniTestListAdapter(Context context) {
		this.activity = (Activity)context;
		DisplayMetrics dm = this.activity.getResources().getDisplayMetrics();
		// For example, a 1080 px screen with a 32 px margin gives 1016, so each tile is 508 by
		// 508.
		this.itemWidth = dm.widthPixels - context.getResources().getDimensionPixelSize(R.dimen.item_main_margin_left) * 2;
	}

	@Override
	public int getCount() {
		// There are six mini tests, read with the keys ending mini1 to mini6.
		return 6;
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
		MiniTestViewHolder holder = null;
		if(convertView == null) {
			holder = new MiniTestViewHolder(this);
			LayoutInflater inflater = (LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.list_test_item_layout, parent, false);
			holder.score = (TextView)convertView.findViewById(R.id.score);
			holder.listening = (TextView)convertView.findViewById(R.id.listening);
			holder.reading = (TextView)convertView.findViewById(R.id.reading);
			holder.number = (TextView)convertView.findViewById(R.id.stt);
			convertView.setTag(holder);
			// The size is set only on inflation, and recycled tiles keep it.
			convertView.setLayoutParams(new AbsListView.LayoutParams(this.itemWidth / 2, this.itemWidth / 2));
		} else {
			holder = (MiniTestViewHolder)convertView.getTag();
		}

		// Keys are 1-based, so position 0 reads totalScore_test_mini1.
		int score = PrefsUtil.getIntPref(activity, "totalScore_test_mini" + (position + 1));
		if(score > -1) {
			holder.score.setText(score + "/100");
		} else {
			holder.score.setText("0/100");
		}

		score = PrefsUtil.getIntPref(activity, "totalScore_test_listening_mini" + (position + 1));
		// A missing listening or reading score shows as 0.
		if(score > -1) {
			holder.listening.setText(String.valueOf(score));
		} else {
			holder.listening.setText("0");
		}

		score = PrefsUtil.getIntPref(activity, "totalScore_test_reading_mini" + (position + 1));
		if(score > -1) {
			holder.reading.setText(String.valueOf(score));
		} else {
			holder.reading.setText("0");
		}

		// The title number is 1-based as well, so position 5 shows "Mini Test 6".
		holder.number.setText("Mini Test " + (position + 1));
		return convertView;
	}
}

/*
 * Pages through seven ExplanationFragment pages, one per part, and gives each page its 0-based
 * position as the "index" argument.
 */
package com.zallabex.english.practice.full.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zallabex.english.practice.full.fragment.ExplanationFragment;

public class PartPagerAdapter extends FragmentStatePagerAdapter {
	public PartPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	// POSITION_NONE makes every page be recreated when the adapter changes.
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public Fragment getItem(int index) {
		Fragment f = new ExplanationFragment();
		Bundle args = new Bundle();
		args.putInt("index", index);
		f.setArguments(args);
		return f;
	}

	@Override
	public int getCount() {
		// Seven pages, the same count as the part tiles in PartListAdapter.
		return 7;
	}
}

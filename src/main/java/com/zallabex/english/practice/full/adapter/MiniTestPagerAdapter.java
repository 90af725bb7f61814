package com.zallabex.english.practice.full.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zallabex.english.practice.full.fragment.ExamSectionFragment;

/**
 * Builds one ExamSectionFragment per page. Each page gets its 0-based position in the "index" argument.
 */
public class MiniTestPagerAdapter extends FragmentStatePagerAdapter {
	private int pageCount;

	public MiniTestPagerAdapter(FragmentManager fm, int pages) {
		super(fm);
		// The page count is fixed for this adapter. A new count needs a new adapter, as after
		// loading and on entering review.
		pageCount = pages;
	}

	// POSITION_NONE makes every page be recreated when the adapter changes.
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	@Override
	public Fragment getItem(int index) {
		Fragment f = new ExamSectionFragment();
		Bundle args = new Bundle();
		args.putInt("index", index);
		f.setArguments(args);
		return f;
	}

	@Override
	public int getCount() {
		return pageCount;
	}
}

package com.zallabex.english.practice.full.adapter;

import android.os.Bundle;
import android.support.v4.a.ab;
import android.support.v4.a.ap;
import android.support.v4.a.p;

import com.zallabex.english.practice.full.fragment.Part7Fragment;

/**
 * Builds one Part7Fragment per page. Each page gets its 0-based position in the "index" argument.
 */
public class MiniTestPagerAdapter extends ap {
	private int pageCount;

	public MiniTestPagerAdapter(ab fm, int pages) {
		super(fm);
		// The page count is fixed for this adapter. A new count needs a new adapter, as after
		// loading and on entering review.
		pageCount = pages;
	}

	// -2 (POSITION_NONE) makes every page be recreated when the adapter changes.
	@Override
	public int a(Object object) {
		return -2;
	}

	@Override
	public p a(int index) {
		p f = new Part7Fragment();
		Bundle args = new Bundle();
		args.putInt("index", index);
		f.g(args);
		return f;
	}

	@Override
	public int b() {
		return pageCount;
	}
}

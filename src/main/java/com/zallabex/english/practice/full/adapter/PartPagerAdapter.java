package com.zallabex.english.practice.full.adapter;

import android.os.Bundle;
import android.support.v4.a.ab;
import android.support.v4.a.ap;
import android.support.v4.a.p;

import com.zallabex.english.practice.full.fragment.ExplanationFragment;

/**
 * Always seven pages of ExplanationFragment. Each page gets its 0-based position as "index".
 */
public class PartPagerAdapter extends ap {
	public PartPagerAdapter(ab fm) {
		super(fm);
	}

	// -2 (POSITION_NONE) makes every page be recreated when the adapter changes.
	@Override
	public int a(Object object) {
		return -2;
	}

	@Override
	public p a(int index) {
		p f = new ExplanationFragment();
		Bundle args = new Bundle();
		args.putInt("index", index);
		f.g(args);
		return f;
	}

	@Override
	public int b() {
		return 7;
	}
}

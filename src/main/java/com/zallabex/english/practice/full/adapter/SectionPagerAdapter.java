/*
 * Builds count pages that all use one fragment type, chosen by the part named in the section
 * string. Each page gets its 0-based position as the "index" argument.
 */
package com.zallabex.english.practice.full.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zallabex.english.practice.full.fragment.Part1Fragment;
import com.zallabex.english.practice.full.fragment.Part2Fragment;
import com.zallabex.english.practice.full.fragment.QuestionFragment;
import com.zallabex.english.practice.full.fragment.PassageFragment;
import com.zallabex.english.practice.full.fragment.QuizContentFragment;

public class SectionPagerAdapter extends FragmentStatePagerAdapter {
	private int count;
	private String section;

	public SectionPagerAdapter(FragmentManager fm, String exerciseSection, int exerciseCount) {
		super(fm);
		section = exerciseSection;
		count = exerciseCount;
	}

	// POSITION_NONE makes every page be recreated when the adapter changes.
	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

	// Picks the page fragment by the part named in the section path.
	@Override
	public Fragment getItem(int index) {
		Fragment f;
		// Checks run in order on substrings: part_1 gives Part1Fragment, part_2 gives
		// Part2Fragment, part_3 or part_4 gives QuizContentFragment, and part_5 or part_6 gives
		// QuestionFragment. Anything else, such as part_7, gives PassageFragment.
		if(section.contains("part_1")) {
			f = new Part1Fragment();
		} else if(section.contains("part_2")) {
			f = new Part2Fragment();
		} else if(!section.contains("part_3") && !section.contains("part_4")) {
			if(!section.contains("part_5") && !section.contains("part_6")) {
				f = new PassageFragment();
			} else {
				f = new QuestionFragment();
			}
		} else {
			f = new QuizContentFragment();
		}

		Bundle args = new Bundle();
		args.putInt("index", index);
		f.setArguments(args);
		return f;
	}

	@Override
	public int getCount() {
		// The page count is fixed by the constructor and does not depend on section.
		return count;
	}
}

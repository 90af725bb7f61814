package com.zallabex.english.practice.full.adapter;

import android.os.Bundle;
import android.support.v4.a.ab;
import android.support.v4.a.ap;
import android.support.v4.a.p;

import com.zallabex.english.practice.full.fragment.Part1Fragment;
import com.zallabex.english.practice.full.fragment.Part2Fragment;
import com.zallabex.english.practice.full.fragment.QuestionFragment;
import com.zallabex.english.practice.full.fragment.PassageFragment;
import com.zallabex.english.practice.full.fragment.QuizContentFragment;

/**
 * Pages of one practice section. The page count is fixed when the adapter is built.
 */
public class SectionPagerAdapter extends ap {
	private int count;
	private String section;

	public SectionPagerAdapter(ab fm, String exerciseSection, int exerciseCount) {
		super(fm);
		section = exerciseSection;
		count = exerciseCount;
	}

	// -2 (POSITION_NONE) makes every page be recreated when the adapter changes.
	@Override
	public int a(Object object) {
		return -2;
	}

	// Picks the page fragment by the part named in the section path.
	@Override
	public p a(int index) {
		p f;
		// Matching uses contains on the path. part_1 and part_2 have their own fragments, part_3
		// and part_4 use QuizContentFragment, and part_5 and part_6 use QuestionFragment. Anything
		// else, such as part_7, gets PassageFragment.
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
		f.g(args);
		return f;
	}

	@Override
	public int b() {
		return count;
	}
}

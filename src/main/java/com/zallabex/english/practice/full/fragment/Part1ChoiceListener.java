/*
 * Stores the Part1Fragment's checked choice as a selected index from 0 to 3 on the activity's
 * question at the fragment's position.
 */
package com.zallabex.english.practice.full.fragment;

import android.widget.RadioGroup;

class Part1ChoiceListener implements RadioGroup.OnCheckedChangeListener {
  final Part1Fragment fragment;

  Part1ChoiceListener(Part1Fragment part1Fragment) {
    fragment = part1Fragment;
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    // register the answer
    for (int i = 0; i < 4; i++) {
      if (fragment.buttonIds[i] == fragment.choices.getCheckedRadioButtonId()) {
        fragment.activity.questions.get(fragment.position).setSelectedIndex(i);
        break;
      }
    }
  }
}

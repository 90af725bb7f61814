/*
 * Stores the checked choice of the Part2Fragment's group as a selected index from 0 to 3 on the
 * activity's question at the fragment's position.
 */
package com.zallabex.english.practice.full.fragment;

import android.widget.RadioGroup;

class Part2ChoiceListener implements RadioGroup.OnCheckedChangeListener {
  final Part2Fragment fragment;
  private final RadioGroup group;

  Part2ChoiceListener(Part2Fragment part2Fragment, RadioGroup group) {
    this.fragment = part2Fragment;
    this.group = group;
  }

  @Override
  public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
    // register the answer
    for (int i = 0; i < 4; i++) {
      // A null group, or no matching id as when the group is cleared, leaves the stored index
      // unchanged.
      if (group != null && fragment.buttonIds[i] == group.getCheckedRadioButtonId()) {
        fragment.activity.questions.get(fragment.position).setSelectedIndex(i);
        break;
      }
    }
  }
}

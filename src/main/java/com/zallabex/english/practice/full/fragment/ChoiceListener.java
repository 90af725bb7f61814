/*
 * Writes the checked radio choice of one group back into its Question as an index from 0 to 3.
 */
package com.zallabex.english.practice.full.fragment;

import android.widget.RadioGroup;

import com.zallabex.english.practice.full.model.Question;

class ChoiceListener implements RadioGroup.OnCheckedChangeListener {
  final BaseQuizFragment fragment;
  private final RadioGroup group;
  private final Question question;

  ChoiceListener(BaseQuizFragment baseQuizFragment, RadioGroup group, Question question) {
    this.fragment = baseQuizFragment;
    this.group = group;
    this.question = question;
  }

  @Override
  public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
    // Looks for the group's checked button among the fragment's choiceIds; when the group is
    // cleared no id matches, so the stored index is left unchanged.
    for (int j = 0; j < 4; j++) {
      if (group != null && fragment.choiceIds[j] == group.getCheckedRadioButtonId()) {
        question.setSelectedIndex(j);
        break;
      }
    }
  }
}

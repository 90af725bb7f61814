/*
 * Shared base for quiz pages that pair each RadioGroup in groups with the Question at the same
 * index in questions. Subclasses fill both lists while building their views. restoreAnswers
 * re-checks stored choices and attaches a ChoiceListener to each group, and onDestroyView detaches
 * those listeners before the views go away.
 */
package com.zallabex.english.practice.full.fragment;

import android.widget.RadioGroup;

import com.zallabex.english.practice.full.R;
import com.zallabex.english.practice.full.model.Question;

import java.util.ArrayList;

public class BaseQuizFragment extends android.support.v4.app.Fragment {

  public ArrayList<RadioGroup> groups;
  public ArrayList<Question> questions;
  public int questionIndex = 0;
  /**
   * Position j maps to answer index j, so a stored selected index of 2 checks R.id.viewChoiceC.
   */
  public int[] choiceIds = new int[] { R.id.viewChoiceA, R.id.viewChoiceB, R.id.viewChoiceC, R.id.viewChoiceD };

  @Override
  public void onDestroyView() {
    if (groups != null) {
      for (RadioGroup group : groups) {
        group.setOnCheckedChangeListener(null);
      }
    }
    super.onDestroyView();
  }

  public void restoreAnswers() {
    if (groups != null && questions != null) {
      // Walks groups by index and looks up questions at the same index, so questions must hold at
      // least as many items as groups.
      for (int i = 0; i < groups.size(); i++) {
        RadioGroup group = groups.get(i);
        Question question = questions.get(i);
        // A selected index of -1 means unanswered, and check(-1) clears the group.
        group.check(question.getSelectedIndex() != -1 ? choiceIds[question.getSelectedIndex()] : -1);
        // The listener is attached only after check, so the restore itself does not write back
        // through the new listener.
        group.setOnCheckedChangeListener(new ChoiceListener(this, group, question));
      }
    }
  }

}

/*
 * Shows one question-response item from DoQuizActivity's questions, chosen by the index argument.
 * It uses a fixed prompt and three lettered choices A to C wired to Part2ChoiceListener. Once the
 * quiz is finished, it shows the real question text when present, draws the answer key for three
 * choices and shows any explanation.
 */
package com.zallabex.english.practice.full.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zallabex.english.practice.full.DoQuizActivity;
import com.zallabex.english.practice.full.R;
import com.zallabex.english.practice.full.model.Question;
import com.zallabex.english.practice.full.monetization.AppUtils;

public class Part2Fragment extends BaseQuizFragment {

  /**
   * activity, buttonIds and position are package-private because Part2ChoiceListener reads them
   * directly.
   */
  DoQuizActivity activity;
  int[] buttonIds;
  private View rootView;
  int position = 0;

  private void showQuestion() {
    final Question question = activity.questions.get(position);
    RadioGroup group = ((RadioGroup) rootView.findViewById(R.id.radioGroup));
    // The group is handed to the listener, which reads the checked id from this group.
    group.setOnCheckedChangeListener(new Part2ChoiceListener(this, group));
    TextView question_text = (TextView) rootView.findViewById(R.id.question);
    question_text.setText(R.string.question_part_2);
    // manually hard code 3 choices
    for (int i = 0; i < 3; i++) {
      rootView.findViewById(buttonIds[i]).setVisibility(View.VISIBLE);
      // update text
      ((RadioButton) rootView.findViewById(buttonIds[i])).setText(String.valueOf((char) (i + 'A')));
    }
    if (((DoQuizActivity) getActivity()).isFinished) {
      // The real question text appears only in review; when it is blank the fixed prompt stays.
      if (question.getQuestion() != null && question.getQuestion().trim().length() > 0) {
        question_text.setText(Html.fromHtml(question.getQuestion()));
      }
      AppUtils.bindAnswerChoices(getActivity(), rootView, 3, question);
      if (question.explanation != null && question.explanation.trim().length() > 0) {
        final TextView textView = (TextView) rootView.findViewById(R.id.explain);
        textView.setText(Html.fromHtml(question.explanation));
        textView.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.part2_quiz_content_layout, container, false);
    // index selects the question in activity.questions and is read later by Part2ChoiceListener.
    position = getArguments().getInt("index");
    activity = (DoQuizActivity) getActivity();
    buttonIds = new int[]{R.id.viewChoiceA, R.id.viewChoiceB, R.id.viewChoiceC, R.id.viewChoiceD};
    showQuestion();
    return rootView;
  }

}

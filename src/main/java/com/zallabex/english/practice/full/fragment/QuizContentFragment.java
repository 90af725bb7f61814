/*
 * Renders one question group from DoQuizActivity's questionGroups as a page. Each Question gets an
 * inflated view numbered across the whole quiz, and its RadioGroup is collected in groups for
 * BaseQuizFragment.restoreAnswers. Before the quiz is finished, the four buttons get answer text.
 * After it is finished, the answer key, each question's explanation and the group's explanation
 * are shown instead.
 */
package com.zallabex.english.practice.full.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zallabex.english.practice.full.DoQuizActivity;
import com.zallabex.english.practice.full.R;
import com.zallabex.english.practice.full.model.Question;
import com.zallabex.english.practice.full.model.Section;
import com.zallabex.english.practice.full.monetization.AppUtils;

import java.util.ArrayList;

public class QuizContentFragment extends BaseQuizFragment {

  private DoQuizActivity activity;
  private LayoutInflater inflater;
  private View rootView;

  private void renderQuestions() {
    groups = new ArrayList<RadioGroup>();
    // render the question group at this index
    Section part = activity.questionGroups.get(questionIndex);
    questions = part.questions;
    // count the questions of the earlier groups for numbering
    int startQuestion = 0;
    // Summing the sizes of the earlier groups gives the offset: with groups of 3 and 4 questions
    // before index 2, startQuestion is 7, so the first question here is numbered 8.
    for (int j = 0; j <= questionIndex - 1; j++) {
      startQuestion += activity.questionGroups.get(j).questions.size();
    }
    for (int i = 0; i < questions.size(); i++) {
      Question question = questions.get(i);
      // Inflated with no parent; it is added to the content layout further down.
      View view = inflater.inflate(R.layout.question_layout, null);
      RadioGroup group = (RadioGroup) view.findViewById(R.id.radioGroup);
      TextView txtQuestion = ((TextView) view.findViewById(R.id.question));
      txtQuestion.setText(Html.fromHtml(AppUtils.formatNumberedAnswer(startQuestion + i + 1, question.getQuestion())));
      // A finished quiz shows the answer key in place of the choice labels.
      if (activity.isFinished) {
        AppUtils.bindAnswerChoices(getActivity(), view, 4, question);
        if (questions.get(i).explanation != null && question.explanation.trim().length() > 0) {
          final TextView textView = (TextView) view.findViewById(R.id.explain_1);
          textView.setText(Html.fromHtml(question.explanation));
          textView.setVisibility(View.VISIBLE);
        }
      } else {
        for (int j = 0; j < 4; j++) {
          RadioButton radioButton = ((RadioButton) view.findViewById(choiceIds[j]));
          radioButton.setText(AppUtils.getAnswerText(j, question));
        }
      }
      ((LinearLayout) rootView.findViewById(R.id.content)).addView(view);
      groups.add(group);
    }
    // The group's own explanation goes in a separate view from each question's explain_1.
    if (activity.isFinished) {
      if (part.explanation != null && part.explanation.trim().length() > 0) {
        final TextView textView = (TextView) rootView.findViewById(R.id.explain);
        textView.setText(Html.fromHtml(part.explanation));
        textView.setVisibility(View.VISIBLE);
      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.quiz_content_layout, container, false);
    // index chooses the group and is read by renderQuestions.
    questionIndex = getArguments().getInt("index");
    activity = (DoQuizActivity) getActivity();
    // Uses the activity's system inflater; rootView, activity and inflater are all set before
    // renderQuestions reads them.
    this.inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    renderQuestions();
    return rootView;
  }

}

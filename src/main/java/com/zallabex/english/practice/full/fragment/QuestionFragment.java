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

import java.util.ArrayList;

/**
 * One question of a flat set, activity.questions at "index", with four choices. Its radio group
 * is groups[0], so restoreAnswers records the answer.
 */
public class QuestionFragment extends BaseQuizFragment {

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.question_layout, container, false);
    DoQuizActivity activity = (DoQuizActivity) getActivity();
    questionIndex = getArguments().getInt("index");
    Question question = activity.questions.get(questionIndex);
    questions = new ArrayList<Question>();
    questions.add(question);
    groups = new ArrayList<RadioGroup>();
    groups.add((RadioGroup) rootView.findViewById(R.id.radioGroup));
    ((TextView) rootView.findViewById(R.id.question)).setText(
            Html.fromHtml(AppUtils.formatNumberedAnswer(questionIndex + 1, question.getQuestion())));
    // After the quiz is finished, the choices are bound with their marks and any non-blank
    // explanation is shown.
    if (activity.isFinished) {
      AppUtils.bindAnswerChoices(getActivity(), rootView, 4, question);
      if (AppUtils.isNotBlank(question.explanation)) {
        TextView textView = (TextView) rootView.findViewById(R.id.explain_1);
        textView.setText(Html.fromHtml(question.explanation));
        textView.setVisibility(View.VISIBLE);
      }
    } else {
      for (int j = 0; j < 4; j++) {
        ((RadioButton) rootView.findViewById(choiceIds[j])).setText(AppUtils.getAnswerText(j, question));
      }
    }
    return rootView;
  }

}

/*
 * Reuses the question page built by QuizContentFragment and adds the passage of the matching
 * DoQuizActivity group above it.
 */
package com.zallabex.english.practice.full.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallabex.english.practice.full.DoQuizActivity;
import com.zallabex.english.practice.full.R;
import com.zallabex.english.practice.full.model.Section;
import com.zallabex.english.practice.full.monetization.AppUtils;

/**
 * A reading page: the group at "index" with its passage shown above its questions.
 */
public class PassageFragment extends QuizContentFragment {

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = super.onCreateView(inflater, container, savedInstanceState);
    // questionIndex is read only after the superclass call, so that call must have set it. The
    // host must be a DoQuizActivity with questionGroups loaded.
    Section group = ((DoQuizActivity) getActivity()).questionGroups.get(questionIndex);
    // A blank passage leaves the view as the layout inflates it.
    if (AppUtils.isNotBlank(group.getQuestion())) {
      TextView passage = (TextView) rootView.findViewById(R.id.passage);
      passage.setText(Html.fromHtml(group.getQuestion()));
      passage.setVisibility(View.VISIBLE);
    }
    return rootView;
  }

}

/*
 * Builds one HTML string from the host's exam data and shows it in a single TextView. The host
 * must be an ExamTestActivity whose examData is set before the view is created. Sections are
 * walked listening first, then reading, and only those whose part string matches the tab are kept.
 */
package com.zallabex.english.practice.full.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zallabex.english.practice.full.ExamTestActivity;
import com.zallabex.english.practice.full.R;
import com.zallabex.english.practice.full.model.Question;
import com.zallabex.english.practice.full.model.Section;
import com.zallabex.english.practice.full.monetization.AppUtils;

import java.util.ArrayList;

/**
 * One transcript tab of a full test: "index" 0 to 6 shows the explanations of part 1 to 7, of its
 * sections and their questions.
 */
public class ExplanationFragment extends android.support.v4.app.Fragment {

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_explanation, container, false);
    ExamTestActivity host = (ExamTestActivity) getActivity();
    // Tab index 2 gives "3". The match is by string, so a part stored as "03" is skipped.
    String part = String.valueOf(getArguments().getInt("index") + 1);
    // A copy, so adding the reading sections leaves examData.listenItems unchanged.
    ArrayList<Section> sections = new ArrayList<Section>(host.examData.listenItems);
    sections.addAll(host.examData.readItems);
    StringBuilder html = new StringBuilder();
    for (Section section : sections) {
      if (!part.equals(section.part)) {
        continue;
      }
      html.append("<b>").append(section.lessonName).append("</b><br>");
      if (AppUtils.isNotBlank(section.explanation)) {
        html.append(section.explanation).append("<br>");
      }
      for (Question question : section.questions) {
        if (AppUtils.isNotBlank(question.explanation)) {
          html.append(question.explanation).append("<br>");
        }
      }
      // An extra break separates one section's block from the next.
      html.append("<br>");
    }
    ((TextView) rootView.findViewById(R.id.explain)).setText(Html.fromHtml(html.toString()));
    return rootView;
  }

}

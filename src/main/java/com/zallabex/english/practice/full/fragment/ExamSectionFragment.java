/*
 * Builds one exam section page. From the index argument it picks a listening or reading Section
 * from the host activity's examData and inflates one question view per Question into the content
 * layout. It also shows the section's passage in a WebView. Each view's RadioGroup is collected in
 * groups so BaseQuizFragment.restoreAnswers can bind answers. In review mode the choices are drawn
 * with the answer key and explanation, and mini-test parts 1 and 2 get a fixed prompt with bare
 * letter labels.
 */
package com.zallabex.english.practice.full.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zallabex.english.practice.full.ExamMiniTestActivity;
import com.zallabex.english.practice.full.ExamTestActivity;
import com.zallabex.english.practice.full.BaseExamActivity;
import com.zallabex.english.practice.full.R;
import com.zallabex.english.practice.full.model.Question;
import com.zallabex.english.practice.full.model.Section;
import com.zallabex.english.practice.full.monetization.AppUtils;

import java.util.ArrayList;

public class ExamSectionFragment extends BaseQuizFragment {

  private View rootView;
  private BaseExamActivity host;
  private LayoutInflater inflater;
  private Section part;
  /**
   * Parsed from part.part for mini tests only; otherwise it stays 0, which matches neither 1 nor
   * 2.
   */
  private int partType;

  private void renderQuestions() {
    groups = new ArrayList<RadioGroup>();
    // Indexes past the end of listenItems continue into readItems: with 4 listening sections,
    // index 5 reads readItems[1].
    if (questionIndex < host.examData.listenItems.size()) {
      part = host.examData.listenItems.get(questionIndex);
    } else {
      part = host.examData.readItems.get(questionIndex - host.examData.listenItems.size());
    }
    if (host instanceof ExamMiniTestActivity) {
      // read the part number of this section
      if (part.part != null) {
        // Integer.valueOf throws NumberFormatException if the part text is not a number.
        partType = Integer.valueOf(part.part);
      }
    }

    questions = part.questions;
    for (int i = 0; i < questions.size(); i++) {
      Question question = questions.get(i);
      View view = inflater.inflate(R.layout.question_test_layout, null);
      RadioGroup group = (RadioGroup) view.findViewById(R.id.radioGroup);
      // A blank option D makes this a three-choice question; the fourth button is hidden further
      // down.
      int numChoices = 3;
      if (AppUtils.isNotBlank(questions.get(i).getOptionD())) {
        numChoices = 4;
      }
      TextView txtQuestion = ((TextView) view.findViewById(R.id.question));
      // startIndex holds the section's first question number as text: with startIndex "32", the
      // third question (i = 2) is labelled Question 34.
      String questionText = "Question " + (Integer.parseInt(part.startIndex) + i) + " : "
              + (AppUtils.isNotBlank(question.question) ? question.question : "");

      // Outside review mode, mini-test parts 1 and 2 show a fixed prompt from resources instead of
      // the question text.
      if (host instanceof ExamMiniTestActivity && (partType == 1 || partType == 2) && !host.reviewMode) {
        // hard code question string instead
        if (partType == 1) {
          txtQuestion.setText("Question " + (Integer.parseInt(part.startIndex) + i) + " : " + host.getString(R.string.question_part1));
        } else {
          txtQuestion.setText("Question " + (Integer.parseInt(part.startIndex) + i) + " : " + host.getString(R.string.question_part_2));
        }
      } else {
        txtQuestion.setText(Html.fromHtml(questionText));
      }
      if (AppUtils.isNotBlank(question.imageUrl)) {
        ImageView imageView = (ImageView) view.findViewById(R.id.image);
        // Full tests take the URL from getImageUrl; other hosts build it from resourceServer, the
        // data/resource/ path and the stored image path.
        if (host instanceof ExamTestActivity) {
          host.imageLoader.displayImage(question.getImageUrl(),
                  imageView, host.displayOptions);
        } else {
          host.imageLoader.displayImage(AppUtils.resourceServer + "data/resource/" + question.imageUrl,
                  imageView, host.displayOptions);
        }
        imageView.setVisibility(View.VISIBLE);
      }
      // Review mode draws the answer key through bindAnswerChoices. Otherwise each button gets its
      // label and is disabled while the host is paused.
      if (host.reviewMode) {
        AppUtils.bindAnswerChoices(getActivity(), view, numChoices, questions.get(i));
      } else {
        for (int j = 0; j < numChoices; j++) {
          RadioButton radioButton = ((RadioButton) view.findViewById(choiceIds[j]));
          if (host instanceof ExamMiniTestActivity && (partType == 1 || partType == 2)) {
            // (char) (j + 'A') gives A, B, C and D for j = 0 to 3.
            radioButton.setText(String.valueOf((char) (j + 'A')));
          } else {
            radioButton.setText(AppUtils.getAnswerText(j, questions.get(i)));
          }
          if (host.paused) {
            radioButton.setEnabled(false);
          }
        }
      }
      // The view id is the question's position in the section, which disableChoices uses to find
      // the view again.
      view.setId(i);
      ((LinearLayout) rootView.findViewById(R.id.content)).addView(view);
      if (host.reviewMode) {
        if (questions.get(i).explanation != null && questions.get(i).explanation.trim().length() > 0) {
          final TextView textView = (TextView) view.findViewById(R.id.explain_1);
          textView.setText(Html.fromHtml(questions.get(i).explanation));
          textView.setVisibility(View.VISIBLE);
        }
      }
      // Placed after both branches, so option D is hidden in review mode and in answer mode alike.
      if (numChoices == 3) {
        view.findViewById(choiceIds[3]).setVisibility(View.GONE);
      }
      groups.add(group);
    }
    WebView documentView = (WebView) rootView.findViewById(R.id.document);
    if (AppUtils.isNotBlank(part.question)) {
      // The passage HTML is loaded with resourceServer as its base URL, and the [resource_server]
      // placeholder becomes the relative path data/resource/, so resource links resolve against
      // the server.
      documentView.loadDataWithBaseURL(AppUtils.resourceServer,
              part.getQuestion().replace("[resource_server]", "data/resource/"), "text/html", "UTF-8", "");
    } else {
      documentView.setVisibility(View.GONE);
    }
  }

  /**
   * Finds each question view by its index id and disables all four buttons while host.paused is
   * set; it needs the views built by renderQuestions.
   */
  public void disableChoices() {
    for (int i = 0; i < questions.size(); i++) {
      View view = rootView.findViewById(R.id.content).findViewById(i);
      for (int j = 0; j < 4; j++) {
        RadioButton radioButton = ((RadioButton) view.findViewById(choiceIds[j]));
        if (host.paused) {
          radioButton.setEnabled(false);
        }
      }
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
    rootView = inflater.inflate(R.layout.part7_quiz_content_layout, container, false);
    // index picks the section; renderQuestions counts it through listening sections first and then
    // reading sections.
    questionIndex = getArguments().getInt("index");
    // host and inflater must be set before renderQuestions, which reads both.
    host = (BaseExamActivity) getActivity();
    this.inflater = inflater;
    renderQuestions();
    return rootView;
  }

}

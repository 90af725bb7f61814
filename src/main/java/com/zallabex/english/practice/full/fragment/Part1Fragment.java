/*
 * Shows one picture question from DoQuizActivity's questions list, chosen by the index argument.
 * It loads the question image with Universal Image Loader and wires the four-choice RadioGroup to
 * Part1ChoiceListener. Once the quiz is finished, the same page switches to review: it stacks the
 * choices vertically, draws the answer key and shows any explanation.
 */
package com.zallabex.english.practice.full.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zallabex.english.practice.full.DoQuizActivity;
import com.zallabex.english.practice.full.R;
import com.zallabex.english.practice.full.model.Question;
import com.zallabex.english.practice.full.monetization.AppUtils;

public class Part1Fragment extends BaseQuizFragment {

  /**
   * choices, activity, buttonIds and position are package-private because Part1ChoiceListener
   * reads them directly.
   */
  RadioGroup choices;
  DoQuizActivity activity;
  int[] buttonIds;
  private View rootView;
  private ImageLoader imageLoader;
  private DisplayImageOptions options;
  private ImageView imageView;
  int position = 0;

  /**
   * Built when the fragment is constructed, but it reads the fragment's fields only when a choice
   * changes, so onCreateView must set them before the group can fire.
   */
  private RadioGroup.OnCheckedChangeListener choiceListener = new Part1ChoiceListener(this);

  private void showQuestion() {
    choices.setOnCheckedChangeListener(choiceListener);
    Question question = activity.questions.get(position);
    // Loading, an empty URL and a failure all show the same placeholder, as set up in options.
    imageLoader.displayImage(question.getImageUrl(), imageView, options);
    for (int i = 0; i < 4; i++) {
      AppUtils.getAnswerText(i, question);
    }
    if (((DoQuizActivity) getActivity()).isFinished) {
      choices.setOrientation(LinearLayout.VERTICAL);
      AppUtils.bindAnswerChoices(getActivity(), rootView, 4, question);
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
    rootView = inflater.inflate(R.layout.part1_quiz_content_layout, container, false);
    choices = (RadioGroup) rootView.findViewById(R.id.radioGroup);
    imageView = (ImageView) rootView.findViewById(R.id.image);
    // index selects the question in activity.questions and is read later by Part1ChoiceListener.
    position = getArguments().getInt("index");
    activity = (DoQuizActivity) getActivity();
    buttonIds = new int[]{R.id.viewChoiceA, R.id.viewChoiceB, R.id.viewChoiceC, R.id.viewChoiceD};

    // load image
    imageLoader = ImageLoader.getInstance();
    imageLoader.init(ImageLoaderConfiguration.createDefault(activity));
    // options survives view re-creation of the same fragment instance, so it is built only once
    // per fragment.
    if (options == null) {
      Drawable imageDrawable = activity.getResources().getDrawable(R.drawable.ic_photo_loading);
      options = new DisplayImageOptions.Builder()
              .showImageOnLoading(imageDrawable)
              .showImageForEmptyUri(imageDrawable)
              .showImageOnFail(imageDrawable)
              .cacheInMemory(true)
              .cacheOnDisk(true)
              .build();
    }
    showQuestion();
    return rootView;
  }

}

/*
 * Receives the download result for a tapped full test. On success it launches ExamTestActivity for
 * a result through the list fragment, so that fragment's onActivityResult refreshes the grid.
 */
package com.zallabex.english.practice.full.fragment;

import android.content.Intent;

import com.zallabex.english.practice.full.ExamTestActivity;
import com.zallabex.english.practice.full.download.DownloadListener;
import com.zallabex.english.practice.full.monetization.ActivityTransitions;

class FullTestStartCallback implements DownloadListener {
  final FullTestClickListener listener;
  private final int position;

  FullTestStartCallback(FullTestClickListener fullTestClickListener, int position) {
    this.listener = fullTestClickListener;
    this.position = position;
  }

  @Override
  public void onDownloadFinished(boolean success) {
    // Nothing happens unless success is true.
    if (success) {
      Intent intent = new Intent(listener.fragment.getActivity(), ExamTestActivity.class);
      // Grid positions start at zero and practice ids at one: position 0 sends "1" as the practice
      // id extra, as a string.
      intent.putExtra("practice id", String.valueOf(position + 1));
      // Started through the fragment rather than the activity, so the result is delivered to
      // FullTestListFragment.onActivityResult.
      listener.fragment.startActivityForResult(intent, 111);
      ActivityTransitions.transitionIn(listener.fragment.getActivity());
    }
  }
}

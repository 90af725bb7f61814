/*
 * Receives the download result for a tapped mini test. On success it launches ExamMiniTestActivity
 * for a result through the list fragment, so that fragment's onActivityResult refreshes the grid.
 */
package com.zallabex.english.practice.full.fragment;

import android.content.Intent;

import com.zallabex.english.practice.full.ExamMiniTestActivity;
import com.zallabex.english.practice.full.download.DownloadListener;
import com.zallabex.english.practice.full.monetization.ActivityTransitions;

class MiniTestStartCallback implements DownloadListener {
  final ExamListClickListener listener;
  private final int position;

  MiniTestStartCallback(ExamListClickListener examListClickListener, int position) {
    this.listener = examListClickListener;
    this.position = position;
  }

  @Override
  public void onDownloadFinished(boolean success) {
    // Nothing happens unless success is true.
    if (success) {
      Intent intent = new Intent(listener.fragment.getActivity(), ExamMiniTestActivity.class);
      // Grid positions start at zero and practice ids at one: position 2 sends "3" as the practice
      // id extra, as a string.
      intent.putExtra("practice id", String.valueOf(position + 1));
      // Started through the fragment rather than the activity, so the result is delivered to
      // ExamListFragment.onActivityResult.
      listener.fragment.startActivityForResult(intent, 111);
      ActivityTransitions.transitionIn(listener.fragment.getActivity());
    }
  }
}

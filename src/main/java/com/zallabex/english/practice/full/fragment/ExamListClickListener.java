/*
 * Starts a DownloadTask when a mini-test tile is tapped, handing the tapped position to a
 * MiniTestStartCallback that opens the test once the download reports success.
 */
package com.zallabex.english.practice.full.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.zallabex.english.practice.full.download.DownloadTask;

class ExamListClickListener implements AdapterView.OnItemClickListener {
  final ExamListFragment fragment;

  ExamListClickListener(ExamListFragment examListFragment) {
    fragment = examListFragment;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    new DownloadTask(fragment.getActivity(), new MiniTestStartCallback(this, position));
  }
}

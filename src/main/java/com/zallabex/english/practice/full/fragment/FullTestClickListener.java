/*
 * Starts a DownloadTask when a full-test tile is tapped, passing position i to a
 * FullTestStartCallback that opens ExamTestActivity once the download succeeds.
 */
package com.zallabex.english.practice.full.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.zallabex.english.practice.full.download.DownloadTask;

class FullTestClickListener implements AdapterView.OnItemClickListener {
  final FullTestListFragment fragment;

  FullTestClickListener(FullTestListFragment fullTestListFragment) {
    fragment = fullTestListFragment;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    new DownloadTask(fragment.getActivity(), new FullTestStartCallback(this, i));
  }
}

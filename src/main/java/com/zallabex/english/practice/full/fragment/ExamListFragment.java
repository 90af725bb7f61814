/*
 * Shows the mini-test list in a grid backed by MiniTestListAdapter. Taps go through
 * ExamListClickListener. Whenever a started test returns a result, the adapter is told to redraw
 * so the grid reflects any changed state.
 */
package com.zallabex.english.practice.full.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.zallabex.english.practice.full.R;
import com.zallabex.english.practice.full.adapter.MiniTestListAdapter;

public class ExamListFragment extends android.support.v4.app.Fragment {

  private GridView gridView;
  private MiniTestListAdapter adapter;

  private void setupGrid() {
    // Called from onCreateView after gridView has been found, so the grid exists here; the adapter
    // is recreated with each new view.
    adapter = new MiniTestListAdapter(getActivity());
    gridView.setAdapter(adapter);
    gridView.setOnItemClickListener(new ExamListClickListener(this));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.list_test_full_layout, container, false);
    gridView = (GridView) rootView.findViewById(R.id.gridView);
    setupGrid();
    return rootView;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // adapter is still null if a result arrives before onCreateView has run.
    if (adapter != null) {
      adapter.notifyDataSetChanged();
    }
  }

}

/*
 * Lists the seven parts of one practice in a grid. It reads the practice id argument, builds the
 * display names in part order and hands taps to PartClickListener. That listener reads practiceId,
 * partNames and adManager directly from this fragment.
 */
package com.zallabex.english.practice.full.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.zallabex.english.practice.full.R;
import com.zallabex.english.practice.full.adapter.PartListAdapter;
import com.zallabex.english.practice.full.monetization.AdsManager;

import java.util.ArrayList;

public class PartListFragment extends android.support.v4.app.Fragment {

  private GridView gridView;
  /**
   * practiceId, adManager and partNames are package-private because PartClickListener reads them.
   */
  String practiceId;
  private PartListAdapter adapter;
  AdsManager adManager;
  ArrayList<String> partNames;

  /**
   * The ad manager is fetched here so it exists before any click reaches PartClickListener.
   */
  private void setupGrid() {
    adManager = AdsManager.getInstance(getActivity().getApplicationContext());

    // get list of part names
    partNames = new ArrayList<String>();
    // Names are added in part order, so index i - 1 in partNames is grid position i - 1 and
    // position 0 is Part 1.
    for (int i = 1; i <= 7; i++) {
      String name = "";
      switch (i) {
        case 1:
          name = "Part 1 : Photo";
          break;
        case 2:
          name = "Part 2 : Question-Response";
          break;
        case 3:
          name = "Part 3 : Short conversation";
          break;
        case 4:
          name = "Part 4 : Short talk";
          break;
        case 5:
          name = "Part 5 : Incomplete sentence";
          break;
        case 6:
          name = "Part 6 : Text completion";
          break;
        case 7:
          name = "Part 7 : Reading";
          break;
      }
      partNames.add(name);
    }
    adapter = new PartListAdapter(getActivity());
    gridView.setAdapter(adapter);
    gridView.setOnItemClickListener(new PartClickListener((this)));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.list_quiz_layout, container, false);
    gridView = (GridView) rootView.findViewById(R.id.gridView);
    // practiceId is read before setupGrid and before any tap, since PartClickListener builds the
    // lesson title from it.
    practiceId = getArguments().getString("practice id");
    setupGrid();
    return rootView;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // This only delegates to the base class; unlike the test lists, this grid is not refreshed
    // when a result returns.
    super.onActivityResult(requestCode, resultCode, data);
  }

}

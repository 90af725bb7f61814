package com.zallabex.english.practice.full.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zallabex.english.practice.full.ListLessonsActivity;

class PartClickListener implements AdapterView.OnItemClickListener {
  final PartListFragment fragment;

  PartClickListener(PartListFragment partListFragment) {
    fragment = partListFragment;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
    // Set as a static field before the screen starts: practiceId "3" and position 1 give
    // "3_part_2".
    ListLessonsActivity.lessonTitle = new StringBuilder()
            .append(fragment.practiceId)
            .append("_part_")
            .append(i + 1).toString();
    Intent intent = new Intent(fragment.getActivity(), ListLessonsActivity.class);
    // Positions above 6 throw IndexOutOfBoundsException, since partNames has seven entries.
    intent.putExtra("title", fragment.partNames.get(i));
    fragment.startActivityForResult(intent, 111);
    // The interstitial is shown only when an AdsManager was obtained in setupGrid.
    if (fragment.adManager != null) {
      fragment.adManager.showInterstitial();
    }
  }
}

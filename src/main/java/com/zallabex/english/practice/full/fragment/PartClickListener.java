/*
 * Opens ListLessonsActivity for a tapped part of the current practice, then shows an interstitial
 * ad if the fragment has an ads manager.
 */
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
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    // The static lessonTitle is set before the activity starts: practice "3" at position 1 gives
    // "3_part_2".
    ListLessonsActivity.lessonTitle = fragment.practiceId + "_part_" + (position + 1);
    Intent intent = new Intent(fragment.getActivity(), ListLessonsActivity.class);
    // The title comes from partNames at the same position, so position 0 is titled "Part 1 :
    // Photo".
    intent.putExtra("title", fragment.partNames.get(position));
    // Started through the fragment, so the result reaches PartListFragment.onActivityResult.
    fragment.startActivityForResult(intent, 111);
    if (fragment.adManager != null) {
      fragment.adManager.showInterstitial();
    }
  }
}

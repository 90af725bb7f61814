/*
 * Keeps the quiz screen's navigation in step with the pager. On each page selection it updates the
 * question number shown, hides Next on the last page and Previous on the first, and calls the
 * activity's togglePlayback for pages that carry audio.
 */
package com.zallabex.english.practice.full;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.zallabex.english.practice.full.monetization.AppUtils;

class DoQuizPageChangeListener implements ViewPager.OnPageChangeListener {
    final DoQuizActivity activity;

    DoQuizPageChangeListener(DoQuizActivity doQuizActivity) {
        this.activity = doQuizActivity;
    }

    public void onPageSelected(int position) {
        int max;
        this.activity.updateQuestionNumber(position);
        // Parts 3, 4 and 7 page by question group and the others by single question, so the last
        // index comes from whichever list backs the pages. For example, 5 groups give a max of 4.
        if (this.activity.practiceType.contains("part_3") || this.activity.practiceType.contains("part_4") || this.activity.practiceType.contains("part_7")) {
            max = this.activity.questionGroups.size() - 1;
        } else {
            max = this.activity.questions.size() - 1;
        }
        if (position == max) {
            this.activity.nextButton.setVisibility(View.GONE);
        } else {
            this.activity.nextButton.setVisibility(View.VISIBLE);
        }
        // With a single page, position 0 is both the first and the last page, so Next and Previous
        // are both hidden.
        if (position == 0) {
            this.activity.previousButton.setVisibility(View.GONE);
        } else {
            this.activity.previousButton.setVisibility(View.VISIBLE);
        }
        // A page whose entry has a non-blank audio or audioFallback calls togglePlayback. Each list is
        // null-checked first because either may be null.
        if (this.activity.questions != null && AppUtils.isNotBlank(this.activity.questions.get(position).audioFallback)) {
            this.activity.togglePlayback();
        }
        if (this.activity.questionGroups != null && AppUtils.isNotBlank(this.activity.questionGroups.get(position).audio)) {
            this.activity.togglePlayback();
        }
        if (this.activity.questions != null && AppUtils.isNotBlank(this.activity.questions.get(position).audio)) {
            this.activity.togglePlayback();
        }
    }

    public void onPageScrollStateChanged(int state) {
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}

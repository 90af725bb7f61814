/*
 * Syncs the exam screen with the selected page. It refreshes the page content, sets the title
 * button from pageTitles, toggles Previous and Next at the ends, submits while paused, and pauses
 * audio once the pager is beyond the listening pages.
 */
package com.zallabex.english.practice.full;

import android.support.v4.view.ViewPager;
import android.view.View;

class ExamPageChangeListener implements ViewPager.OnPageChangeListener {
    final ExamTestActivity activity;

    ExamPageChangeListener(ExamTestActivity examTestActivity) {
        this.activity = examTestActivity;
    }

    public void onPageSelected(int position) {
        this.activity.refreshPage(position);
        this.activity.quizButton.setText(this.activity.pageTitles.get(position));
        if (position == 0) {
            this.activity.previousButton.setVisibility(View.GONE);
        } else {
            this.activity.previousButton.setVisibility(View.VISIBLE);
        }
        // questionCount is the number of listening pages plus reading pages, so the last index is
        // questionCount - 1. For example, with 15 pages Next hides at index 14.
        if (position == this.activity.questionCount - 1) {
            this.activity.nextButton.setVisibility(View.GONE);
        } else {
            this.activity.nextButton.setVisibility(View.VISIBLE);
        }
        // While paused, every page change submits the current item.
        if (this.activity.paused) {
            this.activity.submitCurrentItem();
        }
        // The strict > means that with 10 listening items pausing starts at position 11, and
        // position 10, the first reading page, leaves the audio alone.
        if (position > this.activity.examData.listenItems.size()) {
            this.activity.playing = true;
            if (this.activity.mediaPlayer != null && this.activity.mediaPlayer.isPlaying()) {
                this.activity.mediaPlayer.pause();
            }
        }
    }

    public void onPageScrollStateChanged(int state) {
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
}

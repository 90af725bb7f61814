package com.zallabex.english.practice.full;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Page-change handler for ExamMiniTestActivity.
 */
class MiniTestPageChangeListener implements ViewPager.OnPageChangeListener {
    final ExamMiniTestActivity activity;

    MiniTestPageChangeListener(ExamMiniTestActivity activity) {
        this.activity = activity;
    }

    /**
     * Restores the answers and the title for the new page before adjusting navigation and audio.
     */
    @Override
    public void onPageSelected(int position) {
        activity.refreshPage(position);
        activity.quizButton.setText(this.activity.pageTitles.get(position));
        // Previous is hidden on the first page and next on the last. With questionCount 10, next hides
        // at position 9.
        if (position == 0) {
            this.activity.previousButton.setVisibility(View.GONE);
        } else {
            this.activity.previousButton.setVisibility(View.VISIBLE);
        }
        if (position == activity.questionCount - 1) {
            this.activity.nextButton.setVisibility(View.GONE);
        } else {
            this.activity.nextButton.setVisibility(View.VISIBLE);
        }
        // While paused, the current item is submitted on every page change.
        if (this.activity.paused) {
            activity.submitCurrentItem();
        }

        if (position < activity.examData.listenItems.size()) { // listening pages
            if (!this.activity.reviewMode) {
                activity.startAudioLoad();
            }
        } else { // reading pages: stop the audio
            // playing is set even when nothing is playing.
            activity.playing = true;
            if (activity.mediaPlayer != null && activity.mediaPlayer.isPlaying()) {
                activity.mediaPlayer.pause();
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

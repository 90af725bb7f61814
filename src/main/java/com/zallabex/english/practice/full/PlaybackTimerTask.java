package com.zallabex.english.practice.full;

import java.util.TimerTask;

/**
 * Polls the player's position on each timer tick and posts a UI update only when the position
 * differs from the last tick, then stores it in lastPosition.
 */
class PlaybackTimerTask extends TimerTask {
    final DoQuizActivity activity;

    PlaybackTimerTask(DoQuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // If mediaPlayer is null, the call throws and this tick does nothing.
        try {
            int index = activity.mediaPlayer.getCurrentPosition();
            if (index != activity.lastPosition) {
                activity.runOnUiThread(new ProgressUpdateRunnable(this, index));
            }
            activity.lastPosition = index;
        } catch (Exception ignored) {
        }
    }
}

/*
 * Timer task that moves to the UI thread each time it fires and runs one ExamTimerTick there,
 * because the tick updates views.
 */
package com.zallabex.english.practice.full;

import java.util.TimerTask;

class ExamTimerTask extends TimerTask {


    final ExamTestActivity activity;

    ExamTimerTask(ExamTestActivity examTestActivity) {
        this.activity = examTestActivity;
    }

    public void run() {
        this.activity.runOnUiThread(new ExamTimerTick(this));
    }
}

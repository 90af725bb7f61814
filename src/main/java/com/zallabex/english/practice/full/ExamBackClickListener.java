/*
 * Click handler that routes a tap on the exam screen's back control to the activity's own
 * back-press handling.
 */
package com.zallabex.english.practice.full;

import android.view.View;

class ExamBackClickListener implements View.OnClickListener {
    final ExamTestActivity activity;

    ExamBackClickListener(ExamTestActivity examTestActivity) {
        this.activity = examTestActivity;
    }

    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}

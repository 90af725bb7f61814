/*
 * Forwards a click on its view to the quiz activity's back handling, so it takes the same exit
 * path as the system back key.
 */
package com.zallabex.english.practice.full;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final DoQuizActivity activity;

    BackClickListener(DoQuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}

/*
 * Click handler that closes the main activity by calling finish on it.
 */
package com.zallabex.english.practice.full;

import android.view.View;

class MainFinishClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainFinishClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onClick(View view) {
        this.activity.finish();
    }
}

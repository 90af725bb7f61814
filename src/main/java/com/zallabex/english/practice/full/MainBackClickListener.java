package com.zallabex.english.practice.full;

import android.view.View;

class MainBackClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainBackClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Back here also calls launchAndRate rather than closing the screen.
     */
    public void onClick(View view) {
        this.activity.launchAndRate();
    }
}

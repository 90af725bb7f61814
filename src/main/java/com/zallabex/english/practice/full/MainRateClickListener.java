package com.zallabex.english.practice.full;

import android.view.View;

class MainRateClickListener implements View.OnClickListener {
    final MainActivity activity;

    MainRateClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * The quit dialog's OK calls launchAndRate rather than closing the screen.
     */
    public void onClick(View view) {
        this.activity.launchAndRate();
    }
}

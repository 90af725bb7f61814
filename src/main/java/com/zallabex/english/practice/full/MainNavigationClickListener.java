package com.zallabex.english.practice.full;

import it.neokree.materialnavigationdrawer.a.a.b;
import it.neokree.materialnavigationdrawer.a.c;

class MainNavigationClickListener implements b {
    final MainActivity activity;

    MainNavigationClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * The clicked section is ignored; launchAndRate is always called.
     */
    public void onClick(c section) {
        this.activity.launchAndRate();
    }
}

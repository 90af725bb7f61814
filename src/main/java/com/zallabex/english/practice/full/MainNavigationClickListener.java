/*
 * Navigation drawer listener that answers a tap on its section by calling the main activity's
 * launchAndRate, whatever section is passed in.
 */
package com.zallabex.english.practice.full;

import it.neokree.materialnavigationdrawer.elements.MaterialSection;
import it.neokree.materialnavigationdrawer.elements.listeners.MaterialSectionListener;

class MainNavigationClickListener implements MaterialSectionListener {
    final MainActivity activity;

    MainNavigationClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onClick(MaterialSection section) {
        this.activity.launchAndRate();
    }
}

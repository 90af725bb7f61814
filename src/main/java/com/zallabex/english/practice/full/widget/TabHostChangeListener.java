/*
 * Passes TabHost tab changes on to the app listener set on MaterialTabHost, turning the tab's
 * string tag into an index.
 */
package com.zallabex.english.practice.full.widget;

import android.widget.TabHost;

class TabHostChangeListener implements TabHost.OnTabChangeListener {
	final MaterialTabHost host;

	TabHostChangeListener( MaterialTabHost host ){
		this.host = host;
	}

	@Override
	public void onTabChanged(String tabId) {

		// Changes are dropped while no listener is set.
		if(host.tabSelectionListener!=null){
			// Tags are the numeric strings set by addTabWithTitle; a non-numeric tag would make
			// Integer.valueOf throw NumberFormatException.
			host.tabSelectionListener.onTabSelected(Integer.valueOf(tabId));
		}
	}
}

/*
 * Receives the index of the newly selected tab in a MaterialTabHost.
 */
package com.zallabex.english.practice.full.widget;

public interface TabSelectionListener{
	void onTabSelected(int selectedTabIndex);
}

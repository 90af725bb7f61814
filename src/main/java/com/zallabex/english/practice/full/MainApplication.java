/*
 * On each process start, discards any existing AdsManager instance and creates a new one from the
 * application context, not an Activity's.
 */
package com.zallabex.english.practice.full;

import android.app.Application;

import com.zallabex.english.practice.full.monetization.AdsManager;

public class MainApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		AdsManager.resetInstance();
		AdsManager.getInstance(getApplicationContext());
	}
}

package com.zallabex.english.practice.full.monetization;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ad network, which is not rebuilt here: it keeps the one instance the screens
 * ask for and shows no ad.
 */
public class AdsManager {
	private static AdsManager instance;

	public static void resetInstance() {
		instance = null;
	}

	public static AdsManager getInstance(Context context) {
		if (instance == null) {
			instance = new AdsManager();
		}
		return instance;
	}

	public static void showBanner(Activity activity, View adView) {
	}

	public void showInterstitial() {
	}

	public void showCachedInterstitial() {
	}
}

package com.zallabex.english.practice.full.monetization;

/**
 * Told whether the purchase unlocked the app.
 */
public interface AdsCallback {
	void onUnlocked();

	void onLocked();
}

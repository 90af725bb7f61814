/*
 * Receives purchase results for DoQuizActivity. Unlocking does nothing here, and a failed purchase
 * shows a short toast using the activity's own activity field as context.
 */
package com.zallabex.english.practice.full;

import android.widget.Toast;

import com.zallabex.english.practice.full.monetization.AdsCallback;

class PurchaseCallback implements AdsCallback {
	final DoQuizActivity activity;

	PurchaseCallback(DoQuizActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onUnlocked() {
	}

	@Override
	public void onLocked() {
		Toast.makeText(activity.activity, "Purchase fail, please try again!", Toast.LENGTH_SHORT).show();
	}
}

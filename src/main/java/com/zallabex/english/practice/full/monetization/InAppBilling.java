package com.zallabex.english.practice.full.monetization;

import android.app.Activity;
import android.content.Intent;

/**
 * Stand-in for the store's billing, which is not rebuilt here: every purchase result is answered
 * unpaid.
 */
public class InAppBilling {
	private final AdsCallback callback;

	public InAppBilling(Activity activity, AdsCallback callback) {
		this.callback = callback;
	}

	public void handleResult(int requestCode, int resultCode, Intent data) {
		callback.onLocked();
	}
}

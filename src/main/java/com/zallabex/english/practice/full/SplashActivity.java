/*
 * Splash screen that posts OpenMainActivityRunnable after 400 ms on the main thread. It finishes
 * itself in onPause, so it leaves the back stack once another screen covers it.
 */
package com.zallabex.english.practice.full;

import android.os.Bundle;
import android.os.Handler;

public class SplashActivity extends android.support.v7.app.AppCompatActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new Handler().postDelayed(new OpenMainActivityRunnable(this), 400);
	}
	@Override
	protected void onPause() {
		super.onPause();
		finish();
	}
}

package com.zallabex.english.practice.full;

import android.content.Intent;

/**
 * Opens MainActivity from the splash screen with a push-right transition.
 * overridePendingTransition must follow startActivity to apply to this launch.
 */
class OpenMainActivityRunnable implements Runnable {
    final SplashActivity activity;

    OpenMainActivityRunnable(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(activity.getBaseContext(), MainActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }
}

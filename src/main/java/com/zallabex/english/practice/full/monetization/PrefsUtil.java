package com.zallabex.english.practice.full.monetization;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Saved scores and download ids, in the preferences named after the package. -1 means unset.
 */
public class PrefsUtil {

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
	}

	public static int getIntPref(Context context, String key) {
		return prefs(context).getInt(key, -1);
	}

	public static void setIntPref(Context context, String key, int value) {
		prefs(context).edit().putInt(key, value).commit();
	}

	public static long getLongPref(Context context, String key) {
		return prefs(context).getLong(key, -1);
	}
}

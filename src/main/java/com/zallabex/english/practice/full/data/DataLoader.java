package com.zallabex.english.practice.full.data;

import android.content.Context;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;

/**
 * Reads the app's content from its assets. Each returns null when the asset is missing or
 * unreadable.
 */
public class DataLoader {

	public static <T> T loadEncryptedJson(String path, Class<T> type, Context context) {
		return loadEncryptedList(path, type, context);
	}

	public static <T> T loadEncryptedList(String path, Type type, Context context) {
		try (Reader reader = new InputStreamReader(context.getAssets().open(path), "UTF-8")) {
			return new Gson().fromJson(reader, type);
		} catch (Exception e) {
			return null;
		}
	}
}

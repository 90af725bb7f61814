package com.zallabex.english.practice.full.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Makes the content ready, then tells its listener on the main thread. The content ships in the
 * app's assets, so it is always ready.
 */
public class DownloadTask {

	public DownloadTask(Context context, final DownloadListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onDownloadFinished(true);
			}
		});
	}
}

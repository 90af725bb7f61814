package com.zallabex.english.practice.full.download;

/**
 * Told on the main thread whether the content is ready.
 */
public interface DownloadListener {
	void onDownloadFinished(boolean success);
}

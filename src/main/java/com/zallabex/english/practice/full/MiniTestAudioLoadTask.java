/*
 * Loads audio for the mini test's current listening page off the UI thread. Parts 1 and 2 use the
 * first question's file on the resource server, and other parts use their section's URL. A
 * successful local download is preferred, otherwise the URL is streamed when online, and
 * preparation continues in MiniTestPreparedListener. Failures reach MiniTestLoadFailedNotifier
 * only while the pager still shows the starting page.
 */
package com.zallabex.english.practice.full;

import android.app.DownloadManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;

import com.zallabex.english.practice.full.monetization.AppUtils;
import com.zallabex.english.practice.full.monetization.PrefsUtil;

class MiniTestAudioLoadTask extends AsyncTask {
    final ExamMiniTestActivity activity;

    MiniTestAudioLoadTask(ExamMiniTestActivity examMiniTestActivity) {
        this.activity = examMiniTestActivity;
    }

    protected Object doInBackground(Object... params) {
        // The page at start decides which section's audio is loaded and whether a later failure is
        // still reported.
        int curItem = this.activity.viewPager.getCurrentItem();
        try {
            if (this.activity.mediaPlayer != null) {
                this.activity.mediaPlayer.release();
            }
            // Cancellation or a page change throws into the catch, where a changed page keeps the
            // failure silent.
            if (isCancelled() || curItem != this.activity.viewPager.getCurrentItem()) {
                throw new Exception();
            }
            this.activity.mediaPlayer = new MediaPlayer();
            String audioUrl = "";
            // Pages at or past listenItems.size() are reading pages, so audioUrl stays empty
            // there, as it does when there is no exam data.
            if (!(this.activity.examData == null || curItem >= this.activity.examData.listenItems.size())) {
                // part is stored as text, and a non-numeric value throws NumberFormatException,
                // which the catch treats as a load failure.
                int partType = Integer.parseInt(this.activity.examData.listenItems.get(curItem).part);
                // Parts 1 and 2 take the file name from the first question of the page; an
                // empty list throws into the failure path.
                if (partType == 1 || partType == 2) {
                    audioUrl = AppUtils.resourceServer + "data/resource/" + this.activity.examData.listenItems.get(curItem).questions.get(0).audio;
                } else {
                    audioUrl = this.activity.examData.listenItems.get(curItem).getAudioUrl();
                }
            }
            this.activity.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // The URL is also the key of the stored download id, and the check below treats -1 as
            // no recorded download.
            long downloadId = PrefsUtil.getLongPref(this.activity.context, audioUrl);
            int downloadStatus = AppUtils.getDownloadStatus(this.activity.context, downloadId);
            // Prefer a finished local download, otherwise stream when online
            if (downloadId != -1 && downloadStatus == DownloadManager.STATUS_SUCCESSFUL) {
                String localUri = AppUtils.getDownloadLocalUri(this.activity.context, downloadId);
                if (localUri != null && localUri.trim().length() != 0) {
                    if (AppUtils.fileExists(localUri)) {
                        this.activity.mediaPlayer.setDataSource(this.activity.context, Uri.parse(localUri));
                    } else if (AppUtils.isNetworkConnected(this.activity.context)) {
                        this.activity.mediaPlayer.setDataSource(this.activity.context, Uri.parse(audioUrl));
                    } else {
                        throw new Exception();
                    }
                } else if (AppUtils.isNetworkConnected(this.activity.context)) {
                    this.activity.mediaPlayer.setDataSource(this.activity.context, Uri.parse(audioUrl));
                } else {
                    throw new Exception();
                }
            } else if (AppUtils.isNetworkConnected(this.activity.context)) {
                this.activity.mediaPlayer.setDataSource(this.activity.context, Uri.parse(audioUrl));
            } else {
                throw new Exception();
            }
            this.activity.mediaPlayer.setOnPreparedListener(new MiniTestPreparedListener(this));
            // prepareAsync returns immediately, and MiniTestPreparedListener finishes setup once
            // the player is ready.
            this.activity.mediaPlayer.prepareAsync();
        } catch (Exception e) {
            if (curItem == this.activity.viewPager.getCurrentItem()) {
                this.activity.runOnUiThread(new MiniTestLoadFailedNotifier(this));
            }
        }
        return null;
    }

    /**
     * Unlike the full exam, playing is cleared and the play button is re-enabled here, because
     * MiniTestPreparedListener disables the button outside review mode.
     */
    protected void onPreExecute() {
        this.activity.currentTimeView.setText("00:00");
        this.activity.totalTimeView.setText("00:00");
        this.activity.progressBar.setVisibility(View.VISIBLE);
        this.activity.playButton.setVisibility(View.GONE);
        this.activity.playButton.setBackgroundResource(R.drawable.bg_play);
        this.activity.audioFailed = false;
        this.activity.playing = false;
        this.activity.playButton.setEnabled(true);
    }
}

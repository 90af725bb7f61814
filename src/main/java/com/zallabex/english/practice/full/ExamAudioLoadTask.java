/*
 * Prepares the exam's single audio track off the UI thread. onPreExecute resets the time labels,
 * shows the spinner and clears audioFailed. doInBackground releases any previous player, builds a
 * new one, chooses a local download or the network URL, and starts asynchronous preparation, which
 * ExamAudioPreparedListener completes. A failure, including having no source while offline, ends
 * in ExamAudioLoadFailedNotifier, but only while the pager still shows the page the load started
 * on.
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

class ExamAudioLoadTask extends AsyncTask {
    final ExamTestActivity activity;

    ExamAudioLoadTask(ExamTestActivity examTestActivity) {
        this.activity = examTestActivity;
    }

    protected Object doInBackground(Object... params) {
        // The page at start is remembered so that a load made stale by the user paging away ends
        // without a failure toast.
        int curItem = this.activity.viewPager.getCurrentItem();
        try {
            if (this.activity.mediaPlayer != null) {
                this.activity.mediaPlayer.release();
            }
            // A cancelled load, or one whose page has changed, stops before a new player is
            // created. The catch stays silent if the page changed, but a cancelled load on the
            // same page still shows the failure toast.
            if (isCancelled() || curItem != this.activity.viewPager.getCurrentItem()) {
                throw new Exception();
            }
            this.activity.mediaPlayer = new MediaPlayer();
            String audioUrl = "";
            // audioUrl stays empty when there is no exam data or its audio field is blank, and the
            // empty value is then used as the lookup key below.
            if (!(this.activity.examData == null || this.activity.examData.audio == null || this.activity.examData.audio.trim().length() <= 0)) {
                audioUrl = this.activity.examData.getAudioUrl();
            }
            this.activity.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // The URL doubles as the preference key for a stored download id, and the check below
            // treats -1 as no recorded download.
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
            this.activity.mediaPlayer.setOnPreparedListener(new ExamAudioPreparedListener(this));
            // prepareAsync returns at once, and setup continues in ExamAudioPreparedListener when
            // preparation completes.
            this.activity.mediaPlayer.prepareAsync();
        } catch (Exception e) {
            if (curItem == this.activity.viewPager.getCurrentItem()) {
                this.activity.runOnUiThread(new ExamAudioLoadFailedNotifier(this));
            }
        }
        return null;
    }

    /**
     * Runs on the UI thread before the background work, so the controls show a loading state with
     * the play icon until preparation or failure updates them.
     */
    protected void onPreExecute() {
        this.activity.currentTimeView.setText("00:00");
        this.activity.totalTimeView.setText("00:00");
        this.activity.progressBar.setVisibility(View.VISIBLE);
        this.activity.playButton.setVisibility(View.GONE);
        this.activity.playButton.setBackgroundResource(R.drawable.bg_play);
        this.activity.audioFailed = false;
    }
}

/*
 * Prepares audio for the page currently shown in the quiz pager. onPreExecute resets the time
 * labels, shows the spinner and marks playback as not released. doInBackground releases any
 * earlier player, builds a new one and picks the audio URL, then prefers a completed download and
 * otherwise streams when the network is up. It ends with asynchronous preparation handled by
 * AudioPreparedListener. Any failure, including a page change during setup, shows LoadFailRunnable
 * only if the user is still on the same page.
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

class PrepareAudioTask extends AsyncTask {
    final DoQuizActivity activity;

    PrepareAudioTask(DoQuizActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // The page index is captured so that a page change during setup can be detected.
        int position = activity.pager.getCurrentItem();
        try {
            if (activity.mediaPlayer != null) {
                activity.mediaPlayer.release();
            }
            // This check runs after the old player is released, so a cancelled or outdated task
            // still frees the old player but creates no new one. The thrown exception reaches the
            // catch, where the page comparison decides whether to report the failure.
            if (isCancelled() || position != activity.pager.getCurrentItem()) {
                throw new Exception();
            }
            activity.mediaPlayer = new MediaPlayer();
            // Later sources override earlier ones: question audio, then group audio, then quiz set
            // audio. If both a group and the set have audio, the set's URL is used. The questions
            // and questionGroups lists must hold an entry at position.
            String mediaPath = "";
            // A non-blank audio or audioFallback field is enough to ask the question for its URL.
            if (activity.questions != null && (AppUtils.isNotBlank(activity.questions.get(position).audio) || AppUtils.isNotBlank(activity.questions.get(position).audioFallback))) {
                mediaPath = activity.questions.get(position).getAudioUrl();
            }
            if (activity.questionGroups != null && AppUtils.isNotBlank(activity.questionGroups.get(position).audio)) {
                mediaPath = activity.questionGroups.get(position).getAudioUrl();
            }
            if (activity.quizSet != null && AppUtils.isNotBlank(activity.quizSet.audio)) {
                mediaPath = activity.quizSet.getAudioUrl();
            }
            activity.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Prefer a finished download of the audio, else stream it
            long id = PrefsUtil.getLongPref(activity.activity, mediaPath);
            int status = AppUtils.getDownloadStatus(activity.activity, id);
            // For a successful download, the local file is played if its URI is non-empty and the
            // file exists. Otherwise the URL is streamed when online. For example, a downloaded
            // file that was deleted while the device is offline throws and leads to the failure
            // toast.
            if (id != -1 && status == DownloadManager.STATUS_SUCCESSFUL) {
                String localUri = AppUtils.getDownloadLocalUri(activity.activity, id);
                if (localUri == null || localUri.trim().length() == 0) {
                    if (AppUtils.isNetworkConnected(activity.activity)) {
                        activity.mediaPlayer.setDataSource(activity.activity, Uri.parse(mediaPath));
                    } else {
                        throw new Exception();
                    }
                } else if (AppUtils.fileExists(localUri)) {
                    activity.mediaPlayer.setDataSource(activity.activity, Uri.parse(localUri));
                } else if (AppUtils.isNetworkConnected(activity.activity)) {
                    activity.mediaPlayer.setDataSource(activity.activity, Uri.parse(mediaPath));
                } else {
                    throw new Exception();
                }
            } else if (AppUtils.isNetworkConnected(activity.activity)) {
                activity.mediaPlayer.setDataSource(activity.activity, Uri.parse(mediaPath));
            } else {
                throw new Exception();
            }
            // The listener must be set before prepareAsync so the prepared callback reaches
            // AudioPreparedListener.
            activity.mediaPlayer.setOnPreparedListener(new AudioPreparedListener(this));
            activity.mediaPlayer.prepareAsync();
        } catch (Exception e) {
            System.out.println("dev vao e:" + e.toString());
            // An outdated task stays silent, so the toast never appears for a page the user has
            // left.
            if (position == activity.pager.getCurrentItem()) {
                activity.runOnUiThread(new LoadFailRunnable(this));
            }
        }
        return null;
    }

    @Override
    protected void onPreExecute() {
        // This runs on the UI thread before doInBackground, so the controls show loading while the
        // player is built.
        activity.currentTimeView.setText("00:00");
        activity.totalTimeView.setText("00:00");
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.playButton.setVisibility(View.GONE);
        activity.playButton.setBackgroundResource(R.drawable.bg_play);
        activity.playbackReleased = false;
    }
}

/*
 * Reads the installed version name and stores it on MainActivity. It then fetches the app's store
 * page with jsoup and takes the text of the softwareVersion element as the latest version. Finally
 * it posts UpdateDialogRunnable to the UI thread with that value.
 */
package com.zallabex.english.practice.full;

import android.content.pm.PackageInfo;

import org.jsoup.Jsoup;

class VersionChecker implements Runnable {
    final MainActivity activity;

    VersionChecker(MainActivity app) {
        activity = app;
    }

    @Override
    public void run() {
        String latestVersion = "";

        try {
            PackageInfo pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            // Starting from the installed name means a failed fetch leaves equal strings, which
            // shows no prompt.
            latestVersion = pInfo.versionName;
            activity.installedVersion = pInfo.versionName;
            // Reads the version published on the store page
            latestVersion = Jsoup.connect("https://play.google.com/store/apps/details?id=" + activity.getPackageName() + "&hl=en").timeout(30000).userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6").get().select("div[itemprop=softwareVersion]").first().text();
        } catch (Exception ignored) {
        }

        // This sits outside the try, so the update check is posted even when the lookup throws.
        activity.runOnUiThread(new UpdateDialogRunnable(this, latestVersion));
    }
}

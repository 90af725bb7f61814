/*
 * Runs on the UI thread after VersionChecker and shows an update prompt when the received version
 * string differs from the installed version stored on MainActivity. The prompt is a title-less
 * dialog whose text fills the notice_content format with the new version and the app name. OK goes
 * to UpdateDialogOkListener, and cancel only dismisses.
 */
package com.zallabex.english.practice.full;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

class UpdateDialogRunnable implements Runnable {
    private final String latestVersion;
    final VersionChecker updateChecker;

    UpdateDialogRunnable(VersionChecker versionChecker, String latestVersion) {
        updateChecker = versionChecker;
        this.latestVersion = latestVersion;
    }

    @Override
    public void run() {
        // If the activity window is gone, showing the dialog throws and the prompt is skipped.
        try {
            // When the store lookup failed, latestVersion still holds the installed name, so the
            // strings match and no prompt appears.
            if (!latestVersion.equals(updateChecker.activity.installedVersion)) {
                Dialog dialog = new Dialog(updateChecker.activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                View rootView = updateChecker.activity.getLayoutInflater().inflate(R.layout.popup_request_update, null);
                dialog.setContentView(rootView);

                dialog.show();

                ((TextView)rootView.findViewById(R.id.text)).
                        setText(String.format(updateChecker.activity.getResources().getString(R.string.notice_content), latestVersion, updateChecker.activity.getResources().getString(R.string.app_name)));

                Button okButton = (Button)rootView.findViewById(R.id.ok);
                Button cancelBtn = (Button)rootView.findViewById(R.id.cancel);

                okButton.setOnClickListener(new UpdateDialogOkListener(this, dialog));
                cancelBtn.setOnClickListener(new UpdateDialogDismissListener(this, dialog));
            }
        } catch (Exception ignored) {
        }
    }
}

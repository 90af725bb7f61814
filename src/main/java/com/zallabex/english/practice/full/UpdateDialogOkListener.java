package com.zallabex.english.practice.full;

import android.app.Dialog;
import android.view.View;

import com.zallabex.english.practice.full.monetization.AppUtils;

/**
 * OK handler for the update popup: opens the app's store page and closes the popup.
 */
class UpdateDialogOkListener implements View.OnClickListener {
    final UpdateDialogRunnable updateDialogRunnable;
    private final Dialog dialog;

    UpdateDialogOkListener(UpdateDialogRunnable dialogRunnable, Dialog dialog) {
        updateDialogRunnable = dialogRunnable;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        MainActivity activity = updateDialogRunnable.updateChecker.activity;
        activity.startActivity(AppUtils.getRateAppIntent(activity));
        dialog.dismiss();
    }
}

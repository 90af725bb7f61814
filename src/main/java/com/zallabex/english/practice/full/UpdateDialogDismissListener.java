package com.zallabex.english.practice.full;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the update prompt when its cancel button is clicked, with no other action. It keeps a
 * reference to the runnable that built the dialog.
 */
class UpdateDialogDismissListener implements View.OnClickListener {
    final UpdateDialogRunnable updateDialogRunnable;
    private final Dialog dialog;

    UpdateDialogDismissListener(UpdateDialogRunnable dialogRunnable, Dialog dialog) {
        updateDialogRunnable = dialogRunnable;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}

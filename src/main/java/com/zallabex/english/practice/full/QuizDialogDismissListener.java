package com.zallabex.english.practice.full;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the dialog passed at construction whenever the view this listener is attached to is
 * clicked.
 */
class QuizDialogDismissListener implements View.OnClickListener {
    final DoQuizActivity activity;
    private final Dialog dialog;


    QuizDialogDismissListener(DoQuizActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}

/*
 * Handles a pick in the quiz's question list dialog. It jumps the pager to that page without
 * animation unless the position is -1 or the quiz is submitted, and it always dismisses the
 * dialog.
 */
package com.zallabex.english.practice.full;

class DoQuizPageSelectListener implements com.zallabex.english.practice.full.widget.OnQuestionClickListener {
    final DoQuizActivity activity;

    DoQuizPageSelectListener(DoQuizActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int position) {
        if(position != -1 && !activity.isSubmitted){
            if(activity.pager != null) {
                activity.pager.setCurrentItem(position, false);
            }
        }
        activity.resultDialog.dismiss();
    }
}

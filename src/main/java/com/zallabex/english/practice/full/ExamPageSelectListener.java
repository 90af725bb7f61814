/*
 * Handles a pick in the exam's page selector. For a position other than -1, it jumps the pager
 * without animation and relabels the quiz button from pageTitles, so the position must be a valid
 * page index; the dialog is always dismissed.
 */
package com.zallabex.english.practice.full;

class ExamPageSelectListener implements com.zallabex.english.practice.full.widget.OnQuestionClickListener {
    final BaseExamActivity activity;

    ExamPageSelectListener(BaseExamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(int position) {
        if(position != -1) {
            if (activity.viewPager != null) {
                activity.viewPager.setCurrentItem(position, false);
            }
            activity.quizButton.setText(activity.pageTitles.get(position));
        }
        activity.pageSelectDialog.dismiss();
    }
}

/*
 * Callback that receives the stored position of the question tapped in QuestionListDialog.
 */
package com.zallabex.english.practice.full.widget;

public interface OnQuestionClickListener {
	void onClick(int totalPosition);
}

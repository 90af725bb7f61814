/*
 * Turns a tap on a list row into a call to the dialog's listener with that question's own position
 * field rather than the row index.
 */
package com.zallabex.english.practice.full.widget;

import android.view.View;
import android.widget.AdapterView;

class QuestionItemClickListener implements AdapterView.OnItemClickListener {
	final QuestionListDialog dialog;

	QuestionItemClickListener( QuestionListDialog dialog ){
		this.dialog = dialog;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Reads the dialog's package-private questions and listener, so the row index must match
		// the order of the dialog's question list.
		dialog.listener.onClick( dialog.questions.get(position).position );
	}
}

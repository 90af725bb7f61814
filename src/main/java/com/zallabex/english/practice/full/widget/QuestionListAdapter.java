/*
 * Adapter for QuestionListDialog's list. It reads the dialog's question list, inflater and
 * showResults flag on each getView. Each row shows the question number, the chosen letter and,
 * when results are shown, the correct letter and a mark icon.
 */
package com.zallabex.english.practice.full.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zallabex.english.practice.full.R;
import com.zallabex.english.practice.full.model.Question;

class QuestionListAdapter extends BaseAdapter{
	final QuestionListDialog dialog;

	QuestionListAdapter( QuestionListDialog dialog ){
		this.dialog = dialog;
	}

	/**
	 * Maps indexes 0 to 3 to A to D; any other index, such as -1 for an unanswered question, gives
	 * "".
	 */
	private String getLetter( int answerIndex ){
		if( answerIndex == 0 ){
			return "A";
		}else if( answerIndex == 1 ){
			return "B";
		}else if( answerIndex == 2 ){
			return "C";
		}else if( answerIndex == 3 ){
			return "D";
		}
		return "";
	}

	public Question getQuestion( int position ){
		return dialog.questions.get( position );
	}

	@Override
	public int getCount() {
		return dialog.questions.size();
	}

	@Override
	public Object getItem(int position) {
		return getQuestion( position );
	}

	/**
	 * Every row reports id 0, so item ids cannot tell rows apart.
	 */
	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		QuestionViewHolder holder;
		// New rows cache their child views in a QuestionViewHolder tag; recycled rows reuse it and
		// skip the findViewById calls.
		if(convertView==null){
			holder = new QuestionViewHolder(this);
			convertView = dialog.inflater.inflate(R.layout.item_list_question, parent, false);
			holder.questionText = (TextView) convertView.findViewById(R.id.question_text);
			holder.yourAnswerText = (TextView)convertView.findViewById(R.id.txt_your_answer);
            holder.correctAnswerText = (TextView) convertView.findViewById(R.id.txt_correct_answer);
			holder.resultIcon = (ImageView)convertView.findViewById(R.id.image_check_question);
            convertView.setTag( holder );
		} else {
			holder = (QuestionViewHolder)convertView.getTag();
		}

		Question question = getQuestion( position );
		// Shows the 1-based row number, not the question's stored position.
		holder.questionText.setText( ""+(position+1) );
		holder.yourAnswerText.setText( ""+getLetter(question.getSelectedIndex()) );
		// -1 means no answer was chosen, so the letter slot is hidden but keeps its space.
		if( question.getSelectedIndex() != -1 ){
			holder.yourAnswerText.setVisibility( View.VISIBLE );
		} else {
			holder.yourAnswerText.setVisibility( View.INVISIBLE );
		}

		if( dialog.showResults ){
            holder.correctAnswerText.setText(""+getLetter(question.findAnswerIndex()));
            holder.resultIcon.setVisibility( View.VISIBLE );
            holder.correctAnswerText.setVisibility(View.VISIBLE);
			// An unanswered question (-1) gets the incorrect icon unless findAnswerIndex also
			// returns -1.
			if( question.getSelectedIndex() == question.findAnswerIndex() ){
				holder.resultIcon.setImageResource( R.drawable.correct );
			}else{
				holder.resultIcon.setImageResource(R.drawable.incorrect);
			}
		}else {
			holder.resultIcon.setVisibility( View.INVISIBLE );
            holder.correctAnswerText.setVisibility(View.INVISIBLE);
		}

        return convertView;
	}
}

/*
 * A dialog that lists questions with the chosen answers and, when showResults is true, the correct
 * answers and marks. The adapter and click listener read its package-private questions, inflater,
 * listener and showResults fields. updateStats fills the counter labels, and show() refreshes the
 * list so changes made to the shared list or to showResults appear.
 */
package com.zallabex.english.practice.full.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.zallabex.english.practice.full.R;
import com.zallabex.english.practice.full.model.Question;

import java.util.ArrayList;

public class QuestionListDialog extends Dialog {
    
    private Context context;
    LayoutInflater inflater;
    ArrayList<Question> questions;
    /**
     * Set this before calling updateStats or show; the adapter and the counter labels both read
     * it.
     */
    public boolean showResults = false;
    OnQuestionClickListener listener;
    /**
     * Changes only the two counter labels in updateStats.
     */
    private boolean listeningMode = true;
    private QuestionListAdapter adapter;
	private TextView answeredText;
	private TextView correctText;
	private TextView wrongText;
    
	public QuestionListDialog( Context context, 
			ArrayList<Question> questions, boolean listeningMode, OnQuestionClickListener listener ){
		super(context);
		this.context = context;
		this.questions = questions;
		this.listener = listener;
		this.listeningMode = listeningMode;
		
		// Views are built in the constructor, so updateStats can be called right after
		// construction.
		initViews();
	}
	
	private void initViews(){
		// FEATURE_NO_TITLE must be requested before setContentView, which is why it comes first.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
    	View view = inflater.inflate(R.layout.dialog_list_question_1, null);
    	answeredText = (TextView) view.findViewById(R.id.txt_number_answered);
    	correctText = (TextView) view.findViewById(R.id.txt_number_correct);
    	wrongText = (TextView) view.findViewById(R.id.txt_number_wrong);
    	ListView lstQuestions = (ListView) view.findViewById(R.id.listview_question);
    	adapter = new QuestionListAdapter(this);
    	lstQuestions.setAdapter( adapter );
    	lstQuestions.setOnItemClickListener( new QuestionItemClickListener(this) );
    	setContentView(view);
	}

	/**
	 * The answered count is shown against the list size, for example "Answered : 12/20". Without
	 * showResults, the labels appear with no numbers.
	 */
	public void updateStats(int numAnswered, int wrongCount, int correctCount){
    	
    	String correct = "Correct : ";
    	String wrong = "Wrong : ";
    	// In listening mode, the second label reads as reading correct but still shows wrongCount.
    	if( listeningMode ){
    		correct = "Listening Correct : ";
    		wrong = "Reading Correct : ";
    	}
    	
    	answeredText.setText("Answered : " +numAnswered +"/"+questions.size());
		if(showResults){
			correctText.setText(correct+correctCount);
			wrongText.setText(wrong+wrongCount);
		} else {
			correctText.setText(correct);
			wrongText.setText(wrong);
		}
	}
	
	@Override
	public void show() {
		// Refreshes the rows before the dialog appears, so selections made since the last showing
		// are visible.
		adapter.notifyDataSetChanged();
		super.show();
	}
    
}

/*
 * Static helpers for a question-practice app. They map a count of correct answers to a scaled
 * score and pull option text out of a Question, removing an answer marker. They format question
 * numbers, media positions and durations, and read download rows from the system DownloadManager.
 * Other helpers build a thread pool and store intents, and style the answer radio buttons for
 * review. bindAnswerChoices joins two of these: it gets each option through getAnswerText, then
 * styles that option by comparing the question's selected index with its answer index. The only
 * shared state is two mutable public static fields and the constant resource server base.
 */
package com.zallabex.english.practice.full.monetization;

import android.app.DownloadManager;
import android.app.DownloadManager.Query;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView.BufferType;

import com.zallabex.english.practice.full.R;
import com.zallabex.english.practice.full.model.Question;

import java.io.File;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtils {
	
	public static int resultTotal = 10;
	public static boolean flagEnabled = true;
	/**
	 * The server of the audio, images and documents: the system property resource.server, or the
	 * app's own server.
	 */
	public static final String resourceServer = System.getProperty("resource.server", "http://203.0.113.10/");
	
	/**
	 * Maps a count of correct answers to a section score that grows by 5 per answer, with a larger
	 * jump at some counts. For example, 7 gives 10, 25 gives 100 and 26 gives 110. Counts of 0 or
	 * less give 0, and any count above 90 gives 495.
	 */
	public static int getScaledScore(int correctCount){
		int score = 0;
		// The ranges are tested in ascending order and adjoin with no gaps from 1 to 90, so
		// exactly one branch sets the score. At 90 the last formula gives 460 + 5 * 7 = 495, the
		// same value returned for every count above 90.
		if(correctCount > 0 && correctCount<=6){
			score = 5;
		} else if(correctCount >= 7 && correctCount <= 25){
			score = 10+5*(correctCount-7);
		} else if(correctCount >= 26 && correctCount <= 34){
			score = 110+5*(correctCount-26);
		} else if(correctCount >= 35 && correctCount <= 43){
			score = 160+5*(correctCount-35);
		} else if(correctCount >= 44 && correctCount <= 46){
			score = 210+5*(correctCount-44);
		} else if(correctCount == 47){
			score = 230;
		} else if(correctCount >= 48 && correctCount <= 52){
			score = 240+5*(correctCount-48);
		} else if(correctCount >= 53 && correctCount <= 55){
			score = 270+5*(correctCount-53);
		} else if(correctCount >= 56 && correctCount <= 63){
			score = 290+5*(correctCount-56);
		} else if(correctCount >= 64 && correctCount <= 66){
			score = 340+5*(correctCount-64);
		} else if(correctCount >= 67 && correctCount <= 69){
			score = 360+5*(correctCount-67);
		} else if(correctCount >= 70 && correctCount <= 76){
			score = 380+5*(correctCount-70);
		} else if(correctCount >= 77 && correctCount <= 79){
			score = 420+5*(correctCount-77);
		} else if(correctCount >= 80 && correctCount <= 82){
			score = 440+5*(correctCount-80);
		} else if(correctCount >= 83 && correctCount <= 90){
			score = 460+5*(correctCount-83);
		} else if(correctCount > 90){
			score = 495;
		}
		return score;
	}
	
	/**
	 * Builds a market: scheme URI from this app's package name, so the store page opens for
	 * whatever package is installed. The caller starts the intent; without an app that handles
	 * market: links, starting it throws ActivityNotFoundException.
	 */
	public static Intent getRateAppIntent(Context context){
		Intent rateIntent = new Intent(Intent.ACTION_VIEW);
		rateIntent.setData(Uri.parse("market://details?id=" + context.getPackageName()));
		return rateIntent;
	}
	
	/**
	 * Returns the display text of option 0 to 3 (A to D), or "" for a null option or any other
	 * index. As a side effect, an option whose text ends in the marker "-ok" is taken as the
	 * correct one: the marker is removed and the index is written to the question through
	 * setAnswerIndex. For example, option B "Paris-ok" returns "Paris" and records answer index 1.
	 */
	public static String getAnswerText(int answerIndex, Question question) {
		String answer = "";
		switch (answerIndex) {
		case 0:
			answer = question.getOptionA();
			break;
		case 1:
			answer = question.getOptionB();
			break;
		case 2:
			answer = question.getOptionC();
			break;
		case 3:
			answer = question.getOptionD();
			break;
		}
		if (answer == null) {
			answer = "";
		} else {
			// lastIndexOf plus the end check means the marker counts only as a suffix. "ok-okay"
			// is returned unchanged because its last "-ok" is not at the end.
			int idx = answer.lastIndexOf("-ok");
			if (idx != -1) {
				if (idx + 3 == answer.length()) {
					question.setAnswerIndex(answerIndex);
					answer = answer.substring(0, idx);
				}
			}
		}

		return answer;
	}

	
	/**
	 * Rewrites the answer so it starts with "n." for question number n, dropping a leading label
	 * if one is present. A null answer gives "", and any other input always gets the "n." prefix.
	 */
	public static String formatNumberedAnswer( int questionNumber, String answer ) {
		if(answer==null){
			return "";
		}
		String newQuestion = answer.trim();
		String prefix = "Number " + questionNumber + " : " + questionNumber + ".";
		// Candidates run from longest to shortest, so "Number 3 : 3." is matched before "Number 3
		// : 3", and the trailing dot is removed too. The search stops at the first candidate found
		// anywhere in the text, even if it is not at the start.
		int pos = newQuestion.indexOf(prefix);
		if(pos<0){
			prefix = "Number " + questionNumber + ": " + questionNumber + ".";
			pos = newQuestion.indexOf(prefix);
		}
		if(pos<0){
			prefix = "Number " + questionNumber + " : " + questionNumber;
			pos = newQuestion.indexOf(prefix);
		}
		if(pos<0){
			prefix = "Number " + questionNumber + ": " + questionNumber;
			pos = newQuestion.indexOf(prefix);
		}
		if(pos<0){
			prefix = "Number " + questionNumber + " : .";
			pos = newQuestion.indexOf(prefix);
		}
		if(pos<0){
			prefix = "Number " + questionNumber + ": .";
			pos = newQuestion.indexOf(prefix);
		}
		if(pos<0){
			prefix = "Number " + questionNumber + ":.";
			pos = newQuestion.indexOf(prefix);
		}
		if(pos<0){
			prefix = "Number " + questionNumber + " :";
			pos = newQuestion.indexOf(prefix);
		}
		if(pos<0){
			prefix = "Number " + questionNumber + ":";
			pos = newQuestion.indexOf(prefix);
		}
		if(pos<0){
			prefix = questionNumber + ".";
			pos = newQuestion.indexOf(prefix);
		}
		// The label is cut only when it begins the trimmed text. For n=3, "Number 3 : 3. Go"
		// becomes "3. Go", while "See Number 3 :" keeps its text and just gets "3." in front.
		if(pos==0){
			newQuestion = newQuestion.substring(prefix.length(), newQuestion.length());
		}
		
		return  questionNumber + "." + newQuestion;
	}
	
	/**
	 * Formats as minutes and seconds in UTC so the device time zone cannot shift the result. Hours
	 * are dropped: 3,725,000 ms (62 min 5 s) gives "02:05".
	 */
	public static String formatTimestamp(long mediaPosition) {
		SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
		formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
		return formatter.format(new Date(mediaPosition));
	}
	
	/**
	 * Looks up one download by id and returns its COLUMN_LOCAL_URI from the first row, or null
	 * when no row matches. try-with-resources closes the cursor on both paths.
	 */
	public static String getDownloadLocalUri(Context context, long id) {
		DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
		Query query = new Query();
		query.setFilterById(id);
		try (Cursor c = dm.query(query)) {
			if (c.moveToFirst()) {
				int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
				return c.getString(columnIndex);
			}
		}

		return null;
	}

	/**
	 * The pool has 200 core threads, a queue of 200 and at most 500 threads. Tasks start new
	 * threads until 200 are running, then fill the queue, then add threads up to 500. Past that,
	 * the default policy rejects the task with RejectedExecutionException. Threads above the core
	 * count end after 10 s idle.
	 */
	public static Executor createExecutor() {
		LinkedBlockingQueue<Runnable> poolWorkQueue = new LinkedBlockingQueue<Runnable>(
				200);
		Executor executor = new ThreadPoolExecutor(200, 500, 10,
				TimeUnit.SECONDS, poolWorkQueue);
		return executor;
	}
	

	
	/**
	 * Fills up to four radio buttons with the question's options for review, marking the chosen
	 * and correct answers and disabling every button. numberChoices above 4 overruns the id array.
	 * Each iteration calls getAnswerText, which may also record the marked option's index on the
	 * question.
	 */
	public static void bindAnswerChoices(Context context,
			View mContentView, int numberChoices, Question curQuestion) {
		int[] rdButtonIds = new int[] { R.id.viewChoiceA, R.id.viewChoiceB,
				R.id.viewChoiceC, R.id.viewChoiceD };
		for (int i = 0; i < numberChoices; i++) {
			RadioButton rd = (RadioButton) mContentView
					.findViewById(rdButtonIds[i]);

			String answer = AppUtils.getAnswerText(i, curQuestion);
			// An empty or missing option falls back to its letter, 'A' + i; for example, i = 2
			// shows "C".
			if(answer.equals("")){
				answer = "" + (char)(i+'A');
			}
			
			SpannableString spannable = new SpannableString(answer);
			spannable.setSpan(
					new TextAppearanceSpan(context,
							R.style.txtAnswerNormal), 0, answer.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			rd.setText(spannable, BufferType.SPANNABLE);
			// There are three cases. A selected correct option gets the correct style and a check;
			// a selected wrong option gets the wrong style and a cross; the correct option that
			// was not chosen keeps normal text with a check. Each mark span starts at
			// answer.length(), so the two spaces and the symbol take the symbol style.
			if (curQuestion.getSelectedIndex() == i && i == curQuestion.findAnswerIndex()) {
				
				String textAnswer = answer+"  ✓";
				SpannableString checkedAnswerSpan = new SpannableString(textAnswer);
				checkedAnswerSpan.setSpan(
						new TextAppearanceSpan(context,
								R.style.txtAnswerCorrect), 0, answer.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				checkedAnswerSpan.setSpan(
						new TextAppearanceSpan(context,
								R.style.symbolCorrect), answer.length(), textAnswer.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				
				rd.setText(checkedAnswerSpan, BufferType.SPANNABLE);
			} else if (curQuestion.getSelectedIndex() == i && i != curQuestion.findAnswerIndex()) {
				
				String textAnswer = answer+"  ✗";
				SpannableString checkedAnswerSpan = new SpannableString(textAnswer);
				checkedAnswerSpan.setSpan(
						new TextAppearanceSpan(context,
								R.style.txtAnswerNormalWrong), 0, answer.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				checkedAnswerSpan.setSpan(
						new TextAppearanceSpan(context,
								R.style.symbolWrong), answer.length(), textAnswer.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				
				rd.setText(checkedAnswerSpan, BufferType.SPANNABLE);
			}
			else if ( (curQuestion.getSelectedIndex() != i) && i == curQuestion.findAnswerIndex()) {
				String textAnswer = answer+"  ✓";
				SpannableString checkedAnswerSpan = new SpannableString(textAnswer);
				checkedAnswerSpan.setSpan(
						new TextAppearanceSpan(context,
								R.style.txtAnswerNormal), 0, answer.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				checkedAnswerSpan.setSpan(
						new TextAppearanceSpan(context,
								R.style.symbolCorrect), answer.length(), textAnswer.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				
				rd.setText(checkedAnswerSpan, BufferType.SPANNABLE);
			}
			
			if (curQuestion.getSelectedIndex() == i) {
				rd.setChecked(true);
			}
			// The buttons are disabled after the checked state is set, so the result can be viewed
			// but not changed.
			rd.setEnabled(false);
		}
	}

	
	/**
	 * Returns false when the input holds any character from the class of accented letters, and
	 * true otherwise. The pattern is compiled on every call. Any exception is swallowed, so a null
	 * input, which makes matcher throw, returns true.
	 */
	public static boolean isLatinOnly( String input){
		boolean flag=true;
		try{
			Pattern pe = Pattern.compile("[ÀÁÂÃÈÉÊÌÍÒÓÔÕÙÚĂĐĨŨƠàáâãèéêếìíòóôõùúăđĩũơƯĂẠẢẤẦẨẪẬẮẰẲẴẶẸẺẼỀỀỂưăạảấầẩẫậắằẳẵặẹẻẽềềểỄỆỈỊỌỎỐỒỔỖỘỚỜỞỠỢỤỦỨỪễệỉịọỏốồổỗộớờởỡợụủứừỬỮỰỲỴÝỶỸửữựỳỵỷỹ]");
			Matcher mr = pe.matcher(input);
			if(mr.find())
				flag=false;
		}catch(Exception ex){}
		return flag;
	}
	
	/**
	 * Formats as H:MM:SS without wrapping hours. Each field subtracts the whole larger units:
	 * 3,725,000 ms gives 1 hour, 62 - 60 = 2 minutes and 3725 - 3720 = 5 seconds, so "1:02:05".
	 */
	public static String formatDuration(long millis){
		return String.format("%d:%02d:%02d", 
			    TimeUnit.MILLISECONDS.toHours(millis),
			    TimeUnit.MILLISECONDS.toMinutes(millis) - 
			    TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millis)),
			    TimeUnit.MILLISECONDS.toSeconds(millis) - 
			    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
			);
	}

	//Check to see if we're online.
	public static boolean isNetworkConnected(Context context) {
		// A null active network means no default network, and the method returns false before
		// isConnected is reached.
		ConnectivityManager cm = (ConnectivityManager)
		    context.getSystemService(Context.CONNECTIVITY_SERVICE);
		
		return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
	}

	/**
	 * Whitespace-only text counts as blank, so "  " gives false.
	 */
	public static boolean isNotBlank(String result) {
		return result != null && result.trim().length() > 0;
	}
	
	public static boolean fileExists(String urlString){
		File file = new File(URI.create(urlString).getPath());
		return file.exists();
	}

	/**
	 * Returns the DownloadManager status code of the first matching row.
	 */
	public static int getDownloadStatus(Context context, long downloadId) {
		DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
	    Query query = new Query();
	    query.setFilterById(downloadId);
	    try (Cursor c = dm.query(query)) {
	    	if (c.moveToFirst()) {
	    		int columnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
	    		return  c.getInt(columnIndex);
	    	}
	    }
	    
		// An unknown or removed download id reports STATUS_FAILED, the same as a real failure.
		return DownloadManager.STATUS_FAILED;
	}
	
	/**
	 * Opens a store search for all apps by one fixed publisher name.
	 */
	public static Intent createPublisherSearchIntent(){
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("market://search?q=pub:ExampleApps"));
		return intent;
	}
}

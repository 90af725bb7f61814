/*
 * Runs one practice quiz screen: a pager of question pages, audio controls shown only for
 * listening parts, a help popup, a question list dialog and a result panel. onCreate finds the
 * views and reads the practice type, then initViews starts the background quiz load and, for parts
 * 1 to 4, a 100 ms timer task. The flags isFinished, isSubmitted and playbackReleased decide what
 * the play, help and submit buttons do. submitQuiz scores every question, saves a percentage under
 * the practice id and slides up a pie-chart panel whose buttons lead to retry, review or leaving.
 */
package com.zallabex.english.practice.full;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.charts.PieChart;
import com.zallabex.english.practice.full.adapter.SectionPagerAdapter;
import com.zallabex.english.practice.full.model.Question;
import com.zallabex.english.practice.full.model.Section;
import com.zallabex.english.practice.full.fragment.BaseQuizFragment;
import com.zallabex.english.practice.full.fragment.ResultChartHelper;
import com.zallabex.english.practice.full.monetization.ActivityTransitions;
import com.zallabex.english.practice.full.monetization.AdsManager;
import com.zallabex.english.practice.full.monetization.AppUtils;
import com.zallabex.english.practice.full.monetization.InAppBilling;
import com.zallabex.english.practice.full.monetization.PrefsUtil;
import com.zallabex.english.practice.full.widget.QuestionListDialog;

import java.util.ArrayList;
import java.util.Timer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class DoQuizActivity extends FragmentActivity {

	/**
	 * Both counts are reset and recounted by submitQuiz, and showQuizDialog passes them to the
	 * dialog's stats.
	 */
	int correctCount = 0;
	int wrongCount = 0;
	/**
	 * The dialog is created once and reused on later openings; only its showResults flag and stats
	 * are refreshed each time.
	 */
	QuestionListDialog resultDialog;
	/**
	 * showQuizDialog clears and refills this list rather than replacing it, so the list first
	 * handed to the dialog stays the one filled here.
	 */
	private ArrayList<Question> answerList;

	private ActionBar actionBar;
	
	private View actionBarView;
	
	
	
	private MediaPlayer secondaryPlayer;

	String practiceId;
	/**
	 * The first back press only warns; submitQuiz sets this to true so that a single press leaves
	 * after submitting.
	 */
	private boolean backPressedOnce = false;

	int lastPosition = -1;
	private InAppBilling resultHelper;
	private AdsManager adManager;

	private Timer timer;
	int questionCount;
	private PrepareAudioTask audioTask;
	/**
	 * Set when togglePlayback releases the player after the quiz finishes; the next play tap then
	 * reloads the audio instead of toggling it.
	 */
	boolean playbackReleased = false;
	boolean isStarted = false;
	public boolean isFinished = false;
	public boolean isSubmitted = false;

	Activity activity;
	

	/**
	 * Checked for the substrings part_1 to part_7, which choose the audio, help and scoring
	 * branches.
	 */
	public String practiceType = "";

	public Section quizSet;
	/**
	 * Pages are indexed into questions when it is set, otherwise into questionGroups.
	 */
	public ArrayList<Section> questionGroups;

	public ArrayList<Question> questions;

	MediaPlayer mediaPlayer;

	public Button quizButton;

	TextView currentTimeView;
	TextView totalTimeView;
	View playButton;
	DiscreteSeekBar seekBar;

	View progressBar;

	ViewPager pager;

	SectionPagerAdapter pagerAdapter;
	View nextButton;
	View previousButton;

	/**
	 * Every result is forwarded to the billing helper, which initResultHelper creates during
	 * onCreate.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		super.onActivityResult(requestCode, resultCode, data);
		resultHelper.handleResult(requestCode, resultCode, data);
	};

	@Override
	public void onBackPressed() {
		// Two-step exit: the first press shows a toast, and the second leaves and may show a
		// cached interstitial ad.
		if (backPressedOnce == false) {
			Toast.makeText(this, "Press again to exit!", Toast.LENGTH_SHORT)
					.show();
			backPressedOnce = true;
		} else {
			super.onBackPressed();
			ActivityTransitions.transitionBack(this);
			if (adManager != null)
				adManager.showCachedInterstitial();
		}

	};

	/**
	 * Routes taps by view id.
	 */
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btnPlay:
			// After the player has been released, a tap loads the audio again instead of toggling
			// it.
			if (playbackReleased) {
				startAudioLoad();
				return;
			}
			// Toggles between pause and play and swaps the icon; if there is no player yet,
			// nothing happens.
			if (mediaPlayer != null) {
				if (mediaPlayer.isPlaying()) {
					mediaPlayer.pause();
					playButton.setBackgroundResource(R.drawable.bg_play);
					return;
				}
				mediaPlayer.start();
				playButton.setBackgroundResource(R.drawable.bg_pause);
				return;
			}

			break;
		case R.id.previous:
			// ViewPager clamps the index, so stepping before the first page or past the last one
			// stays on that page.
			pager.setCurrentItem(pager.getCurrentItem() - 1);
			break;
		case R.id.next:
			pager.setCurrentItem(pager.getCurrentItem() + 1);
			break;
		case R.id.helps:
			// Help is blocked after submitting.
			if (isSubmitted)
				return;
			showHelpDialog();
			break;
		case R.id.submit:
			// Once the quiz is finished, the submit button acts as back.
			if (isFinished) {
				onBackPressed();
				return;
			}
			if (isSubmitted)
				return;
			submitQuiz();
			break;
		case R.id.btnQuiz:
			showQuizDialog();
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.doquiz_activity);
		nextButton = findViewById(R.id.next);
		previousButton = findViewById(R.id.previous);
		pager = (ViewPager) findViewById(R.id.pager);
		quizButton = (Button) findViewById(R.id.btnQuiz);
		seekBar = (DiscreteSeekBar) findViewById(R.id.seekBar);
		currentTimeView = (TextView) findViewById(R.id.txtTimeCurr);
		totalTimeView = (TextView) findViewById(R.id.txtTimeTotal);
		playButton = findViewById(R.id.btnPlay);
		progressBar = findViewById(R.id.progressBar);
		actionBarView = findViewById(R.id.actionbarView);
		// Read before initViews and setupActionBar, because both branch on it.
		practiceType = ListLessonsActivity.lessonTitle;
		practiceId = getIntent().getStringExtra("practice id");
		activity = this;
		initViews();
		initResultHelper();
		setupActionBar();
	}

	@Override
	protected void onDestroy() {
		// Both players are released and the timer is cancelled so that its task stops running
		// after the screen is gone.
		super.onDestroy();
		questions = null;
		if (mediaPlayer != null)
			mediaPlayer.release();
		if (secondaryPlayer != null)
			secondaryPlayer.release();
		secondaryPlayer = null;
		mediaPlayer = null;

		if (timer != null) {
			timer.cancel();
			timer = null;

		}

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * For grouped pages the label spans the group's questions; for example, with group sizes 3 and
	 * 4, position 1 gives temp 3 and the label "Ques 4-7".
	 */
	void updateQuestionNumber(int position) {
		if (questions!=null) {
			quizButton.setText("Ques " + (position + 1));
		} else if (questionGroups!=null) {
			// Number of questions in all groups before this page
			int temp=0;
			for (int i = 0; i <=position-1; i++) {
				temp+=questionGroups.get(i).questions.size();
			}
			quizButton.setText("Ques " + (temp + 1) + "-"
					+ (questionGroups.get(position).questions.size()+temp));
		}
		refreshPage(position);
	}

	private void refreshPage(int position) {
		// instantiateItem returns the page's fragment, reusing an existing one, so the saved
		// answers are applied again to the visible page.
		BaseQuizFragment quizFragment=(BaseQuizFragment)pagerAdapter.instantiateItem(pager, position);
		if (quizFragment!=null) {
			quizFragment.restoreAnswers();
		}
	}

	private void initResultHelper() {
		resultHelper = new InAppBilling(this, new PurchaseCallback(this));
	}

	private void initViews() {
		AdsManager.showBanner(this, findViewById(R.id.view_ad));
		adManager = AdsManager.getInstance(getApplicationContext());
		pager.setOnPageChangeListener(new DoQuizPageChangeListener(this));
		seekBar.setOnProgressChangeListener(new SeekBarChangeListener(this));
		timer = new Timer();
		// Only parts 1 to 4 have audio; the timer task runs every 100 ms with no initial delay,
		// and for other parts the player views are hidden.
		if (practiceType.contains("part_1")
				|| practiceType.contains("part_2")
				|| practiceType.contains("part_3")
				|| practiceType.contains("part_4")) {
			timer.scheduleAtFixedRate(new PlaybackTimerTask(this), 0, 100);

		} else {
			findViewById(R.id.play_header).setVisibility(View.GONE);
			findViewById(R.id.parentPlay).setVisibility(View.GONE);

		}
		// The quiz data is loaded off the main thread on an executor from AppUtils.
		new QuizLoadTask(this).executeOnExecutor(AppUtils.createExecutor(),
				new Object());
	}

	/**
	 * After finishing, the player is released and playback is marked released; otherwise the audio
	 * is (re)loaded.
	 */
	final void togglePlayback() {
		if (isFinished) {
			playbackReleased = true;
			if (mediaPlayer != null) {
				mediaPlayer.release();
				mediaPlayer = null;
			}
			playButton.setBackgroundResource(R.drawable.bg_play);
		} else {
			startAudioLoad();
		}

	}

	private void setupActionBar() {
		actionBar = getActionBar();
		actionBar.hide();
		// Help is hidden for parts 5 to 7.
		if (practiceType.contains("part_5")
				|| practiceType.contains("part_6")
				|| practiceType.contains("part_7"))
			findViewById(R.id.helps).setVisibility(View.GONE);
	}

	final void startAudioLoad() {
		// Each load creates its own executor; shutdown still lets the submitted task run, then
		// lets the pool's threads end.
		audioTask = new PrepareAudioTask(this);		
		 BlockingQueue<Runnable> jobQueue = new
		 LinkedBlockingQueue<Runnable>(200);
		 ExecutorService executor = new ThreadPoolExecutor(500, 1000, 10L,
		 TimeUnit.SECONDS, jobQueue);
		 audioTask.executeOnExecutor(executor, new Object());
		 executor.shutdown();
	}

	private void showHelpDialog() {
		Dialog helpDialog = new Dialog(this);
		helpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		View content = getLayoutInflater().inflate(R.layout.popup_help_layout,
				null);
		TextView help = (TextView) content.findViewById(R.id.webView);
		int position = pager.getCurrentItem();
		// The text shown is the explanation for the current page, from the question list or the
		// question group.
		String expl = null;
		if (questions!=null) {
			expl=questions.get(position).explanation;
			if (expl == null) {
				expl = "";
			}
			// Without an explanation, list the answer options instead
			if (expl == null || expl.trim().length() <= 0) {

				if (practiceType.contains("part_1")) {
					expl += "<br>";
					for (int i = 0; i <= 3; i++) {
						// Index 0 gives A and index 3 gives D.
						expl += (char) (i + 'A')
								+ " : "
								+ AppUtils.getAnswerText(i,
										questions.get(position));
						expl += "<br>";
					}

				} else if (practiceType.contains("part_2")) {
					expl += "<br>" + (position + 1) + ". "
							+ questions.get(position).getQuestion() + "<br>";
					for (int i = 0; i < 3; i++) {
						expl += (char) (i + 'A')
								+ " : "
								+ AppUtils.getAnswerText(i,
										questions.get(position));
						expl += "<br>";
					}
				}

			}
		}else {
			// Grouped pages use the group's explanation, and an empty string stands in when it is
			// null.
			expl = questionGroups.get(position).explanation;
		}
		if (expl == null) {
			expl = "";
		}
		// Scrolling handles long text, and Html.fromHtml turns the <br> tags into line breaks.
		help.setMovementMethod(new ScrollingMovementMethod());
		help.setText(Html.fromHtml(expl));
		Button cancel = (Button) content.findViewById(R.id.cancel);
		helpDialog.setContentView(content);
		helpDialog.show();
		cancel.setOnClickListener(new QuizDialogDismissListener(this,
				helpDialog));

	}
	
	/**
	 * Flattens the quiz into answerList and counts answered questions, meaning those whose
	 * selected index is not -1; for example, two groups of 3 and 4 questions with 5 answered give
	 * 7 entries and solved = 5.
	 */
	public void showQuizDialog() {
		if (answerList == null)
			answerList = new ArrayList<Question>();
		answerList.clear();
		int solved = 0;
		if (quizSet.groups!=null) {
			for (int i=0;i<quizSet.groups.size();i++) {
				Section section = quizSet.groups.get(i);
				ArrayList<Question> questionsOfGroup = section.questions;
				
				if (questionsOfGroup == null)
					continue;
				for (Question question : questionsOfGroup) {
					// position records the index i of the group or question that each entry came
					// from.
					question.position=i;
					if (question.getSelectedIndex() != -1)
						solved++;
					answerList.add(question);
				}
			}
		}else if (quizSet.questions!=null) {
			for (int i=0;i<quizSet.questions.size();i++) {
				Question question = quizSet.questions.get(i);
				
				question.position=i;
				if (question.getSelectedIndex() != -1)
					solved++;
				answerList.add(question);
			}
		}
		
		if (resultDialog == null)
			resultDialog = new QuestionListDialog(this,
					 answerList, false,
					new DoQuizPageSelectListener(this));
		// Answers are revealed in the dialog only after submitting or finishing.
		resultDialog.showResults = isFinished || isSubmitted;
		resultDialog.updateStats(solved, wrongCount, correctCount);
		resultDialog.show();

	}

	public void submitQuiz() {
		// Setting this flag means a single back press will leave the screen.
		backPressedOnce = true;
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer=null;
		}
		correctCount = 0;
		wrongCount = 0;
		isSubmitted = true;
		playButton.setBackgroundResource(R.drawable.bg_play);
	
		AppUtils.resultTotal = 0;
		// Parts 3, 4 and 7 are scored over the grouped questions, other parts over the flat list;
		// a selection equal to the answer index counts as correct, another selection as wrong, and
		// -1 as skipped.
		if (practiceType.contains("part_3")
				|| practiceType.contains("part_4")
				|| practiceType.contains("part_7")) {
			for (Section questionsOfGroup : questionGroups) {
				for (Question question : questionsOfGroup.questions) {
					AppUtils.resultTotal++;
					if (question.getSelectedIndex() == question.findAnswerIndex())
						correctCount++;
					else if (question.getSelectedIndex() != question
							.findAnswerIndex()
							&& question.getSelectedIndex() != -1)
						wrongCount++;

				}
			}
		} else {
			for (Question question : questions) {
				AppUtils.resultTotal++;
				if (question.getSelectedIndex() == question.findAnswerIndex())
					correctCount++;
				else if (question.getSelectedIndex() != question
						.findAnswerIndex() && question.getSelectedIndex() != -1)
					wrongCount++;
			}
		}

		// The stored score is an integer percentage; for example, 7 correct of 10 stores 70.
		PrefsUtil.setIntPref(this, practiceId, correctCount * 100
				/ AppUtils.resultTotal);
		Button submitBtn = (Button) actionBarView.findViewById(R.id.submit);
		FrameLayout resultLayout = (FrameLayout) findViewById(R.id.resultLayout);
		View chartLayout = getLayoutInflater().inflate(
				R.layout.pie_chart_layout, null);
		TextView skipped = (TextView) chartLayout.findViewById(R.id.skipped);
		TextView wrong = (TextView) chartLayout.findViewById(R.id.wrong);
		TextView correct = (TextView) chartLayout.findViewById(R.id.correct);
		Button retry = (Button) chartLayout.findViewById(R.id.btnRetry);
		Button ok = (Button) chartLayout.findViewById(R.id.btnOk);
		Button review = (Button) chartLayout.findViewById(R.id.btnReview);
		// Skipped is whatever is neither correct nor wrong; for example, 10 - 7 - 2 = 1.
		skipped.setText("-  " + (AppUtils.resultTotal - correctCount - wrongCount));
		wrong.setText("-  " + wrongCount);
		correct.setText("-  " + correctCount);
		correct.setTextColor(Color.BLUE);
		// Retry and review both receive the result panel and the submit button so they can slide
		// the panel away and update the button.
		retry.setOnClickListener(new SubmitSlideDownListener(this, resultLayout,
				submitBtn));
		ok.setOnClickListener(new BackClickListener(this));
		review.setOnClickListener(new FinishSlideDownListener(this,
				resultLayout, submitBtn));

		ResultChartHelper resultChartHelper = new ResultChartHelper(
				(PieChart) chartLayout.findViewById(R.id.chart1), wrongCount,
				correctCount, this);
		// Old content is removed first, so submitting again shows a single chart.
		resultLayout.removeAllViews();
		resultLayout.addView(chartLayout);
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_up);
		resultLayout.clearAnimation();
		resultLayout.startAnimation(animation);
		quizButton.setText("DETAILS");
	}

}

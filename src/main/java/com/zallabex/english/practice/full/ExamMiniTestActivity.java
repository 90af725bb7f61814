/*
 * Runs the one-hour mini test on top of BaseExamActivity, which supplies the shared fields this
 * class reads and sets (timerView, viewPager, seekBar, mediaPlayer, paused, finished,
 * audioFailed). onCreate wires the pager, seek bar, a 100 ms timer task and the image loader.
 * Start then reveals the content and runs LoadTestTask, and Submit grades through
 * countCorrectAnswers. That method saves the raw listening and reading counts and slides up a
 * pie-chart result panel. When audio has failed, the Play button calls startAudioLoad to try the
 * load again.
 */
package com.zallabex.english.practice.full;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.github.mikephil.charting.charts.PieChart;
import com.zallabex.english.practice.full.fragment.ExamSectionFragment;
import com.zallabex.english.practice.full.fragment.ResultChartHelper;
import com.zallabex.english.practice.full.monetization.AppUtils;
import com.zallabex.english.practice.full.monetization.PrefsUtil;

import java.util.Timer;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ExamMiniTestActivity extends BaseExamActivity implements View.OnClickListener {
	/**
	 * Test length in milliseconds: 60 * 60 * 1000 = 3,600,000, formatted into timerView before the
	 * timer starts.
	 */
	final int durationMillis = 60 * 60 * 1000;// 1h
	/**
	 * Holds the most recent audio load task; each startAudioLoad call replaces it.
	 */
	private MiniTestAudioLoadTask loadTask;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupViews();
		hideActionBar();
	}

	private void setupViews() {
		// Hiding the instruction here means the first Next press already pages, and btnQuiz waits
		// only for btnStart to be gone.
		findViewById(R.id.instruction).setVisibility(View.GONE);
		timerView.setText(AppUtils.formatDuration(durationMillis));
		viewPager.setOffscreenPageLimit(3);
		viewPager.setOnPageChangeListener(new MiniTestPageChangeListener(this));
		seekBar.setOnProgressChangeListener(new ExamMiniTestSeekListener(this));
		seekBar.setEnabled(false);
		timer = new Timer();
		// Runs MiniTestTimerTask at once and then every 100 ms on the Timer's own background
		// thread, not the UI thread.
		timer.scheduleAtFixedRate(new MiniTestTimerTask(this), 0, 100);
		imageLoader = ImageLoader.getInstance();
		imageLoader.init(ImageLoaderConfiguration.createDefault(this));
		final Drawable loadingImage = getResources().getDrawable(R.drawable.ic_photo_loading);
		// The same placeholder drawable covers loading, an empty URI and a failed load, and images
		// are cached in memory and on disk.
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(loadingImage).showImageForEmptyUri(loadingImage)
				.showImageOnFail(loadingImage).cacheInMemory(true).cacheOnDisk(true).build();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnSubmit:
			// Grading happens only after the test has started (btnStart gone) and while finished
			// is still false.
			if (findViewById(R.id.btnStart).getVisibility() == View.GONE && !finished) {
				countCorrectAnswers();
			}
			break;
		case R.id.btnStart:
			v.setVisibility(View.GONE);
			findViewById(R.id.rootView).setVisibility(View.VISIBLE);
			new LoadTestTask(this).executeOnExecutor(AppUtils.createExecutor(), new Object());
			break;
		case R.id.previous:
			viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
			break;
		case R.id.next:
			if (findViewById(R.id.instruction).getVisibility() != View.GONE) {
				findViewById(R.id.instruction).setVisibility(View.GONE);
			} else {
				viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
			}
			break;
		case R.id.btnPlay:
			// After a failed audio load, Play retries the load instead of toggling playback.
			if (audioFailed) {
				startAudioLoad();
				break;
			}
			if (mediaPlayer != null) {
				// The background shows the next action: the pause icon while audio plays, the play
				// icon while paused.
				if (mediaPlayer.isPlaying()) {
					mediaPlayer.pause();
					playButton.setBackgroundResource(R.drawable.bg_play);
				} else {
					mediaPlayer.start();
					playButton.setBackgroundResource(R.drawable.bg_pause);
				}
			}
			break;
		case R.id.btnQuiz:
			// The page selector opens only once the test has started and the instruction is
			// hidden.
			if (findViewById(R.id.instruction).getVisibility() == View.GONE && findViewById(R.id.btnStart).getVisibility() == View.GONE) {
				showPageSelector();
				break;
			}
			break;
		}
	}

	/**
	 * Sets paused and locks the answer choices on the page now shown; instantiateItem is used to
	 * reach that page's fragment through the pager adapter.
	 */
	final void submitCurrentItem() {
		paused = true;
		final ExamSectionFragment frag = (ExamSectionFragment) pagerAdapter.instantiateItem(viewPager, viewPager.getCurrentItem());
		if (frag != null) {
			frag.disableChoices();
		}
	}

	private void hideActionBar() {
		actionBar = getActionBar();
		actionBar.hide();
	}

	@Override
	public void countCorrectAnswers() {
		// The base class fills correctFirstSet and correctSecondSet, which are read below.
		super.countCorrectAnswers();
		if (mediaPlayer != null) {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.pause();
			}
			// Rewinds the recording and enables seeking so it can be replayed while reviewing.
			mediaPlayer.seekTo(0);
			seekBar.setEnabled(true);
		}
		playButton.setEnabled(true);
		// Static result ceiling read through AppUtils; the mini test uses 100 and keeps raw
		// counts, unlike the full test's scaled 990.
		AppUtils.resultTotal = 100;
		final int mark1 = this.correctFirstSet;
		final int mark2 = this.correctSecondSet;
		// Keys end in practiceId. For example, 20 listening and 25 reading correct store 45, 20
		// and 25.
		PrefsUtil.setIntPref(this, "totalScore_test_mini" + practiceId, mark1 + mark2);
		PrefsUtil.setIntPref(this, "totalScore_test_listening_mini" + practiceId, mark1);
		PrefsUtil.setIntPref(this, "totalScore_test_reading_mini" + practiceId, mark2);
		final FrameLayout resultLayout = (FrameLayout) findViewById(R.id.resultLayout);
		final View resultView = getLayoutInflater().inflate(R.layout.mini_test_pie_chart_layout, null);
		final TextView total = (TextView) resultView.findViewById(R.id.total);
		final TextView listening = (TextView) resultView.findViewById(R.id.listening);
		final TextView reading = (TextView) resultView.findViewById(R.id.reading);
		final Button btnReview = (Button) resultView.findViewById(R.id.btnReview);
		total.setText("-  " + (mark1 + mark2));
		listening.setText("-  " + mark1);
		reading.setText("-  " + mark2);
		resultView.findViewById(R.id.btnFinish).setOnClickListener(new MiniTestBackClickListener(this));
		btnReview.setOnClickListener(new SlideDownClickListener(this, resultLayout));
		final String[] xData = { "Reading", "Listening", "Skipped" };
		// Reading (mark2) is passed before listening (mark1), matching the order of xData.
		new ResultChartHelper((PieChart) resultView.findViewById(R.id.chart1), mark2, mark1, this, xData);
		// Clearing first keeps repeated submits from stacking result panels.
		resultLayout.removeAllViews();
		resultLayout.addView(resultView);
		final Animation showPopupAnim = AnimationUtils.loadAnimation(this, R.anim.slide_up);
		// Cancels any running animation so slide_up starts from its beginning.
		resultLayout.clearAnimation();
		resultLayout.startAnimation(showPopupAnim);
	}
	/**
	 * Each call builds a new pool (core 500, queue 200). shutdown right after submitting still
	 * lets the queued load run but rejects any further tasks on that pool.
	 */
	final void startAudioLoad() {
		loadTask = new MiniTestAudioLoadTask(this);
		final LinkedBlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<Runnable>(200);
		ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(500, 1000, 10, TimeUnit.SECONDS, taskQueue);
		loadTask.executeOnExecutor(threadPoolExecutor, new Object());
		threadPoolExecutor.shutdown();
	}
}

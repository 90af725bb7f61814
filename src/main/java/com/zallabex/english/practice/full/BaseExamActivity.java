/*
 * Base screen for an exam made of listening sections followed by reading sections. onCreate binds
 * the pager, navigation buttons, audio controls and timer label, and reads the practice id from
 * the launching intent; examData, pagerAdapter and pageTitles are filled elsewhere.
 * countCorrectAnswers scores both section lists once the test ends. showPageSelector flattens
 * every question into one list and opens a dialog for jumping to a page. Listener classes read and
 * write the many public fields directly, and onDestroy releases the player and cancels the timer.
 */
package com.zallabex.english.practice.full;

import android.app.ActionBar;
import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zallabex.english.practice.full.adapter.MiniTestPagerAdapter;
import com.zallabex.english.practice.full.fragment.BaseQuizFragment;
import com.zallabex.english.practice.full.model.Exercise;
import com.zallabex.english.practice.full.model.Question;
import com.zallabex.english.practice.full.model.Section;
import com.zallabex.english.practice.full.monetization.AdsManager;
import com.zallabex.english.practice.full.monetization.ActivityTransitions;

import java.util.ArrayList;
import java.util.Timer;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class BaseExamActivity extends android.support.v4.app.FragmentActivity {
    public ViewPager viewPager;
    public Timer timer;
    public String practiceTitle = "";
    public ArrayList<Question> questions;
    public DisplayImageOptions displayOptions = null;
    public ImageLoader imageLoader;
    public MiniTestPagerAdapter pagerAdapter;
    /**
     * The default is replaced in onCreate by the intent extra, which is null when the extra is
     * absent.
     */
    public String practiceId = "1";
    public View nextButton, previousButton;
    public DiscreteSeekBar seekBar;
    public TextView currentTimeView, totalTimeView, timerView;
    public View playButton, progressBar, loadingView;
    public MediaPlayer mediaPlayer;
    public int questionCount, pageIndex;
    public Button quizButton;
    public ArrayList<String> pageTitles;
    public Activity context;
    /**
     * Together with finished, this makes the page selector dialog show results.
     */
    public boolean reviewMode = false;
    public Exercise examData;
    public com.zallabex.english.practice.full.widget.QuestionListDialog pageSelectDialog;
    public boolean paused = false, finished = false;
    /**
     * The first count covers listening sections and the second covers reading sections;
     * answeredCount counts questions whose selection is not -1.
     */
    public int correctFirstSet = 0, correctSecondSet = 0, answeredCount = 0;
    /**
     * The first back press only arms this flag. countCorrectAnswers sets it, so after the test
     * ends a single press leaves.
     */
    public boolean exitPending = false;
    public ActionBar actionBar;
    public AdsManager adManager;

    public int lastPosition = -1;
    public int elapsedMs = 0;
    public boolean audioFailed = false;
    public boolean playing = false;
    public boolean skipAutoStart = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adManager = AdsManager.getInstance(getApplicationContext());
        setContentView(R.layout.exam_test_activity);

        nextButton = findViewById(R.id.next);
        previousButton = findViewById(R.id.previous);

        viewPager = (ViewPager) findViewById(R.id.pager);

        seekBar = (DiscreteSeekBar) findViewById(R.id.seekBar);
        currentTimeView = (TextView) findViewById(R.id.txtTimeCurr);
        totalTimeView = (TextView) findViewById(R.id.txtTimeTotal);
        playButton = findViewById(R.id.btnPlay);

        progressBar = findViewById(R.id.progressBar);
        timerView = (TextView) findViewById(R.id.testTime);
        quizButton = (Button) findViewById(R.id.btnQuiz);
        loadingView = findViewById(R.id.progressLoading);

        context = this;

        // getStringExtra returns null if the launching intent has no "practice id" extra.
        practiceId = getIntent().getStringExtra("practice id");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The player is released and the field set to null, so listeners that null-check
        // mediaPlayer skip it afterwards.
        if(mediaPlayer != null){
            mediaPlayer.release();
        }
        mediaPlayer = null;
        if(timer != null){
            // Cancelling stops any scheduled timer tasks from running after the activity is gone.
            timer.cancel();
            timer = null;
        }
    }

    public void refreshPage(int index){
        // The adapter is asked for the fragment at index, which must be a BaseQuizFragment, and
        // that fragment re-applies its stored answers.
        BaseQuizFragment fragment = (BaseQuizFragment) pagerAdapter.instantiateItem(viewPager, index);
        if(fragment != null){
            fragment.restoreAnswers();
        }

    }

    // Marks the test as finished and counts correct answers per section set
    public void countCorrectAnswers(){
        // A question counts as correct when its selected index equals its answer index. For
        // example, if 2 of 3 listening questions match, correctFirstSet becomes 2. Setting
        // exitPending lets the next back press exit without the toast.
        finished = true;
        exitPending = true;
        correctFirstSet = 0;
        correctSecondSet = 0;
        for(Section item: examData.listenItems){
            for(Question question: item.questions){
                if(question.getSelectedIndex() == question.findAnswerIndex()){
                    correctFirstSet++;
                }
            }
        }

        for(Section item: examData.readItems){
            for(Question question: item.questions){
                if(question.getSelectedIndex() == question.findAnswerIndex()){
                    correctSecondSet++;
                }
            }
        }
    }

    /**
     * The question list object is cleared and refilled rather than replaced. Each question's
     * position is the page index of its section, not its own index.
     */
    public void showPageSelector(){
        if(questions == null){
            questions = new ArrayList<>();
        }
        questions.clear();
        answeredCount = 0;
        // Listening section i maps to page i, and every question inside it gets that page.
        for(int i = 0; i < examData.listenItems.size(); i++){
            Section section = examData.listenItems.get(i);
            for(Question question: section.questions){
                question.position = i;
                if(question.getSelectedIndex() != -1){
                    answeredCount++;
                }
            }
            questions.addAll(section.questions);
        }

        // Reading pages follow the listening pages
        int offset = examData.listenItems.size();
        // With 2 listening sections, reading section 0 maps to page 2.
        for(int i = 0; i < examData.readItems.size(); i++){
            Section section = examData.readItems.get(i);

            for(Question question: section.questions){
                question.position = i + offset;
                if(question.getSelectedIndex() != -1){
                    answeredCount++;
                }
            }
            questions.addAll(section.questions);
        }
        // The dialog is built once, on first use, with this list and a listener that jumps the
        // pager.
        if(pageSelectDialog == null){
            pageSelectDialog = new com.zallabex.english.practice.full.widget.QuestionListDialog(this, questions, true, new ExamPageSelectListener(this));
        }
        pageSelectDialog.showResults = reviewMode || finished;
        // The arguments are passed in this order: answered count, reading correct, then listening
        // correct.
        pageSelectDialog.updateStats(answeredCount, correctSecondSet, correctFirstSet);
        pageSelectDialog.show();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The action bar home button is routed through the same two-press back logic.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if(!exitPending){
            Toast.makeText(this, "Press again to exit!", Toast.LENGTH_SHORT).show();
            exitPending = true;
        } else {
            // The second press finishes normally, plays the back transition and shows a cached
            // interstitial ad if the ads manager exists.
            super.onBackPressed();
            ActivityTransitions.transitionBack(this);
            if(adManager != null){
                adManager.showCachedInterstitial();
            }
        }
    }
}

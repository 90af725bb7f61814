/*
 * Drives the full-test and mini-test exam screens from end to end: opening a test from the main
 * grid, starting it, answering, jumping between pages, submitting, reading the score tiles and
 * reviewing. Audio works only because addAudio registers media info for each file's URL with
 * ShadowMediaPlayer before a screen loads it. The helpers follow the order a user would:
 * openFromGrid picks a drawer section and then a tile, start presses the start button and waits
 * until pages and playing audio exist, and answerFirstRight clicks the option at a question's
 * answer index. One test checks that download status queries close the cursors they open.
 */
package com.zallabex.english.practice.full;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.support.v4.view.ViewPager;

import com.zallabex.english.practice.full.adapter.FullTestListAdapter;
import com.zallabex.english.practice.full.adapter.MiniTestListAdapter;
import com.zallabex.english.practice.full.model.Question;
import com.zallabex.english.practice.full.monetization.AppUtils;
import com.zallabex.english.practice.full.monetization.PrefsUtil;
import com.zallabex.english.practice.full.widget.MaterialTabHost;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ExamTest {
    /**
     * Registers a 60-second duration under the URL that Section.getAudioUrl builds, which is
     * resourceServer, then data/resource/, then the file name. Without it the shadow player has no
     * media for that source.
     */
    private static void addAudio(String file) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AppUtils.resourceServer + "data/resource/" + file),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    /** Opens test number from the grid of the drawer section, as a user does. */
    private static Intent openFromGrid(String section, int number) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each idle runs the tasks posted to the main looper, so the drawer, its fragment and the
        // grid are in place before the next click.
        shadowOf(Looper.getMainLooper()).idle();
        Views.click(main, section);
        shadowOf(Looper.getMainLooper()).idle();
        ((GridView) main.findViewById(R.id.gridView)).performItemClick(null, number - 1, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the intent that MainActivity started for the tile instead of launching it, so
        // the caller can check its extras and build the exam screen from it.
        return shadowOf(main).getNextStartedActivity();
    }

    private static <T extends BaseExamActivity> T start(Class<T> type, Intent intent) {
        T exam = Robolectric.buildActivity(type, intent).setup().get();
        exam.findViewById(R.id.btnStart).performClick();
        // The pages and the player exist only some time after the start click, so checking them
        // straight away could find nulls; the wait covers both and also waits for playback to
        // begin.
        Views.waitFor(() -> exam.pagerAdapter != null && exam.mediaPlayer != null && exam.mediaPlayer.isPlaying());
        return exam;
    }

    /** Answers the first question of the page shown right. */
    private static void answerFirstRight(BaseExamActivity exam, Question question) {
        // Views.choice finds the radio button at that index on the page currently shown, so the
        // question must be on that page.
        Views.choice(exam, question.findAnswerIndex()).performClick();
    }

    @Test
    public void fullTestRunsPlaysScoresOutOf990AndReviews() {
        addAudio("full_test_1.wav");
        Intent intent = openFromGrid("Full Test", 1);
        // The grid passes the test number as a string extra under "practice id".
        assertEquals("1", intent.getStringExtra("practice id"));
        ExamTestActivity exam = start(ExamTestActivity.class, intent);
        WebView instruction = (WebView) exam.findViewById(R.id.instruction);
        // The instruction HTML is loaded with the resource server as its base URL, so its relative
        // data/resource/images/ paths resolve against that server.
        assertEquals(AppUtils.resourceServer, shadowOf(instruction).getLastLoadDataWithBaseURL().baseUrl);
        assertTrue(shadowOf(instruction).getLastLoadDataWithBaseURL().data.contains("data/resource/images/"));
        // The button label gives the range of questions on the current page; the first page covers
        // questions 1 and 2.
        assertEquals("Ques 1-2", exam.quizButton.getText().toString());

        Views.waitFor(() -> exam.elapsedMs >= 1000);
        // One second into the two-hour full test, the countdown reads 2:00:00 minus 1 s, which is
        // 1:59:59.
        assertEquals("1:59:59", exam.timerView.getText().toString());
        exam.findViewById(R.id.next).performClick();
        // Leaving the first page hides the instruction.
        assertEquals(View.GONE, instruction.getVisibility());
        answerFirstRight(exam, exam.examData.listenItems.get(0).questions.get(0));

        exam.findViewById(R.id.btnQuiz).performClick();
        ListView pages = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listview_question);
        // Row 8 is question 9, counting from zero. It lies on page 4, counting from zero, which is
        // labelled Ques 9-10.
        pages.performItemClick(null, 8, 0);
        assertEquals(4, exam.viewPager.getCurrentItem());
        assertEquals("Ques 9-10", exam.quizButton.getText().toString());
        // The page reached by that jump shows the first reading group, so this second right answer
        // is a reading answer.
        answerFirstRight(exam, exam.examData.readItems.get(0).questions.get(0));

        // Paused audio is rewound for the review, and its seek bar freed.
        exam.findViewById(R.id.btnPlay).performClick();
        // A position past zero shows that the audio had played before the play button paused it.
        assertTrue(exam.mediaPlayer.getCurrentPosition() > 0);
        exam.findViewById(R.id.btnSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the submit, the paused audio has been rewound to position 0 and the seek bar is
        // enabled for the review.
        assertEquals(0, exam.mediaPlayer.getCurrentPosition());
        assertTrue(exam.seekBar.isEnabled());
        View result = exam.findViewById(R.id.resultLayout);
        // One right listening answer and one right reading answer give 5 points each, so the total
        // is 10. The reading score is saved under totalScore_test_reading followed by the test
        // number.
        assertEquals("-  10", Views.text(result, R.id.total));
        assertEquals("-  5", Views.text(result, R.id.listening));
        assertEquals(5, PrefsUtil.getIntPref(exam, "totalScore_test_reading1"));
        FullTestListAdapter grid = new FullTestListAdapter(exam);
        View tile = grid.getView(0, null, null);
        // The tile for test 1 reads its saved total and shows it out of 990.
        assertEquals("10/990", Views.text(tile, R.id.score));
        // The tile recycled for an untaken test shows none of test 1's scores.
        grid.getView(1, tile, null);
        // Passing test 1's tile back in as convertView checks that getView resets every field for
        // a test with no saved score: "-" for the total and "0" for each part.
        assertEquals("-/990", Views.text(tile, R.id.score));
        assertEquals("0", Views.text(tile, R.id.listening));
        assertEquals("0", Views.text(tile, R.id.reading));

        result.findViewById(R.id.btnReview).performClick();
        // Advancing the looper by a second lets the delayed tasks posted by the review button run
        // before the review state is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(exam.reviewMode);
        assertEquals(0, exam.viewPager.getCurrentItem());
        RadioButton chosen = Views.choice(exam, exam.examData.listenItems.get(0).questions.get(0).findAnswerIndex());
        // In review, the earlier answer stays checked but can no longer be changed, and its label
        // ends with a check mark because it was right.
        assertTrue(chosen.isChecked() && !chosen.isEnabled());
        assertTrue(chosen.getText().toString().endsWith("\u2713"));
    }

    @Test
    public void fullTestTranscriptShowsEachPartOnItsTab() {
        addAudio("full_test_2.wav");
        // Test 2 is built straight from an intent carrying "practice id", without going through
        // the grid.
        ExamTestActivity exam = start(ExamTestActivity.class, new Intent().putExtra("practice id", "2"));
        exam.findViewById(R.id.btnSubmit).performClick();
        // Submitting with nothing answered and then pressing retry brings up the transcript pager,
        // whose first page includes the first listening group's lesson name.
        exam.findViewById(R.id.btnRetry).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View pager = exam.findViewById(R.id.transcript_pager);
        assertTrue(Views.text(pager, R.id.explain).contains(exam.examData.listenItems.get(0).lessonName));

        // Robolectric's TabHost gives every tab the tag "0", which would send the pager back to
        // page 0; so the tabs' own listener is left out and the page is picked on the pager,
        // which moves the tab.
        MaterialTabHost tabs = (MaterialTabHost) exam.findViewById(R.id.tab_host);
        // With the listener removed, tab changes no longer move the pager, but the pager still
        // moves the tab, and that link is what this test checks.
        tabs.setOnTabChangedListener(null);
        ((ViewPager) pager).setCurrentItem(6);
        // Page 6, counting from zero, is the seventh page, and it selects the seventh tab.
        assertEquals(6, tabs.getCurrentTab());
        String part7 = Views.text(pager, R.id.explain);
        // The third reading group is the part 7 group. Its page starts with the group's lesson
        // name and contains the first question's explanation with HTML tags stripped.
        assertTrue(part7, part7.startsWith(exam.examData.readItems.get(2).lessonName));
        assertTrue(part7.contains(exam.examData.readItems.get(2).questions.get(0).explanation.replaceAll("<[^>]+>", "")));
    }

    @Test
    public void downloadQueriesCloseTheirCursors() {
        List<Cursor> cursors = new ArrayList<>();
        // Every getSystemService call returns the fake DownloadManager, whatever service name is
        // asked for.
        Context context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public Object getSystemService(String name) {
                return new DownloadManager(this) {
                    @Override
                    public Cursor query(Query query) {
                        MatrixCursor cursor = new MatrixCursor(new String[] { COLUMN_STATUS });
                        // Only the first query gets a status row; each later query returns an
                        // empty cursor.
                        if (cursors.size() == 0) {
                            cursor.addRow(new Object[] { STATUS_SUCCESSFUL });
                        }
                        cursors.add(cursor);
                        return cursor;
                    }
                };
            }
        };
        // A row with STATUS_SUCCESSFUL is reported as it stands, while the empty second cursor
        // must be reported as STATUS_FAILED.
        assertEquals(DownloadManager.STATUS_SUCCESSFUL, AppUtils.getDownloadStatus(context, 1));
        assertEquals(DownloadManager.STATUS_FAILED, AppUtils.getDownloadStatus(context, 2));
        // Both paths, the row found and no row, must close their cursor.
        assertTrue(cursors.get(0).isClosed() && cursors.get(1).isClosed());
    }

    @Test
    public void miniTestPlaysEachListeningPageCountsAnHourAndScoresOutOf100() {
        // A mini test plays audio for each listening page, so each file it loads is registered
        // here.
        addAudio("mini_p1.wav");
        addAudio("mini_p2.wav");
        Intent intent = openFromGrid("Mini Test", 2);
        ExamMiniTestActivity exam = start(ExamMiniTestActivity.class, intent);
        // Unlike the full test, the mini test shows no instruction and starts with the play button
        // disabled.
        assertEquals(View.GONE, exam.findViewById(R.id.instruction).getVisibility());
        assertFalse(exam.playButton.isEnabled());
        // The first page's heading is "Question 1 : " followed by the part 1 instruction text.
        assertEquals("Question 1 : " + exam.getString(R.string.question_part1),
                Views.text(exam.findViewById(R.id.pager), R.id.question));
        Views.waitFor(() -> exam.elapsedMs >= 1000);
        // The mini test counts down from one hour, so after one second it reads 0:59:59.
        assertEquals("0:59:59", exam.timerView.getText().toString());
        answerFirstRight(exam, exam.examData.listenItems.get(0).questions.get(0));

        // Takes a snapshot of the live threads before moving on, so that any pool thread started
        // by the next page's audio loader can be told apart from threads that already existed.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        exam.findViewById(R.id.next).performClick();
        Views.waitFor(() -> exam.mediaPlayer.isPlaying());
        // The page's audio loader leaves no pool thread behind.
        Views.waitFor(() -> Thread.getAllStackTraces().keySet().stream()
                .allMatch(thread -> before.contains(thread) || !thread.getName().startsWith("pool-")));
        // The next button moved from page 0 to page 1, and that page's audio is playing.
        assertEquals(1, exam.viewPager.getCurrentItem());
        // Page 5 shows the second reading group, so the answer below is a reading answer.
        exam.viewPager.setCurrentItem(5);
        answerFirstRight(exam, exam.examData.readItems.get(1).questions.get(0));

        exam.findViewById(R.id.btnSubmit).performClick();
        // One right listening answer and one right reading answer give a total of 2. The listening
        // part saves 1 under totalScore_test_listening_mini followed by the test number.
        assertEquals("-  2", Views.text(exam.findViewById(R.id.resultLayout), R.id.total));
        assertEquals(1, PrefsUtil.getIntPref(exam, "totalScore_test_listening_mini2"));
        MiniTestListAdapter grid = new MiniTestListAdapter(exam);
        View tile = grid.getView(1, null, null);
        // Mini test 2 is position 1 on the grid, and its total is shown out of 100.
        assertEquals("2/100", Views.text(tile, R.id.score));
        grid.getView(0, tile, null);
        // Test 2's tile, passed back in for untaken test 1, must show both part scores reset to 0.
        assertEquals("0", Views.text(tile, R.id.listening));
        assertEquals("0", Views.text(tile, R.id.reading));

        exam.findViewById(R.id.btnReview).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(exam.reviewMode);
        // In review, the first page keeps its "Question 1 : " heading and shows the first
        // explanation block.
        assertTrue(Views.text(exam.findViewById(R.id.pager), R.id.question).startsWith("Question 1 : "));
        assertEquals(View.VISIBLE, exam.findViewById(R.id.pager).findViewById(R.id.explain_1).getVisibility());
    }
}

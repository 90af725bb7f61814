/*
 * Exercises the practice path: the part grid, the lesson list and the quiz screen. openLesson sets
 * the static ListLessonsActivity.lessonTitle, as the lesson list does, then builds DoQuizActivity
 * from a "practice id" intent and waits for its pager adapter. The tests cover scoring and saving
 * a lesson, part 1 audio and the help dialog, the failure and reload of audio, part 7 passages and
 * groups, review and retry, the question list dialog and a purchase result.
 */
package com.zallabex.english.practice.full;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zallabex.english.practice.full.monetization.AppUtils;
import com.zallabex.english.practice.full.monetization.PrefsUtil;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PracticeTest {

    /** Opens a lesson as the lesson list does. */
    private DoQuizActivity openLesson(String set, int part, String lessonFile) {
        // lessonTitle is static, so it keeps its value across screens and tests in the same
        // process. It is written in the set_part_N form that the part grid uses, for example
        // Collective_part_5.
        ListLessonsActivity.lessonTitle = set + "_part_" + part;
        Intent intent = new Intent().putExtra("practice id", lessonFile);
        DoQuizActivity quiz = Robolectric.buildActivity(DoQuizActivity.class, intent).setup().get();
        // The quiz's pages exist only after the adapter is set, so every caller can use them
        // straight away once this wait returns.
        Views.waitFor(() -> quiz.pagerAdapter != null);
        return quiz;
    }

    @Test
    public void partGridLessonListAndAPart5QuizScoreAndSaveTheLesson() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        GridView parts = (GridView) main.findViewById(R.id.gridView);
        // Position 4, counting from zero, is part 5. Clicking it stores Collective_part_5 in
        // lessonTitle and passes the part's title as an extra.
        parts.performItemClick(null, 4, 0);
        Intent listIntent = shadowOf(main).getNextStartedActivity();
        assertEquals("Collective_part_5", ListLessonsActivity.lessonTitle);
        assertEquals("Part 5 : Incomplete sentence", listIntent.getStringExtra("title"));

        ListLessonsActivity list = Robolectric.buildActivity(ListLessonsActivity.class, listIntent).setup().get();
        Views.waitFor(() -> list.lessonAdapter != null);
        ListView listView = (ListView) list.findViewById(R.id.listView);
        // A lesson that has never been taken shows its not_test marker.
        assertEquals(View.VISIBLE, list.lessonAdapter.getView(0, null, listView).findViewById(R.id.not_test).getVisibility());
        listView.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Intent quizIntent = shadowOf(list).getNextStartedActivity();
        String lessonFile = quizIntent.getStringExtra("practice id");
        // The list passes the lesson's filePath as the "practice id" extra, and that same string
        // later serves as the preference key for the score.
        assertEquals(list.lessons.get(0).filePath, lessonFile);

        DoQuizActivity quiz = Robolectric.buildActivity(DoQuizActivity.class, quizIntent).setup().get();
        Views.waitFor(() -> quiz.pagerAdapter != null);
        assertEquals(3, quiz.questions.size());
        Views.choice(quiz, quiz.questions.get(0).findAnswerIndex()).performClick();
        quiz.findViewById(R.id.next).performClick();
        assertEquals("Ques 2", quiz.quizButton.getText().toString());
        // Adding one modulo 4 picks a different option out of the four. For example, an answer
        // index of 3 gives 0, so question 2 is answered wrong.
        Views.choice(quiz, (quiz.questions.get(1).findAnswerIndex() + 1) % 4).performClick();
        // Question 3 is left unanswered before the submit, so the result counts it as skipped.
        quiz.findViewById(R.id.submit).performClick();

        View result = quiz.findViewById(R.id.resultLayout);
        assertEquals("-  1", Views.text(result, R.id.correct));
        assertEquals("-  1", Views.text(result, R.id.wrong));
        assertEquals("-  1", Views.text(result, R.id.skipped));
        // One right answer out of 3 is saved as 33, which is 100/3 with the fraction dropped,
        // under the lesson's file path.
        assertEquals(33, PrefsUtil.getIntPref(quiz, lessonFile));

        // Handing RESULT_OK back to the list makes its row show the saved score out of 100 and
        // switch to the have_test marker.
        shadowOf(list).receiveResult(quizIntent, Activity.RESULT_OK, null);
        View row = list.lessonAdapter.getView(0, null, listView);
        assertEquals("33/100", Views.text(row, R.id.score));
        assertEquals(View.VISIBLE, row.findViewById(R.id.have_test).getVisibility());
    }

    @Test
    public void part1LessonShowsThePhotoPlaysItsAudioAndHelps() {
        // This URL is built the same way Section.getAudioUrl builds it, so the media info
        // registered here matches the quiz's first question.
        String audio = AppUtils.resourceServer + "data/resource/p1_a.wav";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio), new ShadowMediaPlayer.MediaInfo(5000, 0));
        DoQuizActivity quiz = openLesson("Level250", 1, "part1_lesson1");
        assertEquals(audio, quiz.questions.get(0).getAudioUrl());
        Views.waitFor(() -> quiz.mediaPlayer != null && quiz.mediaPlayer.isPlaying());
        // The 5000 ms duration is shown as 00:05.
        assertEquals("00:05", quiz.totalTimeView.getText().toString());
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.image).getVisibility());

        quiz.findViewById(R.id.btnPlay).performClick();
        // The play button toggles: the first press pauses, and the second resumes.
        assertFalse(quiz.mediaPlayer.isPlaying());
        quiz.findViewById(R.id.btnPlay).performClick();
        assertTrue(quiz.mediaPlayer.isPlaying());
        quiz.seekBar.setProgress(2000);
        // The seek bar's progress is in milliseconds, so 2000 is shown as 00:02.
        assertEquals("00:02", quiz.currentTimeView.getText().toString());

        quiz.findViewById(R.id.helps).performClick();
        Dialog help = ShadowDialog.getLatestDialog();
        // The help dialog's web view shows the question's explanation as plain text.
        assertEquals("(C) matches the photo.", Views.text(help.findViewById(android.R.id.content), R.id.webView));
    }

    @Test
    public void audioThatCannotLoadToastsAndPlayReloadsIt() {
        // No media is registered for this lesson's audio, so loading fails: the player is
        // released, a loading_fail toast appears and the play button stays visible.
        DoQuizActivity quiz = openLesson("Collective", 2, "part2_lesson1");
        Views.waitFor(() -> quiz.playbackReleased);
        assertEquals(quiz.getString(R.string.loading_fail), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, quiz.playButton.getVisibility());

        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(quiz.questions.get(0).getAudioUrl()),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Once the media is registered, pressing play loads the audio again and starts it.
        quiz.findViewById(R.id.btnPlay).performClick();
        Views.waitFor(() -> quiz.mediaPlayer != null && quiz.mediaPlayer.isPlaying());
        assertFalse(quiz.playbackReleased);
    }

    @Test
    public void part7LessonShowsThePassageAndScoresItsGroups() {
        DoQuizActivity quiz = openLesson("Level750", 7, "part7_lesson1");
        View page = quiz.findViewById(R.id.pager);
        // Part 7 shows its passage above the questions.
        assertEquals(View.VISIBLE, page.findViewById(R.id.passage).getVisibility());
        assertTrue(Views.text(page, R.id.passage).contains("The power will be off on Saturday"));
        // Each page holds a group of two questions, so the label moves from 1-2 to 3-4.
        assertEquals("Ques 1-2", quiz.quizButton.getText().toString());
        quiz.findViewById(R.id.next).performClick();
        assertEquals("Ques 3-4", quiz.quizButton.getText().toString());
        // The help button is hidden on this part 7 page.
        assertEquals(View.GONE, quiz.findViewById(R.id.helps).getVisibility());
        quiz.submitQuiz();
        // With no answers, all 4 questions in the lesson's groups count as skipped, and the score
        // saved is 0.
        assertEquals("-  4", Views.text(quiz.findViewById(R.id.resultLayout), R.id.skipped));
        assertEquals(0, PrefsUtil.getIntPref(quiz, "part7_lesson1"));
    }

    @Test
    public void reviewMarksTheAnswersAndRetryClearsThem() {
        DoQuizActivity quiz = openLesson("Collective", 5, "part5_lesson1");
        int right = quiz.questions.get(0).findAnswerIndex();
        Views.choice(quiz, right).performClick();
        quiz.findViewById(R.id.submit).performClick();
        quiz.findViewById(R.id.btnReview).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After review starts, the quiz is marked finished, and answers cannot be changed.
        assertTrue(quiz.isFinished);
        RadioButton chosen = Views.choice(quiz, right);
        assertTrue(chosen.isChecked());
        assertTrue(chosen.getText().toString().endsWith("\u2713"));
        assertFalse(chosen.isEnabled());
        // Review also shows the first explanation block.
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.explain_1).getVisibility());

        quiz.findViewById(R.id.btnQuiz).performClick();
        Dialog list = ShadowDialog.getLatestDialog();
        // In review, the question list dialog shows the count of correct answers.
        assertEquals("Correct : 1", Views.text(list.findViewById(android.R.id.content), R.id.txt_number_correct));

        // A fresh activity for the same lesson is used, so the retry starts from a submitted quiz
        // that has not been reviewed.
        DoQuizActivity retried = openLesson("Collective", 5, "part5_lesson1");
        Views.choice(retried, 0).performClick();
        retried.findViewById(R.id.submit).performClick();
        retried.findViewById(R.id.btnRetry).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(retried.isSubmitted);
        // Retry clears each selection back to -1, meaning none, and resets the submitted flag and
        // the button label.
        assertEquals(-1, retried.questions.get(0).getSelectedIndex());
        assertEquals("SUBMIT", ((TextView) retried.findViewById(R.id.submit)).getText().toString());
    }

    @Test
    public void questionListJumpsToTheQuestionAndAPurchaseResultIsUnpaid() {
        DoQuizActivity quiz = openLesson("Collective", 6, "part6_lesson1");
        quiz.findViewById(R.id.btnQuiz).performClick();
        Dialog list = ShadowDialog.getLatestDialog();
        ListView questions = (ListView) list.findViewById(R.id.listview_question);
        // Row 2 moves the pager to page 2, which is labelled Ques 3, and closes the dialog.
        questions.performItemClick(null, 2, 0);
        assertEquals(2, quiz.pager.getCurrentItem());
        assertEquals("Ques 3", quiz.quizButton.getText().toString());
        assertFalse(list.isShowing());

        // InAppBilling.handleResult calls onLocked whatever its arguments are, so even a RESULT_OK
        // purchase result is expected to end in the failure toast.
        quiz.onActivityResult(1001, Activity.RESULT_OK, new Intent());
        assertEquals("Purchase fail, please try again!", ShadowToast.getTextOfLatestToast());
    }
}

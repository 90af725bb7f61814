/*
 * Unit tests that fix the answer and scoring rules through Question and AppUtils. They check which
 * option counts as correct and how its text is shown, the table from correct answers to a test
 * score, and how question numbers and times are formatted. The tests keep no shared state, except
 * that the last one changes the default time zone and puts it back.
 */
package com.zallabex.english.practice.full;

import static org.junit.Assert.assertEquals;

import com.zallabex.english.practice.full.model.Question;
import com.zallabex.english.practice.full.monetization.AppUtils;

import java.util.TimeZone;

import org.junit.Test;

/** The scoring and text rules that the quizzes and tests rest on. */
public class RulesTest {

    /**
     * Builds a question with only its four option texts set; every other field keeps what
     * Question's constructor gives it.
     */
    private static Question question(String a, String b, String c, String d) {
        Question question = new Question();
        question.optionA = a;
        question.optionB = b;
        question.optionC = c;
        question.optionD = d;
        return question;
    }

    @Test
    public void theRightOptionIsTheOneEndingInOk() {
        // Only option B ends in "-ok". Option C has "-ok" at its start only, and option D is null,
        // so the asserts expect index 1, B shown without the marker, C unchanged, and an empty
        // string for the null option.
        Question question = question("cat", "dog-ok", "-ok bird", null);
        assertEquals(1, question.findAnswerIndex());
        assertEquals("dog", AppUtils.getAnswerText(1, question));
        assertEquals("-ok bird", AppUtils.getAnswerText(2, question));
        assertEquals("", AppUtils.getAnswerText(3, question));
        // A longer ending such as "-okay" does not count, so no option is found and the index is
        // -1.
        assertEquals(-1, question("a", "b-okay", "c", "d").findAnswerIndex());
        // A question nobody has answered reports -1 as its selection.
        assertEquals(-1, question.getSelectedIndex());
    }

    @Test
    public void correctAnswersScaleToTestScores() {
        // The asserted points: 0 correct gives 0, 6 gives 5, 7 gives 10, 25 gives 100, 26 gives
        // 110 and 47 gives 230, while 90 and 100 both give the top score of 495.
        assertEquals(0, AppUtils.getScaledScore(0));
        assertEquals(5, AppUtils.getScaledScore(6));
        assertEquals(10, AppUtils.getScaledScore(7));
        assertEquals(100, AppUtils.getScaledScore(25));
        assertEquals(110, AppUtils.getScaledScore(26));
        assertEquals(230, AppUtils.getScaledScore(47));
        assertEquals(495, AppUtils.getScaledScore(90));
        assertEquals(495, AppUtils.getScaledScore(100));
    }

    @Test
    public void questionsAreRenumberedAndTimesFormatted() {
        // A leading "Number n :" label becomes "n. ", and a repeated "n." after it is dropped;
        // text without the label gets "n." in front with no space.
        assertEquals("5. Hello", AppUtils.formatNumberedAnswer(5, "Number 5 : 5. Hello"));
        assertEquals("5. Hello", AppUtils.formatNumberedAnswer(5, "Number 5: Hello"));
        assertEquals("3.Say 3. it", AppUtils.formatNumberedAnswer(3, "Say 3. it"));
        assertEquals("", AppUtils.formatNumberedAnswer(1, null));
        // 3725000 ms is 1 h 2 min 5 s, shown as 1:02:05.
        assertEquals("1:02:05", AppUtils.formatDuration(3725000));
        // The default zone is saved here and restored in finally, so later tests run in the zone
        // they started with.
        TimeZone zone = TimeZone.getDefault();
        try {
            // A zone half an hour off the hour leaves media positions as they are.
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
            // 125000 ms is 2 min 5 s, and the expected "02:05" has no hour field.
            assertEquals("02:05", AppUtils.formatTimestamp(125000));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}

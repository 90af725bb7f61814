/*
 * Loads the bundled encrypted lesson lists, lessons, full tests and mini tests through DataLoader
 * and checks that each parses and that its questions can be answered. The two helpers walk the
 * parsed model: countQuestions requires every section of a grouped part to hold at least two
 * answerable questions and returns their sum, and assertAnswerable requires each question to
 * report a non-negative answer index. The last test checks that both a missing path and an asset
 * that is not encrypted JSON load as null.
 */
package com.zallabex.english.practice.full;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zallabex.english.practice.full.data.DataLoader;
import com.zallabex.english.practice.full.model.Exercise;
import com.zallabex.english.practice.full.model.Lesson;
import com.zallabex.english.practice.full.model.Question;
import com.zallabex.english.practice.full.model.Section;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every tile of the practice, full-test and mini-test grids has content that the screens can read. */
@RunWith(RobolectricTestRunner.class)
public class ContentTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Fails if the list holds fewer than atLeast questions or if any question's findAnswerIndex is
     * negative.
     */
    private static void assertAnswerable(List<Question> questions, int atLeast) {
        assertTrue(questions.size() >= atLeast);
        for (Question question : questions) {
            assertTrue(question.findAnswerIndex() >= 0);
        }
    }

    /**
     * The assertions run as it counts, so one group with fewer than two answerable questions fails
     * the test instead of only lowering the sum.
     */
    private static int countQuestions(List<Section> sections) {
        int count = 0;
        for (Section section : sections) {
            assertAnswerable(section.questions, 2);
            count += section.questions.size();
        }
        return count;
    }

    @Test
    public void everyLessonListAndLessonLoads() {
        // Four sets by seven parts gives 28 lesson lists, each read from a path such as
        // data_raw/practice/Level500_part_3.
        for (String set : new String[] { "Collective", "Level250", "Level500", "Level750" }) {
            for (int part = 1; part <= 7; part++) {
                ArrayList<Lesson> lessons = DataLoader.loadEncryptedList("data_raw/practice/" + set + "_part_" + part,
                        new LessonListTypeToken(null).getType(), context);
                assertTrue(set + part, lessons.size() >= 2);
                for (Lesson lesson : lessons) {
                    Section section = DataLoader.loadEncryptedJson("practice/" + lesson.filePath, Section.class, context);
                    // Parts 3, 4 and 7 keep their questions inside groups, each a Section of its
                    // own; the other parts hold at least three questions directly.
                    if (part == 3 || part == 4 || part == 7) {
                        assertTrue(countQuestions(section.groups) > 0);
                    } else {
                        assertAnswerable(section.questions, 3);
                    }
                }
            }
        }
    }

    @Test
    public void everyFullAndMiniTestLoadsWithListeningThenReadingParts() {
        // Numbers 1 to 5 are full tests under thi_thu, and 6 to 11 map to mini tests 1 to 6; for
        // example, i = 7 reads mini_test/2.
        for (int i = 1; i <= 11; i++) {
            String path = i <= 5 ? "thi_thu/" + i : "mini_test/" + (i - 5);
            Exercise test = DataLoader.loadEncryptedJson(path, Exercise.class, context);
            assertEquals(path, "1", test.listenItems.get(0).part);
            assertEquals(path, "7", test.readItems.get(test.readItems.size() - 1).part);
            countQuestions(test.listenItems);
            countQuestions(test.readItems);
            // A full test must carry both an audio file and an instruction, while a mini test must
            // lack at least one of the two.
            assertEquals(i <= 5, test.audio != null && test.instruction != null);
        }
    }

    @Test
    public void aMissingOrUnreadableAssetLoadsAsNull() {
        assertNull(DataLoader.loadEncryptedJson("practice/no_such_lesson", Section.class, context));
        // This asset exists but is not encrypted JSON, so it must also load as null; the real
        // lesson below shows that null is not returned for every path.
        assertNull(DataLoader.loadEncryptedJson("images/p1_desk.png", Section.class, context));
        assertNotNull(DataLoader.loadEncryptedJson("practice/part5_lesson1", Section.class, context));
    }
}

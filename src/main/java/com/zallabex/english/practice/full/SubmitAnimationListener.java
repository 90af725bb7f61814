/*
 * Resets the quiz for a new attempt while the slide-down animation plays. At the start it zeroes
 * the scores, clears every selected answer, rebuilds the pager at page zero, restarts audio for
 * part 1 to part 4 types and relabels the button. At the end it empties the container and clears
 * isSubmitted.
 */
package com.zallabex.english.practice.full;

import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;

import com.zallabex.english.practice.full.adapter.SectionPagerAdapter;
import com.zallabex.english.practice.full.model.Question;
import com.zallabex.english.practice.full.model.Section;

class SubmitAnimationListener implements Animation.AnimationListener {
    final SubmitSlideDownListener parent;
    private final Button button;
    private final FrameLayout container;

    SubmitAnimationListener(SubmitSlideDownListener slideDownListener, Button button, FrameLayout frameLayout) {
        parent = slideDownListener;
        this.button = button;
        container = frameLayout;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        container.removeAllViews();
        // With isSubmitted false, DoQuizPageSelectListener allows page jumps again.
        parent.activity.isSubmitted = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Reset all answers and restart from the first page
        parent.activity.correctCount = 0;
        parent.activity.wrongCount = 0;
        if (parent.activity.questions != null) {
            for (Question question : parent.activity.questions) {
                // -1 marks a question as unanswered, the same value BaseExamActivity counts as
                // unanswered.
                question.setSelectedIndex(-1);
            }
        }
        // Grouped sets keep their questions inside each section, so both lists are cleared
        // whichever one the set uses.
        if (parent.activity.questionGroups != null) {
            for (Section section : parent.activity.questionGroups) {
                for (Question question2 : section.questions) {
                    question2.setSelectedIndex(-1);
                }
            }
        }
        parent.activity.pager.setCurrentItem(0, false);
        // A fresh adapter replaces the old one, so every page is created again after the answers
        // are cleared.
        parent.activity.pagerAdapter = new SectionPagerAdapter(parent.activity.getSupportFragmentManager(), parent.activity.practiceType, parent.activity.questionCount);
        parent.activity.pager.setAdapter(parent.activity.pagerAdapter);
        parent.activity.updateQuestionNumber(0);
        // Same type check as in QuizLoadTask. Only part 1 to part 4 practices restart audio
        // loading.
        if (parent.activity.practiceType.contains("part_1") || parent.activity.practiceType.contains("part_2") || parent.activity.practiceType.contains("part_3") || parent.activity.practiceType.contains("part_4")) {
            parent.activity.startAudioLoad();
        }
        button.setText("SUBMIT");
    }
}

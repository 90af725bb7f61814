package com.zallabex.english.practice.full;

import com.google.b.c.a;
import com.zallabex.english.practice.full.model.Lesson;

import java.util.Collection;

/**
 * The subclass fixes the type argument Collection<Lesson>, whose Type b() supplies to the loader.
 */
class LessonListTypeToken extends a<Collection<Lesson>> {
    final LessonLoadTask loadTask;

    LessonListTypeToken(LessonLoadTask lessonLoadTask) {
        this.loadTask = lessonLoadTask;
    }
}

package com.zallabex.english.practice.full;

import com.google.gson.reflect.TypeToken;
import com.zallabex.english.practice.full.model.Lesson;

import java.util.Collection;

/**
 * The subclass fixes the type argument Collection<Lesson>, whose Type getType() gives the loader.
 */
class LessonListTypeToken extends TypeToken<Collection<Lesson>> {
    final LessonLoadTask loadTask;

    LessonListTypeToken(LessonLoadTask lessonLoadTask) {
        this.loadTask = lessonLoadTask;
    }
}

package com.zallabex.english.practice.full.model;

/**
 * One row of a practice lesson list. filePath names the lesson's file under practice/ and is the
 * key of its saved score.
 */
public class Lesson {
	public String lessonName;
	public String filePath;
}

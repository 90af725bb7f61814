package com.zallabex.english.practice.full.model;

import com.zallabex.english.practice.full.monetization.AppUtils;

import java.util.ArrayList;

/**
 * A practice set, a group of questions or a test section. part is the part number as text and
 * startIndex the number of its first question; question holds a passage as HTML.
 */
public class Section {
	public String lessonName;
	public String audio;
	public ArrayList<Question> questions;
	public String part;
	public ArrayList<Section> groups;
	public String explanation;
	public String startIndex;
	public String question;

	public String getQuestion() {
		return question;
	}

	public String getAudioUrl() {
		return AppUtils.resourceServer + "data/resource/" + audio;
	}
}

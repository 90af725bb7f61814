package com.zallabex.english.practice.full.model;

import com.zallabex.english.practice.full.monetization.AppUtils;

/**
 * One question. The right option's text ends in "-ok".
 */
public class Question {
	public String question;
	public String imageUrl;
	public String explanation;
	public String optionA;
	public String optionB;
	public String optionC;
	public String optionD;
	public String audio;
	public String audioFallback;
	public int position;
	private int selectedIndex = -1;
	private int answerIndex = -1;

	public String getQuestion() {
		return question;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getOptionA() {
		return optionA;
	}

	public String getOptionB() {
		return optionB;
	}

	public String getOptionC() {
		return optionC;
	}

	public String getOptionD() {
		return optionD;
	}

	/**
	 * -1 means unanswered.
	 */
	public int getSelectedIndex() {
		return selectedIndex;
	}

	public void setSelectedIndex(int selectedIndex) {
		this.selectedIndex = selectedIndex;
	}

	public void setAnswerIndex(int answerIndex) {
		this.answerIndex = answerIndex;
	}

	/**
	 * The index of the option marked "-ok", which AppUtils.getAnswerText records; -1 when none is.
	 */
	public int findAnswerIndex() {
		if (answerIndex == -1) {
			for (int i = 0; i < 4; i++) {
				AppUtils.getAnswerText(i, this);
			}
		}
		return answerIndex;
	}

	/**
	 * The question's audio on the resource server; audioFallback when audio is blank.
	 */
	public String getAudioUrl() {
		return AppUtils.resourceServer + "data/resource/" + (AppUtils.isNotBlank(audio) ? audio : audioFallback);
	}
}

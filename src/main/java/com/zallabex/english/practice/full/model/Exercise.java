package com.zallabex.english.practice.full.model;

import com.zallabex.english.practice.full.monetization.AppUtils;

import java.util.ArrayList;

/**
 * A full or mini test: its listening sections are the first pages, its reading sections the pages
 * after them.
 */
public class Exercise {
	public ArrayList<Section> listenItems;
	public ArrayList<Section> readItems;
	public String instruction;
	public String audio;

	public String getAudioUrl() {
		return AppUtils.resourceServer + "data/resource/" + audio;
	}
}

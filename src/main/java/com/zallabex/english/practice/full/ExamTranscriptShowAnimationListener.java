/*
 * Builds the transcript panel once its slide animation ends. It replaces the layout's contents
 * with an inflated view that holds a pager of parts and a full-width tab strip with seven part
 * tabs, then links the two so that each follows the other. Nothing is done when the animation
 * starts.
 */
package com.zallabex.english.practice.full;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.zallabex.english.practice.full.adapter.PartPagerAdapter;
import com.zallabex.english.practice.full.widget.MaterialTabHost;
import com.zallabex.english.practice.full.widget.TabLayoutMode;

class ExamTranscriptShowAnimationListener implements Animation.AnimationListener {
    final ExamTranscriptShowClickListener showClickListener;
    private final FrameLayout transcriptLayout;

    ExamTranscriptShowAnimationListener(ExamTranscriptShowClickListener examTranscriptShowClickListener, FrameLayout frameLayout) {
        this.showClickListener = examTranscriptShowClickListener;
        this.transcriptLayout = frameLayout;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        // The layout is emptied first so that repeated shows do not stack panels.
        this.transcriptLayout.removeAllViews();
        View view = this.showClickListener.activity.getLayoutInflater().inflate(R.layout.view_transcrip_test_layout, null);
        ViewPager transcriptPager = (ViewPager) view.findViewById(R.id.transcript_pager);
        transcriptPager.setAdapter(new PartPagerAdapter(this.showClickListener.activity.getSupportFragmentManager()));
        MaterialTabHost tabHost = (MaterialTabHost) view.findViewById(R.id.tab_host);
        tabHost.setType(TabLayoutMode.FullScreenWidth);
        // Tabs are added for parts 1 to 7 in order, so tab i must match page i of PartPagerAdapter
        // for the index-based sync to line up.
        tabHost.addTabWithTitle(R.string.part1);
        tabHost.addTabWithTitle(R.string.part2);
        tabHost.addTabWithTitle(R.string.part3);
        tabHost.addTabWithTitle(R.string.part4);
        tabHost.addTabWithTitle(R.string.part5);
        tabHost.addTabWithTitle(R.string.part6);
        tabHost.addTabWithTitle(R.string.part7);
        // The tab listener moves the pager and the pager listener moves the tab, which keeps them
        // in sync in both directions.
        tabHost.setOnTabChangeListener(new TranscriptTabChangeListener(this, transcriptPager));
        transcriptPager.addOnPageChangeListener(new TranscriptPageChangeListener(this, tabHost));
        this.transcriptLayout.addView(view);
        this.showClickListener.activity.finished = false;
    }

    public void onAnimationRepeat(Animation animation) {
    }
}

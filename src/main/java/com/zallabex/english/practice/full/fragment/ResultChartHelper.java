package com.zallabex.english.practice.full.fragment;

import android.app.Activity;

import com.github.mikephil.charting.charts.PieChart;
import com.zallabex.english.practice.full.monetization.AppUtils;

/**
 * Fills a result chart with three slices: first, second and the skipped rest. The callers set
 * AppUtils.resultTotal to the total just before.
 */
public class ResultChartHelper {

  public ResultChartHelper(PieChart chart, int first, int second, Activity activity) {
    this(chart, first, second, activity, new String[] { "Wrong", "Correct", "Skipped" });
  }

  public ResultChartHelper(PieChart chart, int first, int second, Activity activity, String[] labels) {
    chart.setData(new float[] { first, second, AppUtils.resultTotal - first - second }, labels);
  }
}

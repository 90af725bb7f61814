// Stand-in for the charting library's pie chart: it draws the slices it is given, each in its own
// colour, with a legend of their labels and values below.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class PieChart extends View {
    /**
     * Slices cycle through these three fixed colours, so a fourth slice repeats the first; in the
     * charting library each data set supplies its own colours.
     */
    private static final int[] COLORS = { Color.rgb(229, 57, 53), Color.rgb(67, 160, 71), Color.rgb(158, 158, 158) };

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float[] values = new float[0];
    private String[] labels = new String[0];

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The slices: values[i] labelled labels[i]. */
    public void setData(float[] values, String[] labels) {
        this.values = values;
        this.labels = labels;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = 0;
        for (float value : values) {
            total += value;
        }
        float textSize = 12 * getResources().getDisplayMetrics().scaledDensity;
        float legendHeight = (values.length * 1.5f + 0.5f) * textSize;
        float diameter = Math.min(getWidth(), getHeight() - legendHeight);
        if (diameter <= 0) {
            return;
        }
        float left = (getWidth() - diameter) / 2;
        RectF oval = new RectF(left, 0, left + diameter, diameter);
        paint.setTextSize(textSize);
        float start = -90;
        for (int i = 0; i < values.length; i++) {
            paint.setColor(COLORS[i % COLORS.length]);
            if (total > 0) {
                float sweep = 360 * values[i] / total;
                canvas.drawArc(oval, start, sweep, true, paint);
                start += sweep;
            }
            float y = diameter + textSize * 1.5f * (i + 1);
            canvas.drawRect(left, y - textSize, left + textSize, y, paint);
            paint.setColor(Color.DKGRAY);
            canvas.drawText(labels[i] + ": " + Math.round(values[i]), left + textSize * 1.5f, y, paint);
        }
    }
}

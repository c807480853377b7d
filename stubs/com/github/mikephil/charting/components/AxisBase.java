/*
 * Stand-in for the MPAndroidChart charting library (not served by the Maven registry): just the
 * members that the app calls. LineChart draws its data sets as plain polylines with dots.
 */
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Keeps the text size, color, label switch, formatter and axis limits as fields; unlike
 * MPAndroidChart, the grid, axis line, granularity, label count and typeface setters ignore their
 * arguments.
 */
public abstract class AxisBase {
    int textColor;
    float textSize = 10f;
    boolean drawLabels = true;
    ValueFormatter valueFormatter;
    Float minimum;
    Float maximum;

    public void setDrawGridLines(boolean enabled) { }
    public void setDrawAxisLine(boolean enabled) { }
    public void setAxisLineWidth(float width) { }
    public void setAxisLineColor(int color) { }
    public void setGridColor(int color) { }
    public void setGridLineWidth(float width) { }
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) { }
    public void setGranularityEnabled(boolean enabled) { }
    public void setGranularity(float granularity) { }
    public void setLabelCount(int count) { }
    public void setLabelCount(int count, boolean force) { }
    public void setTypeface(Typeface typeface) { }

    public void setTextSize(float size) {
        textSize = size;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public void setAxisMinimum(float min) {
        minimum = min;
    }

    public void setAxisMaximum(float max) {
        maximum = max;
    }
}

/*
 * Stand-in for the MPAndroidChart charting library (not served by the Maven registry): just the
 * members that the app calls. LineChart draws its data sets as plain polylines with dots.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {
    private final List<Entry> entries;
    private final String label;
    private int color = Color.BLUE;
    private float lineWidth = 1f;
    private float circleRadius = 4f;
    private boolean drawCircles = true;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
    }

    @Override
    public List<Entry> getEntries() {
        return entries;
    }

    @Override
    public int getColor() {
        return color;
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    @Override
    public float getCircleRadius() {
        // Unlike the library, which keeps the radius and reports the circle flag separately, this
        // stub returns 0 when circles are off.
        return drawCircles ? circleRadius : 0f;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public void setCircleRadius(float radius) {
        circleRadius = radius;
    }

    /**
     * These setters ignore their arguments, unlike the library's, which change how the set is
     * drawn.
     */
    public void setForm(Legend.LegendForm form) { }
    public void setCircleColors(int... colors) { }
    public void setCircleColorHole(int color) { }
    public void setDrawHighlightIndicators(boolean enabled) { }
    public void setHighlightEnabled(boolean enabled) { }
    public void setValueTextColor(int color) { }
    public void setValueTextSize(float size) { }
    public void setDrawValues(boolean enabled) { }
    public void setDrawCircleHole(boolean enabled) { }
    public void setDrawFilled(boolean enabled) { }
    public void setFillDrawable(android.graphics.drawable.Drawable drawable) { }

    /** Without circles the dots are not drawn (their radius counts as 0). */
    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }
}

/*
 * Stand-in for the MPAndroidChart charting library (not served by the Maven registry): just the
 * members that the app calls. LineChart draws its data sets as plain polylines with dots.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChartData<T> {
    protected final List<T> dataSets;
    private int valueTextColor;
    private float valueTextSize;

    @SafeVarargs
    public ChartData(T... sets) {
        dataSets = new ArrayList<>(Arrays.asList(sets));
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setHighlightEnabled(boolean enabled) { }
}

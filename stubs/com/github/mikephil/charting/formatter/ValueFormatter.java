/*
 * Stand-in for the MPAndroidChart charting library's axis value formatter (the
 * library is not served by the Maven registry): the app subclasses it to label axis values.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

public abstract class ValueFormatter {
    public String getFormattedValue(float value, AxisBase axis) {
        return String.valueOf(value);
    }
}

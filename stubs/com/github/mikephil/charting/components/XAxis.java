/*
 * Stand-in for the MPAndroidChart charting library (not served by the Maven registry): just the
 * members that the app calls. LineChart draws its data sets as plain polylines with dots.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    public void setPosition(XAxisPosition position) { }
}

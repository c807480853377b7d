/*
 * Stand-in for the MPAndroidChart charting library (not served by the Maven registry): just the
 * members that the app calls. LineChart draws its data sets as plain polylines with dots.
 */
package com.github.mikephil.charting.components;

public class Legend {
    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }

    private LegendForm form = LegendForm.DEFAULT;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public LegendForm getForm() {
        return form;
    }
}

/*
 * Supplies the popup that MPAndroidChart shows over a highlighted chart entry. It fills the popup
 * with the entry's Y value plus units, and with the date of the past result whose x position
 * matches the entry. The chart calls refreshContent before drawing and getOffset to place the
 * popup. xValues and pastResults are index-aligned, so position i in xValues selects the result at
 * i in pastResults.
 */
package org.kp.tpmg.ttg.testresults.view;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import app.resource.ids.ColorRes;
import app.resource.ids.IdRes;

import app.testresults.util.TestResultsUtils;

import org.kp.tpmg.ttg.testresults.model.PastResultWrapperObject;

/**
 * Custom implementation of the MarkerView.
 */
public class CustomIMarker extends MarkerView {

    public final TextView dateView;
    public TextView unitsView;
    public final String units;
    public float[] xValues;
    public MPPointF offset;
    public Context context;
    public ArrayList<PastResultWrapperObject> pastResults;

    public CustomIMarker(Context context, int layoutResId, ArrayList<String> xAxisValues,
    final float[] xValues, final ArrayList<PastResultWrapperObject> pastResults, String units) {
        super(context, layoutResId);
        this.context = context;
        unitsView = (TextView) findViewById(IdRes.units_field);
        dateView = (TextView) findViewById(IdRes.date_field);
        this.xValues = xValues;
        this.units = units;
        this.pastResults = pastResults;
    }

    @Override
    public MPPointF getOffset() {
        // The offset is computed once and cached; negative half width and negative height place
        // the popup centred above the touched point.
        if (offset == null) {
            offset = new MPPointF(-(getWidth() / 2), -getHeight());
        }
        return offset;
    }

    @Override
    public void refreshContent(final Entry e, final Highlight highlight) {

        unitsView.setText(e.getY() + " " + TestResultsUtils.handleStrNull(units));
        // Every x value is scanned, so when several equal the entry's X the last match sets the
        // date, and when none matches dateView keeps its previous text.
        for(int i =0; i < xValues.length; i++){
            if(xValues[i] == e.getX())
                dateView.setText(""+TestResultsUtils.getDate_MMMMdyyyy(pastResults.get(i).getDate()));
        }

        unitsView.setTextColor(ContextCompat.getColor(context, ColorRes.white));
        dateView.setTextColor(ContextCompat.getColor(context, ColorRes.white));

        super.refreshContent(e, highlight);
    }


}

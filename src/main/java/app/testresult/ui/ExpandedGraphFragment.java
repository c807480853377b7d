/*
 * Shows a full-screen line chart of past test results, with an optional shaded reference band
 * taken from a standard-range string. In onAttach the host activity is taken as the
 * AnalyticsLogger. onCreateView then hides the action bar, switches the window to full screen,
 * inflates the layout and runs initUI to bind views and read the argument strings. If the
 * "pastResultData" argument is present, it calls updateGraph to build the chart data, axes and
 * marker. A one-shot global layout listener then swaps the width and height of the left layout and
 * the chart. onDestroyView undoes the action bar and full-screen changes.
 */
package app.testresult.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.resource.ids.ColorRes;
import app.resource.ids.DrawableRes;
import app.resource.ids.IdRes;
import app.resource.ids.LayoutIds;
import app.resource.ids.TestResultStringIds;
import analytics.AnalyticsLogger;
import app.testresults.util.DebugLog;
import app.testresults.util.TestResultsUtils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.kp.tpmg.ttg.testresults.model.PastResultWrapperObject;
import org.kp.tpmg.ttg.testresults.view.CustomIMarker;

/**
 * This class is responsible for displaying the expanded version of the line chart
 *
 */
public class ExpandedGraphFragment extends Fragment {

    /**
     * Host activity, assigned from getActivity() in both onAttach and onCreateView rather than
     * from the onAttach parameter.
     */
    public Context context;
    /**
     * Host activity cast to AnalyticsLogger in onAttach; if the cast throws, the exception is only
     * logged and this stays null, yet onCreateView still calls it.
     */
    public AnalyticsLogger screenLogger;
    public RelativeLayout leftLayout;
    public LineChart chart;
    /**
     * Past results read from the serializable "pastResultData" argument; the graph is drawn only
     * when this is non-null.
     */
    public ArrayList<PastResultWrapperObject> pastResults;
    public ArrayList<String> years;
    /**
     * Parallel arrays built from pastResults, so index i in each matches index i in years; the
     * axis formatter and the marker both rely on that matching.
     */
    public float[] xAxisValues, yAxisValues;
    public ImageView collapseIcon;
    public TextView standardRangeText, titleText, unitText;
    /**
     * Raw "standardRange" argument; updateGraph reassigns it with the localized label removed
     * before it is parsed.
     */
    public String standardRange;
    public View rootView, squareIcon;
    public Bundle arguments;
    /**
     * Sum of the measured title and standard-range text heights, used by the layout listener as
     * the chart's left margin.
     */
    public int headerHeight;

    public ExpandedGraphFragment() {
        //Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = getActivity();
        try {
            // Throws ClassCastException when the activity does not implement AnalyticsLogger,
            // which the catch below turns into a log line.
            screenLogger = (AnalyticsLogger) this.context;
        }
        catch (Exception e){
            DebugLog.info(e.getMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * initialize contents of this fragment
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Full screen is set before inflating and is undone in onDestroyView, so the two must stay
        // paired.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(LayoutIds.expanded_graph_layout,
                container, false);
        super.onCreate(savedInstanceState);


        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();

        context = getActivity();
        arguments = getArguments();

        // Must run before updateGraph, which reads the views and standardRange that initUI
        // assigns.
        initUI();

        // Unchecked cast of the serialized list; an absent key yields null and the chart is left
        // empty.
        pastResults = (ArrayList<PastResultWrapperObject>) getArguments().getSerializable("pastResultData");
        if (pastResults != null) {
            updateGraph();
        }

        screenLogger.logScreenEvent(context, "Test Result Graph");

        return rootView;
    }

    /**
     * This method is used to initialize views and assign values from the arguments
     */
    public final void initUI() {

        // All lookups go through rootView, so this method needs onCreateView to have inflated it
        // first.
        leftLayout = (RelativeLayout) rootView.findViewById(IdRes.rl_left);
        collapseIcon = (ImageView) rootView.findViewById(IdRes.colaps_graph);
        standardRangeText = (TextView) rootView.findViewById(IdRes.standard_range_graph);
        titleText = (TextView) rootView.findViewById(IdRes.txt_testName);
        chart = (LineChart) rootView.findViewById(IdRes.chart);

        collapseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Popping the back stack destroys this view, which triggers onDestroyView to
                // restore the action bar and window flags.
                getFragmentManager().popBackStack();
            }
        });

        titleText.setText(TestResultsUtils.handleStrNull(arguments.getString("componentTitle")));
        unitText = (TextView) rootView.findViewById(IdRes.unit_expanded);
        unitText.setText(arguments.getString("expandedUnit"));
        standardRange = arguments.getString("standardRange");
        squareIcon = rootView.findViewById(IdRes.square_icon);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * This method is responsible for creating contents of line graph
     */
    public void updateGraph() {

        // The range text and its square icon appear only for a non-empty string; null and "" both
        // hide the icon.
        if (standardRange != null && standardRange.length() > 0) {
            standardRangeText.setText(standardRange);
            squareIcon.setVisibility(View.VISIBLE);
        } else {
            standardRangeText.setText("");
            squareIcon.setVisibility(View.GONE);
        }

        // Zoom and scale gestures are turned off so the chart stays fixed in size.
        chart.setDoubleTapToZoomEnabled(false);
        chart.setPinchZoom(false);
        chart.setScaleEnabled(false);
        chart.setDescription(null);
        chart.getLegend().setForm(Legend.LegendForm.NONE);

        // Three series: the result points, a two-point upper-bound line and a two-point
        // lower-bound line.
        List<Entry> entries = new ArrayList<>();
        List<Entry> high_Entries = new ArrayList<>();
        List<Entry> Low_Entries = new ArrayList<>();


        xAxisValues = TestResultsUtils.fillXAxisArray(pastResults);
        yAxisValues = TestResultsUtils.fillYAxisArray(pastResults);

        // Assumes yAxisValues is at least as long as xAxisValues, since both are indexed by i.
        for (int i = 0; i < xAxisValues.length; i++)
            entries.add(new Entry(xAxisValues[i], yAxisValues[i]));

        // A sorted copy is used so yAxisValues keeps its pairing with the x values; only the
        // greater-symbol parser receives it.
        float[] YValues = Arrays.copyOf(yAxisValues, yAxisValues.length);
        Arrays.sort(YValues);

        int rangeType;

        // rangeType 0 means no band. Otherwise the label text is stripped first, so with label L,
        // "L 70-99" becomes "70-99" before it is classified.
        if (standardRange == null) {
            rangeType = 0;
        } else {
            standardRange = standardRange.replace(getResources().getString(TestResultStringIds.standardRange), "").trim();

            rangeType = TestResultsUtils.checkReferanceRangeType(standardRange);
        }
        HashMap<String, Float> rangValues = new HashMap<>();

        // Types 1, 2 and 3 choose a parser. Any other non-zero value leaves the map empty, so the
        // band data sets are still created but have no entries.
        switch (rangeType) {
            case 1:
                rangValues = TestResultsUtils.parseStandardRangeForLesserSymbol(standardRange);
                break;
            case 2:
                rangValues = TestResultsUtils.parseStandardRangeForGreaterSymbol(standardRange, YValues);
                break;
            case 3:
                rangValues = TestResultsUtils.parseStandardRange(standardRange);
                break;
        }

        // Each bound becomes a horizontal segment from x = -10 to x = 80 at the parsed "high" or
        // "low" value, so it crosses the visible axis whenever the data x values lie inside that
        // span.
        if (rangValues != null && rangValues.size() > 0) {
            float[] high = new float[]{-10f, 80};

            float[] highValues = new float[2];
            highValues[0] = rangValues.get("high");
            highValues[1] = rangValues.get("high");

            float[] low = new float[]{-10f, 80};
            float[] lowValues = new float[2];
            lowValues[0] = rangValues.get("low");
            lowValues[1] = rangValues.get("low");

            for (int i = 0; i < high.length; i++) {
                high_Entries.add(new Entry(high[i], highValues[i]));
            }

            for (int i = 0; i < low.length; i++)
                Low_Entries.add(new Entry(low[i], lowValues[i]));
        }

        LineDataSet low_Range_Set = null;

        LineDataSet high_Range_Set = null;

        // The high line is filled with the blue drawable. The low line is filled white and is
        // drawn after it in the LineData order below, so the white fill paints over the blue
        // beneath the low bound and leaves the shaded band between low and high.
        if (rangeType != 0) {
            high_Range_Set = new LineDataSet(high_Entries, "");
            high_Range_Set.setColor(ContextCompat.getColor(context, ColorRes.chart_range));
            ((LineDataSet) high_Range_Set).setDrawHighlightIndicators(false);
            ((LineDataSet) high_Range_Set).setDrawFilled(true);
            ((LineDataSet) high_Range_Set).setDrawCircleHole(false);
            ((LineDataSet) high_Range_Set).setDrawCircles(false);
            ((LineDataSet) high_Range_Set).setHighlightEnabled(false);
            ((LineDataSet) high_Range_Set).setFillDrawable(ContextCompat.getDrawable(context,DrawableRes.limit_line_blue));

            low_Range_Set = new LineDataSet(Low_Entries, "");
            low_Range_Set.setColor(ContextCompat.getColor(context, ColorRes.chart_range));
            ((LineDataSet) low_Range_Set).setDrawHighlightIndicators(false);
            ((LineDataSet) low_Range_Set).setDrawFilled(true);
            ((LineDataSet) low_Range_Set).setDrawCircleHole(false);
            ((LineDataSet) low_Range_Set).setDrawCircles(false);
            ((LineDataSet) low_Range_Set).setHighlightEnabled(false);
            ((LineDataSet) low_Range_Set).setFillDrawable(ContextCompat.getDrawable(context,ColorRes.white));
        }

        //Line  values
        LineDataSet set1 = new LineDataSet(entries, "");
        // Styling for the actual result line: the line and circles share one colour, with a 2 px
        // line and 5 px circles.
        set1.setForm(Legend.LegendForm.NONE);
        set1.setColor(ContextCompat.getColor(context,ColorRes.graph_circle_color));
        set1.setLineWidth(2f);
        set1.setCircleColors(ContextCompat.getColor(context,ColorRes.graph_circle_color));
        set1.setCircleRadius(5f);
        set1.setCircleColorHole(ContextCompat.getColor(context,ColorRes.graph_circle_color));
        set1.setDrawHighlightIndicators(false);
        //Color of values
        ChartData<ILineDataSet> test2 = new LineData(set1);
        test2.setValueTextColor(Color.WHITE);
        test2.setValueTextSize(15f);

        LineData data;
        if (rangeType != 0) {
            // Data-set order sets the drawing order: the band fills first, then the result line on
            // top so it is not covered by the white fill.
            data = new LineData(high_Range_Set, low_Range_Set, set1);
        } else {
            data = new LineData(set1);
        }

        chart.setData(data);
        chart.setBackgroundColor(ContextCompat.getColor(context,ColorRes.white));
        // Point values are drawn transparent, so numbers appear only through the marker when a
        // point is tapped.
        chart.getLineData().setValueTextColor(Color.TRANSPARENT);
        chart.getLineData().setValueTextSize(15f);
        chart.invalidate();

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisLineColor(ContextCompat.getColor(context,ColorRes.line_colour));
        xAxis.setTextSize(15f);
        xAxis.setTextColor(ContextCompat.getColor(context,ColorRes.test_result_read_text_color));
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        // A thicker x-axis line is used when a band is shown.
        if (rangeType != 0) {
            xAxis.setAxisLineWidth(4.0f);
        } else {
            xAxis.setAxisLineWidth(2.0f);
        }
        xAxis.setLabelCount(xAxisValues.length);
        // Index 0 is taken as the minimum and the last index as the maximum, so the x values are
        // expected in ascending order; for x = {0, 10, 20} the axis runs from -5 to 25.
        xAxis.setAxisMinimum(xAxisValues[0] - 5);
        xAxis.setAxisMaximum(xAxisValues[xAxisValues.length - 1] + 5);
        years = TestResultsUtils.getPastResultYearsArray(pastResults);

        // Labels match only by exact float equality. For x = {0, 10, 20} the ticks at 0 and 20
        // return years.get(0) and years.get(2), while 10 and any non-data tick such as 5 return
        // "".
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // only the first and the last x value get a year label
                for (int i = 0; i < xAxisValues.length; i++) {
                    if (value == xAxisValues[i]) {
                        if (i == 0 || value == xAxisValues[xAxisValues.length - 1]) {
                            return years.get(i);
                        } else {
                            return "";
                        }
                    }
                }
                return "";
            }
        });

        // The left axis is kept but fully hidden; value labels come from the right axis alone.
        YAxis axisLeft = chart.getAxisLeft();
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        axisLeft.setAxisLineColor(Color.BLACK);
        axisLeft.setTextSize(10f);
        axisLeft.setTextColor(Color.BLACK);
        axisLeft.setDrawAxisLine(false);
        axisLeft.setDrawGridLines(false);
        axisLeft.setDrawLabels(false);
        axisLeft.setTypeface(Typeface.DEFAULT_BOLD);

        YAxis axisright = chart.getAxisRight();
        axisright.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        axisright.setAxisLineColor(Color.BLACK);
        axisright.setDrawAxisLine(false);
        axisright.setDrawGridLines(false);
        axisright.setDrawLabels(true);
        axisright.setTextSize(15f);
        axisright.setTextColor(ContextCompat.getColor(context,ColorRes.testResultTextLabelColor));
        // A granularity of 1 keeps ticks at least one unit apart, matching the rounded labels
        // below.
        axisright.setGranularityEnabled(true);
        axisright.setGranularity(1f);

        axisright.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Each label is an em dash plus the rounded value, so 72.6 shows as "— 73".
                return "\u2014 " + Math.round(value);
            }
        });

        // measure(0, 0) uses UNSPECIFIED for both dimensions, giving the texts' natural heights
        // before layout so headerHeight is ready when the listener runs.
        titleText.measure(0, 0);
        unitText.measure(0, 0);
        standardRangeText.measure(0, 0);

        // height of the title text and the standard range text
        headerHeight = titleText.getMeasuredHeight() +
                standardRangeText.getMeasuredHeight();

        // Resize and shift the left layout and the chart
        // once the layout has fully loaded
        chart.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {

                        //First, swap width and height of the whole LeftLayout and shift it back
                        int margin =
                                (getLeftLayout(ExpandedGraphFragment.this).getHeight() -
                                        getLeftLayout(ExpandedGraphFragment.this).getWidth()) / 2;
                        FrameLayout.LayoutParams params =
                                (FrameLayout.LayoutParams)
                                        getLeftLayout(ExpandedGraphFragment.this).getLayoutParams();
                        params.width = getLeftLayout(ExpandedGraphFragment.this).getHeight();
                        params.height = getLeftLayout(ExpandedGraphFragment.this).getWidth();
                        getLeftLayout(ExpandedGraphFragment.this).setLayoutParams(params);
                        getLeftLayout(ExpandedGraphFragment.this).setTranslationX(-margin);
                        getLeftLayout(ExpandedGraphFragment.this).setTranslationY(-margin);

                        //Then swap width and height of the chart, placed below the header
                        chart.getViewTreeObserver().
                                removeOnGlobalLayoutListener(this);
                        margin = (getChart(ExpandedGraphFragment.this).getHeight() -
                                getChart(ExpandedGraphFragment.this).getWidth()) / 2;
                        params = (FrameLayout.LayoutParams)
                                getChart(ExpandedGraphFragment.this).getLayoutParams();
                        params.width = getChart(ExpandedGraphFragment.this).getHeight();
                        params.height = getChart(ExpandedGraphFragment.this).getWidth();
                        // Pushes the chart right by the header height plus 4 px so it sits past
                        // the title and range texts.
                        params.setMargins(getHeaderHeight(ExpandedGraphFragment.this) + 4, 0, 0, 0);
                        getChart(ExpandedGraphFragment.this).setLayoutParams(params);
                        getChart(ExpandedGraphFragment.this).setTranslationX(-margin);
                        // The chart moves down by the margin while the left layout moves up, so
                        // the two end up placed differently after their swaps.
                        getChart(ExpandedGraphFragment.this).setTranslationY(margin);

                    }
                });

        // The marker gets the same years, x values and results arrays, so it can map a highlighted
        // x back to its result and show it with the unit text.
        CustomIMarker custom_marker = new CustomIMarker(context,
                LayoutIds.custom_marker_layout,
                years, xAxisValues,pastResults,unitText.getText().toString());
        chart.setMarker(custom_marker);
    }


    /**
     * get xAxis values
     *
     * @param expandedGraphFragment ExpandedGraphFragment
     * @return float array
     */
    public static float[] getXAxisValues(
            ExpandedGraphFragment expandedGraphFragment) {

        // Static accessors used by the layout listener; they return the live fields themselves, so
        // callers share the same arrays and views.
        return expandedGraphFragment.xAxisValues;
    }

    /**
     * get years
     *
     * @param expandedGraphFragment ExpandedGraphFragment
     * @return arrayList
     */
    public static ArrayList getYears(ExpandedGraphFragment
                                              expandedGraphFragment) {
        return expandedGraphFragment.years;
    }

    /**
     * get left Layout
     *
     * @param expandedGraphFragment ExpandedGraphFragment
     * @return RelativeLayout
     */
    public static RelativeLayout getLeftLayout(
            ExpandedGraphFragment expandedGraphFragment) {
        return expandedGraphFragment.leftLayout;
    }

    /**
     * get chart
     *
     * @param expandedGraphFragment ExpandedGraphFragment
     * @return LineChart
     */
    public static LineChart getChart(ExpandedGraphFragment
                                             expandedGraphFragment) {
        return expandedGraphFragment.chart;
    }

    /**
     * get height
     *
     * @param expandedGraphFragment ExpandedGraphFragment
     * @return integer value of header height
     */
    public static int getHeaderHeight(ExpandedGraphFragment
                                               expandedGraphFragment) {
        return expandedGraphFragment.headerHeight;
    }
}

/*
 * Shows one test result, choosing in onCreate between a tabbed recent/past layout, used when the
 * result has components and no summary text, and a single-screen layout for everything else.
 * onCreate reads the stored details and parses their JSON lists, onCreateView inflates the chosen
 * layout, initUI binds and wires the views, and updateUi fills in the summary, comments, value and
 * reference range. PastResultsPresenter is created with this fragment as its TestResultView and
 * supplies past readings from the local store or a fetch. The view methods here draw the history
 * list and chart and show errors. Reference ranges parsed from text are written back onto the
 * selected component, so the slider and chart read the same low and high.
 */
package app.testresult.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import okhttp3.Headers;

import org.kp.tpmg.ttg.testresults.model.HeaderParameters;
import org.kp.tpmg.ttg.testresults.model.PastResultWrapperObject;
import org.kp.tpmg.ttg.testresults.model.TestDetailsWrapperObject;
import org.kp.tpmg.ttg.testresults.model.jsonmodel.Addenda;
import org.kp.tpmg.ttg.testresults.model.jsonmodel.Comments;
import org.kp.tpmg.ttg.testresults.model.jsonmodel.Components;
import org.kp.tpmg.ttg.testresults.model.jsonmodel.Transcription;
import org.kp.tpmg.ttg.testresults.view.TestResultSlider;

import app.health.member.records.testresults.R;
import analytics.AnalyticsLogger;
import analytics.LoginNavigator;
import app.testresults.presenter.PastResultsPresenter;
import app.testresults.util.ConfirmDialog;
import app.testresults.util.DebugLog;
import app.testresults.util.TestResultsUtils;

/**
 * The host activity must implement LoginNavigator and AnalyticsLogger, and the arguments must hold
 * the keys read in onCreate. Lifecycle order matters: onAttach sets context, onCreate needs it for
 * the presenter and fonts and sets hasComponents, and onCreateView reads hasComponents to pick the
 * layout before initUI binds views by the same flag.
 */
public class TestResultDetailsFragment extends Fragment implements View.OnClickListener, TestResultView {
    /**
     * Static, so the value is shared by every instance and outlives this fragment. onCreate must
     * set it before onCreateView picks the layout, and initUI and updateUi branch on it: 1 is the
     * tabbed recent/past layout, 0 the single-screen layout. A null components list sets it to
     * 0.
     */
    public static int hasComponents;
    public Bundle fragmentBundle;
    /**
     * Set in onAttach from getActivity(). It is used for strings, colors and dialogs, and
     * ExternalLinkWebViewClient uses it to start link intents.
     */
    public Context context;
    /**
     * Ascending history list, assigned only in updateGraph, so it stays null until the chart has
     * been drawn. onClick hands this list to the expanded graph.
     */
    public ArrayList<PastResultWrapperObject> pastResults;
    /**
     * One year label per history point, filled by updateGraph in the same order as xValues, so the
     * x axis formatter can index both with the same i.
     */
    public ArrayList<String> yearLabels;
    public PastResultsPresenter pastResultsPresenter;
    public Typeface typefaceRegular;
    public Typeface typefaceBold;
    public Typeface typefaceMedium;
    /**
     * All four lists are parsed from JSON strings in onCreate. Gson returns null for a null
     * string, so each list may be null as well as empty.
     */
    public List<Comments> comments;
    /**
     * Always read at componentPosition. Entries are changed in place by applyRangeToComponent when
     * a reference range is parsed from text.
     */
    public List<Components> components;
    public List<Addenda> addenda;
    public List<Transcription> transcriptions;
    public HeaderParameters headers;
    /**
     * Detail record loaded from the local store by testResultId and memberMrn. onCreate
     * dereferences it directly, while updateUi checks it for null first.
     */
    public TestDetailsWrapperObject testDetails;
    /**
     * testRestultScreen is compared with "multiple_component" in updateUi to choose which comments
     * to show. testRestultName is matched against the mammogram and covid config values and shown
     * as the title.
     */
    public String memberRelid, memberMrn, testResultId, testRestultScreen, testRestultName;
    // defines a listener that dismisses the dialog and moves to the login screen
    public DialogInterface.OnClickListener goToLoginListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            // getActivity() is null once the fragment is detached, so the touch block set by
            // showHideProgress or retryListener is cleared only while it is still added.
            if (TestResultDetailsFragment.this.isAdded()) {
                TestResultDetailsFragment.this.getActivity().getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
            callbackListener.goToLoginScreen();
        }
    };
    /**
     * X positions of the history points from fillXAxisArray, paired by index with yValues. The
     * axis formatter reads this field, so each updateGraph call replaces the positions it labels.
     */
    public float[] xValues;
    public float[] yValues;


    public LineChart chart;
    public View rootView;
    public AnalyticsLogger analyticsLogger;
    /*dynamic widgets*/
    public TextView noPastResultsText;
    /**
     * The four summaries are set once in onCreate. updateUi only tests them for emptiness and
     * builds its text from the underlying lists and detail fields.
     */
    public String addendaSummary;
    public String transcriptionSummary;
    public String narrativeSummary;
    public String impressionSummary;
    /**
     * Its visibility doubles as a flag. updateStandardRangeFromHistory and applyReferenceRangeText
     * fill it only while it is GONE, updateSliderVisibility toggles it, and updateGraph copies its
     * text to the chart label when it is VISIBLE.
     */
    public TextView standardRangeText;
    public TextView yourValueText;
    public NestedScrollView scrollView;
    public TextView yourValueTitle;
    public ConfirmDialog errorDialog;
    /**
     * Index into components, taken from the arguments. Every component lookup, history query and
     * range write uses it, so it must be a valid index whenever hasComponents is 1.
     */
    public int componentPosition = 0;
    public RadioButton pastTab, recentTab;
    public LinearLayout pastDataLayout, recentLayout, detailsViewLayout;
    public ProgressBar progressBar;
    public TestResultSlider rangeSlider;
    /**
     * sliderLayout holds the value row and the slider. sliderContainer is only the slider bar, so
     * hiding it alone keeps the value text visible.
     */
    public RelativeLayout sliderLayout, emptyPastResultsLayout, sliderContainer;
    public RecyclerView pastResultList;
    public LinearLayout pastResultDataLayout;
    public TextView summaryText;
    public TextView summaryTitle;
    public TextView orderedByText;
    public TextView collectedOnText;
    public TextView resultedOnText;
    public TextView orderedByPlaceholder;
    public TextView collectedOnPlaceholder;
    public TextView resultedOnPlaceholder;
    public TextView testResultName;
    public WebView commentsWebView;
    public TextView docCommentsTitle;
    public TextView standardRangeLabel;
    public View noResultDivider;
    /*container for the ordered by and resulted on details*/
    public LinearLayout orderedByContainer;
    // defines a on dismiss listener for any error dialog
    public DialogInterface.OnClickListener dismissListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            if (TestResultDetailsFragment.this.isAdded()) {
                TestResultDetailsFragment.this.getActivity().getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        }
    };
    public LinearLayout expandGraphButton;
    public View standardRangeSquare;
    /* defines a button click listener for logging into the application */
    public LoginNavigator callbackListener;
    // defines a retry listener for any fetching calls for graph data history
    public DialogInterface.OnClickListener retryListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            // Repeats the history request with the same arguments the past tab listener passes,
            // including the final flag true.
            pastResultsPresenter.fetchTestResultDetailsHistoricalDataFromServer(headers, memberRelid,
                    memberMrn, testResultId, "2", components.get(componentPosition).getComponentID(), true);
            if (TestResultDetailsFragment.this.isAdded()) {
                // Touches are blocked after the request starts. showHideProgress(false) and the
                // dismiss listeners clear the flag again.
                TestResultDetailsFragment.this.getActivity().getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        }
    };

    /**
     * this function setup helper function for updating reference range when required
     * No return
     */
    public final void updateStandardRangeFromHistory() {
        //Start for Current Ref
        String runningCurrentRef = pastResultsPresenter.getReferrenceRangeFromPastTestResultListFromDB(memberMrn, testResultId, components.get(componentPosition).getComponentID(), "DESC");
        // Gets the reference range the presenter returns for this component's history in DESC
        // order. If no range is shown yet, it handles the range by the type that
        // checkReferanceRangeType reports: type 3 goes through parseStandardRange with the unit
        // taken from the range text, type 1 goes through parseStandardRangeForLesserSymbol with
        // the component's own unit, any other non-zero type is shown as plain text, and type 0 is
        // ignored.
        int runningCurrentRefType = -1;
        HashMap<String, Float> currentParsedLowAndHigh = new HashMap<String, Float>();
        // Skipping when the text is already VISIBLE keeps a range set earlier in updateUi from
        // being replaced. An empty or null stored range changes nothing.
        if (View.GONE == standardRangeText.getVisibility() && !"".equalsIgnoreCase(TestResultsUtils.handleStrNull(runningCurrentRef))) {
            runningCurrentRef = TestResultsUtils.formatHtmlText(runningCurrentRef).toString();
            runningCurrentRefType = TestResultsUtils.checkReferanceRangeType(runningCurrentRef);
            if (3 == runningCurrentRefType) {
                currentParsedLowAndHigh = TestResultsUtils.parseStandardRange(runningCurrentRef);
                // applyParsedRange runs before the text is set because it calls
                // updateSliderVisibility, which can hide standardRangeText. The setVisibility on
                // the next line makes it visible again.
                applyParsedRange(currentParsedLowAndHigh, TestResultsUtils.extractUnitFromRefRange(runningCurrentRef));
                standardRangeText.setVisibility(View.VISIBLE);
                standardRangeText.setText(context.getString(R.string.standardRange) + " " + runningCurrentRef);
            } else if (1 == runningCurrentRefType) {
                currentParsedLowAndHigh = TestResultsUtils.parseStandardRangeForLesserSymbol(runningCurrentRef);
                // Passes the component's own unit, so the unit is kept after a successful parse.
                applyParsedRange(currentParsedLowAndHigh, components.get(componentPosition).getUnit());
                standardRangeText.setVisibility(View.VISIBLE);
                standardRangeText.setText(context.getString(R.string.standardRange) + " " + runningCurrentRef + " " + TestResultsUtils.handleStrNull(components.get(componentPosition).getUnit()));
            } else if (0 != runningCurrentRefType) {
                // Types other than 0, 1 and 3 are shown as text only. The component's low and high
                // stay as they were, so the slider keeps its previous state.
                standardRangeText.setVisibility(View.VISIBLE);
                standardRangeText.setText(context.getString(R.string.standardRange) + " " + runningCurrentRef);
            }
        }
        //ends for Current Ref
    }

    /**
     * this function setup helper function for update the slider visibility status
     * No return
     */
    public final void updateSliderVisibility() {
        // A classifyComponent result of 1 shows the slider and range text and fills the slider. A
        // result of 2 keeps the value row but hides the slider bar and range text, and 0 hides the
        // whole layout. Calling this again after low and high change, as applyParsedRange does,
        // re-classifies the updated component.
        if (classifyComponent(components.get(componentPosition)) == 1) {
            sliderLayout.setVisibility(View.VISIBLE);
            sliderContainer.setVisibility(View.VISIBLE);
            standardRangeText.setVisibility(View.VISIBLE);
            // populateSlider hides sliderLayout itself if any number fails to parse, which undoes
            // the VISIBLE set above.
            populateSlider(components.get(componentPosition));
        } else if (classifyComponent(components.get(componentPosition)) == 2) {
            sliderLayout.setVisibility(View.VISIBLE);
            sliderContainer.setVisibility(View.GONE);
            standardRangeText.setVisibility(View.GONE);
        } else {
            sliderLayout.setVisibility(View.GONE);
        }
    }

    //handle the layout parsed from the inflater
    public final void initUI(View view) {
        // Views are bound in two groups: those found in both layouts, and the tab, slider, list
        // and chart views that exist only in the tabbed layout. When hasComponents is 0, the
        // second group stays null, so any code that touches those views must stay behind
        // hasComponents == 1.
        scrollView = (NestedScrollView) view.findViewById(R.id.testResult_scrollView);
        scrollView.scrollTo(0, 0);
        detailsViewLayout = view.findViewById(R.id.testResult_detailsViewLayout);
        orderedByContainer = view.findViewById(R.id.ll_orderedBy_resultedOn_container);
        /*
         * check for presence of components if components are present load them into past tab
         * otherwise move on
         */
        if (hasComponents == 1) {
            scrollView.getParent().requestChildFocus(scrollView, scrollView);
            //past tab handle
            pastResultDataLayout = view.findViewById(R.id.pastResultDataLayout);
            noPastResultsText = view.findViewById(R.id.pastTestResult_NoPastResults_text);
            ImageView titleIcon = view.findViewById(R.id.pastTestResult_clock_Icon);
            emptyPastResultsLayout = view.findViewById(R.id.testResult_EmptyPastResultsLayout);
            rangeSlider = (TestResultSlider) view.findViewById(R.id.testSliderRange);
            standardRangeText = view.findViewById(R.id.testStandardRange);
            yourValueText = view.findViewById(R.id.txttestYourValue);
            yourValueTitle = view.findViewById(R.id.testYourValueTitle);
            sliderLayout = view.findViewById(R.id.testResult_SliderLayout);
            sliderContainer = view.findViewById(R.id.slider);
            RadioGroup tabLayout = (RadioGroup) view.findViewById(R.id.testResult_tabLayout);
            recentLayout = view.findViewById(R.id.testResult_recentlayout);
            pastTab = (RadioButton) view.findViewById(R.id.testPast);
            recentTab = (RadioButton) view.findViewById(R.id.testRecent);
            //  all components from here will handle past data.

            progressBar = (ProgressBar) view.findViewById(R.id.testResult_progressBar);
            // past result data
            pastDataLayout = view.findViewById(R.id.testResult_PastDataLayout);
            pastResultList = (RecyclerView) view.findViewById(R.id.pastResultLst);
            chart = view.findViewById(R.id.test_result_chart);
            standardRangeLabel = view.findViewById(R.id.standardRangeLst);
            expandGraphButton = view.findViewById(R.id.expand_graph);
            expandGraphButton.setOnClickListener(this);
            standardRangeSquare = view.findViewById(R.id.standardRangeSquare);
        }
        //ends here for past ranges
        // handles to data which is loaded from detail info
        testResultName = view.findViewById(R.id.testResultName);
        docCommentsTitle = view.findViewById(R.id.docCommentsTitle);
        commentsWebView = (WebView) view.findViewById(R.id.txtDocCommentsDetails);
        summaryTitle = view.findViewById(R.id.summaryConclusionTitle);
        summaryText = view.findViewById(R.id.testResult_summaryAndConclusionText);
        orderedByPlaceholder = view.findViewById(R.id.testResult_orderedByPlaceHolder);
        collectedOnText = view.findViewById(R.id.testCollectedon);
        resultedOnPlaceholder = view.findViewById(R.id.testResult_ResultedPlaceHolder);
        resultedOnText = view.findViewById(R.id.testResultedon);
        orderedByText = view.findViewById(R.id.testOrderedBy);
        collectedOnPlaceholder = view.findViewById(R.id.testResult_CollectedOnPlaceHolder);
        noResultDivider = view.findViewById(R.id.no_result_divider);
        // The single-screen layout only needs fonts and the non-trending name color. The else
        // branch also styles the tab, value and range views and wires both tab listeners.
        if (hasComponents == 0) {
            collectedOnPlaceholder.setTypeface(typefaceRegular);
            testResultName.setTypeface(typefaceMedium);
            testResultName.setTextColor(context.getColor(R.color.testResultNameColorNonTrending));
            docCommentsTitle.setTypeface(typefaceMedium);
            docCommentsTitle.setTextColor(context.getColor(R.color.testResultNameColorNonTrending));
            summaryTitle.setTypeface(typefaceMedium);
            summaryTitle.setTextColor(context.getColor(R.color.testResultNameColorNonTrending));
            orderedByPlaceholder.setTypeface(typefaceRegular);
            orderedByText.setTypeface(typefaceRegular);
            collectedOnText.setTypeface(typefaceRegular);
            resultedOnPlaceholder.setTypeface(typefaceRegular);
            resultedOnText.setTypeface(typefaceRegular);
        } else {
            noPastResultsText.setTypeface(typefaceRegular);
            standardRangeText.setTypeface(typefaceRegular);
            recentLayout.setVisibility(View.VISIBLE);
            recentTab.setTypeface(typefaceBold);
            pastTab.setTypeface(typefaceRegular);
            collectedOnPlaceholder.setTypeface(typefaceRegular);
            testResultName.setTypeface(typefaceRegular);
            testResultName.setTextColor(context.getColor(R.color.testResultNameColorRecent));
            docCommentsTitle.setTypeface(typefaceMedium);
            docCommentsTitle.setTextColor(context.getColor(R.color.testResultNameColorRecent));
            summaryTitle.setTypeface(typefaceMedium);
            summaryTitle.setTextColor(context.getColor(R.color.testResultNameColorRecent));
            summaryText.setTypeface(typefaceRegular);
            orderedByPlaceholder.setTypeface(typefaceRegular);
            orderedByText.setTypeface(typefaceRegular);
            collectedOnText.setTypeface(typefaceRegular);
            resultedOnPlaceholder.setTypeface(typefaceRegular);
            resultedOnText.setTypeface(typefaceRegular);
            yourValueTitle.setTypeface(typefaceRegular);
            yourValueText.setTypeface(typefaceRegular);
            pastTab.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton arg0,
                                             boolean checked) {
                    // Selecting the past tab hides the details, ordered-by and slider views. It
                    // then shows history from the local store if any exists. Otherwise it fetches
                    // history, or, when the history URL key is missing from the app profile
                    // config, it shows an error whose OK still opens the past layout with its
                    // empty state.
                    if (checked) {
                        //Update the data into details view
                        orderedByContainer.setVisibility(View.GONE);
                        pastDataLayout.setVisibility(View.GONE);
                        sliderLayout.setVisibility(View.GONE);
                        detailsViewLayout.setVisibility(View.GONE);
                        recentTab.setTypeface(typefaceRegular);
                        recentTab.setTextColor(context.getColor(R.color.textTabUnSelectedColor));
                        scrollView.scrollTo(0, 0);
                        pastTab.setTypeface(typefaceBold);
                        pastTab.setTextColor(context.getColor(R.color.textTabSelectedColor));
                        if (pastResultsPresenter.getPastTestResultListFromDB(memberMrn, testResultId, components.get(componentPosition).getComponentID(), "DESC") != null && pastResultsPresenter.getPastTestResultListFromDB(memberMrn, testResultId, components.get(componentPosition).getComponentID(), "DESC").size() > 0) {
                            updatePastResultUI(true);
                        } else if (TestResultsUtils.getKeyValueFromConFigMapAppProfile("kpTestResultsHistoryUrl") == null) {
                            new ConfirmDialog(context, context.getResources().getString(R.string.error_title), context.getResources().getString(R.string.alert_error_app_profile), context.getResources().getString(R.string.ok_text), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    updatePastResultUI(true);
                                }
                            }, null, null).showDialog();
                        } else {
                            // The final flag is true here and false in the initial prefetch below.
                            // In each place it matches the status that the missing-config path
                            // hands to updatePastResultUI.
                            pastResultsPresenter.fetchTestResultDetailsHistoricalDataFromServer(headers, memberRelid, memberMrn, testResultId, "2", components.get(componentPosition).getComponentID(), true);
                        }
                    }
                }
            });
            recentTab.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton arg0,
                                             boolean checked) {
                    // Restores the views the past tab hid and reruns updateUi, which refills
                    // summary, comments, value and range for the current component.
                    if (checked) {
                        pastDataLayout.setVisibility(View.GONE);
                        //Update the data into details view
                        orderedByContainer.setVisibility(View.VISIBLE);
                        sliderLayout.setVisibility(View.VISIBLE);
                        detailsViewLayout.setVisibility(View.VISIBLE);
                        recentTab.setTypeface(typefaceBold);
                        recentTab.setTextColor(context.getColor(R.color.textTabSelectedColor));
                        pastTab.setTypeface(typefaceRegular);
                        pastTab.setTextColor(context.getColor(R.color.textTabUnSelectedColor));
                        scrollView.scrollTo(0, 0);
                        updateUi();
                    }
                }
            });
            // On first display, if the store holds no history for this component, history is
            // requested at once with flag false. If the URL config is missing, an error dialog
            // instead leads to updatePastResultUI(false), which refreshes only the reference range
            // and leaves the past layout hidden.
            if (pastResultsPresenter.getPastTestResultListFromDB(memberMrn, testResultId, components.get(componentPosition).getComponentID(), "DESC").size() == 0) {
                if (TestResultsUtils.getKeyValueFromConFigMapAppProfile("kpTestResultsHistoryUrl") == null) {
                    new ConfirmDialog(context, context.getResources().getString(R.string.error_title), context.getResources().getString(R.string.alert_error_app_profile), context.getResources().getString(R.string.ok_text), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            updatePastResultUI(false);
                        }
                    }, null, null).showDialog();
                } else {
                    pastResultsPresenter.fetchTestResultDetailsHistoricalDataFromServer(headers, memberRelid, memberMrn, testResultId, "2", components.get(componentPosition).getComponentID(), false);
                }
            }
        }
        // Runs for both layouts; updateUi branches on testDetails and hasComponents itself.
        updateUi();
    }

    /*
     * called when fragment is attached to an activity this method will
     * initialize logins callback listeners here
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity, not the Context argument, is stored, and the casts below require it to
        // implement LoginNavigator and AnalyticsLogger.
        this.context = this.getActivity();
        try {
            callbackListener = (LoginNavigator) this.context;
            analyticsLogger = (AnalyticsLogger) this.context;
        } catch (Exception e) {
            // A failed cast is only logged, which leaves callbackListener or analyticsLogger null.
            DebugLog.info(e.getMessage());
        }
    }

    @Override
    public void onClick(View v) {
        // Opens ExpandedGraphFragment with the ascending history list, the title, the unit and the
        // chart's range label. Using add with addToBackStack keeps this fragment underneath, so
        // Back returns to it.
        if (v.getId() == R.id.expand_graph) {
            //start a new fragment to show the expanded graph

            ExpandedGraphFragment expandGraphFragment = new ExpandedGraphFragment();
            Bundle args = new Bundle();
            args.putSerializable("pastResultData", pastResults);
            args.putString("componentTitle", testResultName.getText().toString());
            args.putString("expandedUnit", components.get(componentPosition).getUnit());
            args.putString("standardRange", standardRangeLabel.getText().toString());
            expandGraphFragment.setArguments(args);
            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.fragment_container, expandGraphFragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }

    /*
     * called when fragment is created this method initializes the variables
     * of this class with input from bundle and passed from main test result
     * activity
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter and fonts need context, which onAttach has already set because it runs
        // before onCreate.
        pastResultsPresenter = new PastResultsPresenter(context, this);
        typefaceRegular = TestResultsUtils.setFontStyle(context, "Roboto-Regular.ttf");
        typefaceBold = TestResultsUtils.setFontStyle(context, "Roboto-Bold.ttf");
        typefaceMedium = TestResultsUtils.setFontStyle(context, "Roboto-Medium.ttf");
        // getArguments() must be non-null, since every value below is read from it without checks.
        // componentPosition defaults to 0 when the key is absent.
        fragmentBundle = this.getArguments();
        testResultId = fragmentBundle.getString("testResultId");
        memberMrn = fragmentBundle.getString("memberMrn");

        componentPosition = fragmentBundle.getInt("componentPosition");

        memberRelid = fragmentBundle.getString("memberRelid");
        testRestultScreen = fragmentBundle.getString("testResultDetailScreen");
        // Must be a serialized HeaderParameters. It is passed unchanged to each history fetch.
        headers = (HeaderParameters) fragmentBundle.getSerializable("headersData");
        testRestultName = fragmentBundle.getString("testRestultName");

        // The details come from the local store, not the arguments. Each of the four JSON fields
        // is then parsed into a typed list through a TypeToken.
        testDetails = pastResultsPresenter.getTestResultDetailDataFromMemberIdAndTestResultId(testResultId, memberMrn);
        Gson gsonComments = new Gson();
        Type typeComments = new TypeToken<Collection<Comments>>() {
        }.getType();
        comments = gsonComments.fromJson(testDetails.getComments(), typeComments);

        Gson gsonComponents = new Gson();
        Type typeComponents = new TypeToken<Collection<Components>>() {
        }.getType();
        components = gsonComponents.fromJson(testDetails.getComponents(), typeComponents);

        Gson gsonAddenda = new Gson();
        Type typeAddenda = new TypeToken<Collection<Addenda>>() {
        }.getType();
        addenda = gsonAddenda.fromJson(testDetails.getAddenda(), typeAddenda);

        Gson gsonTranscription = new Gson();
        Type typeTranscription = new TypeToken<Collection<Transcription>>() {
        }.getType();
        transcriptions = gsonTranscription.fromJson(testDetails.getTranscriptions(), typeTranscription);

        // Marks the result as read as soon as the fragment is created, before any view exists.
        pastResultsPresenter.updateTestResultMarkedAsRead(testResultId);
        setHasOptionsMenu(true);
        /*Get the data if components exists or not*/
        if (null != components && components.size() >= 1) {
            hasComponents = 1;
        } else {
            hasComponents = 0;
        }
        /*Join all the data for display in desired format*/
        addendaSummary = TestResultsUtils.constructSummaryFromAddenda(addenda);
        transcriptionSummary = TestResultsUtils.constructSummaryFromTranscription(transcriptions);
        narrativeSummary = TestResultsUtils.constructSummaryFromNarrative(testDetails.getNarrative());
        impressionSummary = TestResultsUtils.constructSummaryFromImpression(testDetails.getImpression());
        /*Check if there are multiple data to show or single*/
        if (!"".equalsIgnoreCase(TestResultsUtils.handleStrNull(transcriptionSummary)) ||
                !"".equalsIgnoreCase(TestResultsUtils.handleStrNull(addendaSummary)) ||
                !"".equalsIgnoreCase(TestResultsUtils.handleStrNull(narrativeSummary)) ||
                !"".equalsIgnoreCase(TestResultsUtils.handleStrNull(impressionSummary))) {
            hasComponents = 0;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first removes any items already in the menu before this one is inflated. The
        // info icon is then tinted opaque white, since ARGB 0xFFFFFFFF has full alpha.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.kp_testresult_info_menu, menu);
        TestResultsUtils.menuIconColor(menu.findItem(R.id.testResult_InfoIcon), 0xFFFFFFFF);
    }

    /*
     * called when the fragment's view is created the UI of the fragment is
     * inflated and initialized here
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        /*
         * check if components are available incase there are components then tab view
         * has to be created. otherwise single screen flow is enough
         */
        if (hasComponents == 0)
            rootView = inflater.inflate(R.layout.layout_test_result_details_fragment, container, false);
        else
            rootView = inflater.inflate(R.layout.test_result_recent_past_details_fragment, container, false);
        // for setting the custom action bar
        ((AppCompatActivity) this.getActivity()).getSupportActionBar().setTitle(this.getActivity().getString(R.string.testResultDetails));

        // The layout picked above must match hasComponents, because initUI binds the tab-only
        // views under the same flag.
        initUI(rootView);
        analyticsLogger.logScreenEvent(context, "Test Result Details");
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        pastResultsPresenter.cancelHistoryApi();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.testResult_InfoIcon) {
            // Opens TestResultInfoFragment in fragment_container. Returning false leaves every
            // item unconsumed, so normal menu handling continues.
            TestResultsUtils.launchInfoFragment(R.id.fragment_container, getFragmentManager().beginTransaction(), new TestResultInfoFragment());
        }
        return false;
    }

    @Override
    public void showErrorDialog(String statusCode, String errorDescription, boolean show, String apiServiceName, int m_status_code_501, String failureDetail, Headers m_headers) {

        // Failure analytics are logged only for a non-200 status when the service name, headers
        // and failure detail are all present. A missing X-CorrelationID header is logged as an
        // empty id, and the event name is the component history failure.
        if (200 != (m_status_code_501) && apiServiceName != null && m_headers != null && failureDetail != null) {
            String correlationId = m_headers.get("X-CorrelationID");
            "testResultHistoryApi".equalsIgnoreCase(apiServiceName);
            if (correlationId != null)
                TestResultsUtils.logFailureEvent(correlationId, m_status_code_501, context, analyticsLogger, "Test_Result_Component_History_Faliure");
            else
                TestResultsUtils.logFailureEvent("", m_status_code_501, context, analyticsLogger, "Test_Result_Component_History_Faliure");
        }

        // When show is true, the past layout opens first, so the empty state or stored rows sit
        // behind the dialog. Cancel only dismisses, while Retry repeats the fetch through
        // retryListener.
        if (show) {
            updatePastResultUI(show);
            errorDialog = new ConfirmDialog(context, statusCode, errorDescription, context.getString(R.string.cancel), dismissListener, context.getString(R.string.retry), retryListener);
            errorDialog.showDialog();
        }
    }

    @Override
    public void showErrorDialogForStatusCode125(String statusCode, String errorDescription, String apiServiceName, int m_status_code_501, String failureDetail, Headers m_headers) {
        if (200 != (m_status_code_501) && apiServiceName != null && m_headers != null && failureDetail != null) {
            String correlationId = m_headers.get("X-CorrelationID");
            String failureEventName;
            // The event name follows apiServiceName: summary, summary load-more, or details for
            // any other value.
            if ("testResultSummaryApi".equalsIgnoreCase(apiServiceName)) {
                failureEventName = "Test_Result_Summary_Faliure";
            } else if ("testResultSummaryLoadMoreApi".equalsIgnoreCase(apiServiceName)) {
                failureEventName = "Test_Result_Summary_Load_More_Faliure";
            } else {
                failureEventName = "Test_Result_Details_Faliure";
            }
            if (correlationId != null)
                TestResultsUtils.logFailureEvent(correlationId, m_status_code_501, context, analyticsLogger, failureEventName);
            else
                TestResultsUtils.logFailureEvent("", m_status_code_501, context, analyticsLogger, failureEventName);
        }
        // The dialog is shown whatever the status. Its single OK button runs goToLoginListener,
        // which clears the touch block and moves to the login screen.
        errorDialog = new ConfirmDialog(context, statusCode, errorDescription, context.getString(R.string.ok_text), goToLoginListener, null, null);
        errorDialog.showDialog();
    }

    @Override
    public void showHideProgress(boolean show) {
        // The isAdded check keeps getActivity() non-null. progressBar is bound only in the tabbed
        // layout.
        if (isAdded()) {
            // for handling the progress bar
            if (show) {
                progressBar.setVisibility(View.VISIBLE);
                // FLAG_NOT_TOUCHABLE stops the window taking touches while loading. The hide
                // branch and the dialog listeners clear it.
                this.getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            } else {
                progressBar.setVisibility(View.GONE);
                this.getActivity().getWindow().clearFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        }
    }

    @Override
    public void showNetworkErrorDialog(boolean show) {
        if (show) {
            // Like showErrorDialog, this opens the past layout before the dialog, but it offers no
            // retry; OK only dismisses.
            updatePastResultUI(show);
            errorDialog = new ConfirmDialog(context, context.getResources().getString(R.string.network_error), context.getResources().getString(R.string.alert_network_error), context.getString(R.string.ok_text), dismissListener, null, null);
            errorDialog.showDialog();

        }
    }

    //Function to update the graph data
    public void updateGraph() {
        //SetUp Strandard Range and Unit
        pastResults = pastResultsPresenter.getPastTestResultListFromDB(memberMrn, testResultId, components.get(componentPosition).getComponentID(), "ASC");
        // History is reloaded in ASC order so the x values run left to right. The chart label
        // reuses the on-screen range text when that is visible. Otherwise it falls back to the
        // reference range of the first ascending entry, so pastResults must hold at least one
        // entry here.
        if (standardRangeText.getVisibility() == View.VISIBLE) {
            standardRangeLabel.setText(standardRangeText.getText().toString());
            standardRangeSquare.setVisibility(View.VISIBLE);
        } else {
            if (null != pastResults.get(0).getReferenceRange() && pastResults.get(0).getReferenceRange().length() > 0) {
                standardRangeLabel.setText(getResources().getString(R.string.standardRange) + " " + TestResultsUtils.formatHtmlText(pastResults.get(0).getReferenceRange()));
                standardRangeSquare.setVisibility(View.VISIBLE);
            } else {
                standardRangeLabel.setText("");
                standardRangeSquare.setVisibility(View.GONE);
            }
        }

        // Zoom and scaling are turned off so the chart stays a fixed overview. The legend form is
        // hidden because every dataset has an empty label.
        chart.setDoubleTapToZoomEnabled(false);
        chart.setPinchZoom(false);
        chart.setScaleEnabled(false);
        chart.setDescription(null);
        chart.getLegend().setForm(Legend.LegendForm.NONE); // hides the legend form
        List<Entry> entries = new ArrayList<Entry>();
        List<Entry> upentries = new ArrayList<Entry>();
        List<Entry> downentries = new ArrayList<Entry>();

        // These two calls return parallel arrays with one slot per history item, paired by index
        // into the chart entries.
        xValues = TestResultsUtils.fillXAxisArray(pastResults);
        yValues = TestResultsUtils.fillYAxisArray(pastResults);

        for (int i = 0; i < xValues.length; i++) {
            entries.add(new Entry(xValues[i], yValues[i]));
        }
        // Only the sorted copy goes to parseStandardRangeForGreaterSymbol, which leaves yValues in
        // x order for the entries built above.
        float[] yValueCpy = Arrays.copyOf(yValues, yValues.length);
        Arrays.sort(yValueCpy);
        HashMap<String, Float> currentParsedLowAndHigh = new HashMap<String, Float>();
        // The range string is recovered from the label by removing the localized standard range
        // prefix and trimming. For example, "<prefix> 3.5 - 7.0 mg" becomes "3.5 - 7.0 mg". It is
        // then parsed by type: types 3, 1 and 2 each have a parser, and type 0 leaves the map
        // empty.
        String currentStandardRange = standardRangeLabel.getText().toString().replace(getResources().getString(R.string.standardRange), "").trim();
        int standardRangeType = TestResultsUtils.checkReferanceRangeType(currentStandardRange);
        switch (standardRangeType) {
            case 3:
                currentParsedLowAndHigh = TestResultsUtils.parseStandardRange(currentStandardRange);
                break;
            case 1:
                currentParsedLowAndHigh = TestResultsUtils.parseStandardRangeForLesserSymbol(currentStandardRange);
                break;
            case 2:
                currentParsedLowAndHigh = TestResultsUtils.parseStandardRangeForGreaterSymbol(currentStandardRange, yValueCpy);
                break;
            case 0:
                // No range avail
                break;
        }

        // When a range parsed, low and high each become a flat two-point line running from x -10
        // to 80. The map must hold both keys, because each value is unboxed into a float array.
        if (null != currentParsedLowAndHigh && currentParsedLowAndHigh.size() > 0) {
            float[] xUpvalues = {-10, 80};
            float[] yUpvalues = {currentParsedLowAndHigh.get("high"), currentParsedLowAndHigh.get("high")};
            float[] xDownvalues = {-10, 80};
            float[] yDownvalues = {currentParsedLowAndHigh.get("low"), currentParsedLowAndHigh.get("low")};
            for (int i = 0; i < xUpvalues.length; i++) {
                upentries.add(new Entry(xUpvalues[i], yUpvalues[i]));
            }
            for (int i = 0; i < xDownvalues.length; i++) {
                downentries.add(new Entry(xDownvalues[i], yDownvalues[i]));
            }
        }

        // Bands that mark the reference range on the graph
        LineDataSet upSet = null;
        LineDataSet lowSet = null;
        // The high line is filled with the blue range drawable and the low line with white.
        // LineData draws datasets in list order, so the low line's white fill covers the blue
        // below low, a band is left between low and high, and the readings line is drawn on top.
        if (standardRangeType != 0) {
            upSet = new LineDataSet(upentries, "");
            upSet.setColor(ContextCompat.getColor(context, R.color.chart_range));
            upSet.setDrawHighlightIndicators(false);
            upSet.setDrawFilled(true);
            upSet.setDrawCircleHole(false);
            upSet.setDrawCircles(false);
            upSet.setHighlightEnabled(false);
            upSet.setFillDrawable(ContextCompat.getDrawable(context, R.drawable.limit_line_blue));

            lowSet = new LineDataSet(downentries, "");
            lowSet.setColor(ContextCompat.getColor(context, R.color.chart_range));
            lowSet.setDrawHighlightIndicators(false);
            lowSet.setDrawFilled(true);
            lowSet.setDrawCircleHole(false);
            lowSet.setDrawCircles(false);
            lowSet.setHighlightEnabled(false);
            lowSet.setFillDrawable(ContextCompat.getDrawable(context, R.color.white));
        }

        // The readings line and its filled circles all use the graph circle color, with a circle
        // radius of 5.
        LineDataSet set1 = new LineDataSet(entries, "");
        set1.setForm(Legend.LegendForm.NONE);
        set1.setColor(ContextCompat.getColor(context, R.color.graph_circle_color));

        set1.setLineWidth(2f);
        set1.setCircleColors(ContextCompat.getColor(context, R.color.graph_circle_color));
        set1.setCircleRadius(5f);
        set1.setCircleColorHole(ContextCompat.getColor(context, R.color.graph_circle_color));

        LineData valueStyleData = new LineData(set1);
        valueStyleData.setValueTextColor(Color.WHITE);
        valueStyleData.setValueTextSize(15);

        LineData data = null;
        if (standardRangeType != 0) {
            data = new LineData(upSet, lowSet, set1);
        } else {
            data = new LineData(set1);
        }

        // Highlighting is turned off and value labels are made transparent, so tapping a point or
        // reading its value shows nothing on the chart.
        chart.setData(data);
        (chart.getData()).setHighlightEnabled(false);
        chart.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        chart.getLineData().setValueTextColor(Color.TRANSPARENT);
        chart.getLineData().setValueTextSize(15);
        chart.invalidate(); // refresh

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setAxisLineColor(ContextCompat.getColor(context, R.color.line_colour));
        xAxis.setTextSize(15);
        xAxis.setTextColor(ContextCompat.getColor(context, R.color.test_result_read_text_color));
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        // The x axis line is drawn thicker, 4 instead of 2, when a range band is present.
        if (standardRangeType != 0) {
            xAxis.setAxisLineWidth(4f);
        } else {
            xAxis.setAxisLineWidth(2f);
        }
        xAxis.setGridLineWidth(2f);
        xAxis.setLabelCount(xValues.length);
        xAxis.setGridColor(ContextCompat.getColor(context, R.color.line_colour));
        xAxis.enableGridDashedLine(25f, 5000f, 0f);
        // The x axis is padded by 5 on each side of the first and last point. For example, x
        // values 0, 30 and 60 give an axis from -5 to 65. setLabelCount asks for one label per
        // point.
        xAxis.setAxisMinimum(xValues[0] - 5);
        xAxis.setAxisMaximum(xValues[xValues.length - 1] + 5);

        yearLabels = TestResultsUtils.getPastResultYearsArray(pastResults);
        // Only the first and last points get labels. For x values 0, 30 and 60, the formatter
        // returns yearLabels[0] at 0, yearLabels[2] at 60, and "" for 30 or for any value that is
        // not a point.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                for (int i = 0; i < xValues.length; i++) {
                    if (value == xValues[i])
                        if (i == 0 || value == xValues[xValues.length - 1])
                            return yearLabels.get(i);
                }
                return "";

            }
        });

        // Both y axes are kept, but with no line, grid or labels, so only the x axis shows. A
        // right axis granularity of 1 limits its steps to whole units.
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setAxisLineColor(Color.BLACK);
        leftAxis.setTextSize(10);
        leftAxis.setTextColor(Color.BLACK);
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawLabels(false);
        leftAxis.setTypeface(Typeface.DEFAULT_BOLD);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);
        rightAxis.setAxisLineColor(Color.BLACK);
        rightAxis.setDrawAxisLine(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawLabels(false);
        rightAxis.setGranularityEnabled(true);
        rightAxis.setGranularity(1);
        scrollView.scrollTo(0, 0);
    }

    @Override
    public void updatePastResultUI(boolean status) {
        /*
         *update the chart and recyclar view
         */
        ArrayList<PastResultWrapperObject> pastResultItems = pastResultsPresenter.getPastTestResultListFromDB(memberMrn, testResultId, components.get(componentPosition).getComponentID(), "DESC");

        //lookup for new current reference range
        updateStandardRangeFromHistory();
        // The range lookup above runs for either status, so false still refreshes the reference
        // range from history without showing the past layout. With true, an empty list shows the
        // empty-state layout. Otherwise a new adapter is set on the list and updateGraph redraws
        // the chart from the same store.
        if (status) {

            pastDataLayout.setVisibility(View.VISIBLE);
            DebugLog.info("Past data " + String.valueOf(pastResultItems.size()));
            if (pastResultItems.size() == 0) {
                emptyPastResultsLayout.setVisibility(View.VISIBLE);
                pastResultDataLayout.setVisibility(View.GONE);
            } else {
                emptyPastResultsLayout.setVisibility(View.GONE);
                pastResultDataLayout.setVisibility(View.VISIBLE);
                PastResultsAdapter pastResultsAdapter = new PastResultsAdapter(context, pastResultItems);
                LinearLayoutManager homePostLinearLayoutManager = new LinearLayoutManager(context);
                pastResultList.setLayoutManager(homePostLinearLayoutManager);
                // Nested scrolling is off, so the list moves with the outer NestedScrollView
                // instead of scrolling on its own.
                pastResultList.setNestedScrollingEnabled(false);
                pastResultList.setAdapter(pastResultsAdapter);
                updateGraph();
            }
        }
        scrollView.scrollTo(0, 0);
    }

    /*
     * update the details of the test result on the UI views from the test
     * detail object
     */
    public void updateUi() {
        // The summary text is built in a fixed order: all addenda first, then either all
        // transcriptions or, when there are none, the narrative and the optional impression. That
        // text and the mammogram and covid config values then decide what the summary and comments
        // areas show. In the tabbed layout this method also fills the value, slider and range text
        // for the selected component.
        scrollView.scrollTo(0, 0);
        if (null != testDetails) {
            orderedByText.setText(TestResultsUtils.handleStrNull(testDetails.getOrderedBy()));
            resultedOnText.setText(TestResultsUtils.handleStrNull(TestResultsUtils.getDate_MMMMdyyyy_With_Time(testDetails.getResultDateTimeInDetail())));

            StringBuilder strBuilder = new StringBuilder();
            if (!"".equalsIgnoreCase(TestResultsUtils.handleStrNull(transcriptionSummary)) ||
                    !"".equalsIgnoreCase(TestResultsUtils.handleStrNull(addendaSummary)) ||
                    !"".equalsIgnoreCase(TestResultsUtils.handleStrNull(narrativeSummary)) ||
                    !"".equalsIgnoreCase(TestResultsUtils.handleStrNull(impressionSummary))) {
                //add html text to string builder

                if (!"".equalsIgnoreCase(TestResultsUtils.handleStrNull(addendaSummary))) {
                    // Each addendum adds its text, a break, the signer name and a break when a
                    // signer exists, then its date and a break. The block therefore always ends
                    // with a break.
                    for (int i = 0; i < addenda.size(); i++) {
                        strBuilder.append(TestResultsUtils.handleStrNull(addenda.get(i).getText()));
                        strBuilder.append(TestResultsUtils.formatHtmlText("<br>"));
                        if (addenda.get(i).getSignedBy() != null) {
                            strBuilder.append(TestResultsUtils.handleStrNull(addenda.get(i).getSignedBy().getName()));
                            strBuilder.append(TestResultsUtils.formatHtmlText("<br>"));
                        }
                        strBuilder.append(TestResultsUtils.handleStrNull(TestResultsUtils.getDate_MMMMdyyyy(addenda.get(i).getDateTime())));
                        strBuilder.append(TestResultsUtils.formatHtmlText("<br>"));
                    }
                }

                if (!"".equalsIgnoreCase(TestResultsUtils.handleStrNull(transcriptionSummary))) {
                    // Transcriptions are joined with a break between items and none after the
                    // last. For example, three items give text, break, text, break, text.
                    for (int i = 0; i < transcriptions.size(); i++) {
                        strBuilder.append(TestResultsUtils.handleStrNull(transcriptions.get(i).getText()));
                        if (i < transcriptions.size() - 1)
                            strBuilder.append(TestResultsUtils.formatHtmlText("<br>"));
                    }
                } else {
                    // A break separates earlier addenda text from the narrative only when the
                    // builder already holds something. The narrative and a trailing break are
                    // appended whenever this branch runs.
                    if ((!"".equalsIgnoreCase(TestResultsUtils.handleStrNull(narrativeSummary)) ||
                            !"".equalsIgnoreCase(TestResultsUtils.handleStrNull(impressionSummary)))
                            && !"".equalsIgnoreCase(TestResultsUtils.handleStrNull(strBuilder.toString()))) {
                        strBuilder.append(TestResultsUtils.formatHtmlText("<br>"));
                    }
                    strBuilder.append(TestResultsUtils.handleStrNull(testDetails.getNarrative()));
                    strBuilder.append(TestResultsUtils.formatHtmlText("<br>"));
                    if (!"".equalsIgnoreCase(TestResultsUtils.handleStrNull(impressionSummary))) {
                        strBuilder.append("**IMPRESSION**");
                        strBuilder.append(TestResultsUtils.formatHtmlText("<br>"));
                        strBuilder.append(TestResultsUtils.handleStrNull(testDetails.getImpression()));
                    }
                }
            }
            // The mammogram config value is a comma-separated list of test names. The flag is set
            // when findWordInStringArray finds the trimmed test name among them.
            String mammogramTestArray = TestResultsUtils.handleStrNull(TestResultsUtils.getKeyValueFromConFigMapAppProfile("kpTestResultMammogram")); //Check the mammogram key from app profile
            DebugLog.info(mammogramTestArray);
            String mammogramText[] = mammogramTestArray.trim().split(",");
            boolean mammorgarmFeatureFlag = TestResultsUtils.findWordInStringArray(mammogramText, testRestultName.trim());
            DebugLog.info(String.valueOf(mammorgarmFeatureFlag));
            // The summary title and text show only when the built text is non-empty. The divider
            // is hidden in both cases here and may be shown by the fallback below.
            if (!"".equalsIgnoreCase(TestResultsUtils.handleStrNull(strBuilder.toString()))) {
                summaryText.setText(strBuilder.toString());
                summaryTitle.setVisibility(View.VISIBLE);
                summaryText.setVisibility(View.VISIBLE);
                noResultDivider.setVisibility(View.GONE);
            } else {
                summaryTitle.setVisibility(View.GONE);
                summaryText.setVisibility(View.GONE);
                noResultDivider.setVisibility(View.GONE);
            }

            // In the single-screen layout, a mammogram match replaces any summary with the
            // mammogram string and makes its links clickable. Otherwise an empty summary shows a
            // fixed not-available message with the divider. The tabbed layout keeps whatever was
            // set above.
            if (hasComponents == 0 && mammorgarmFeatureFlag) {
                summaryText.setText(context.getString(R.string.mammogram_string));
                Linkify.addLinks(summaryText, Linkify.ALL);
                summaryTitle.setVisibility(View.VISIBLE);
                summaryText.setVisibility(View.VISIBLE);
                noResultDivider.setVisibility(View.GONE);
            } else if (hasComponents == 0 && summaryText.getVisibility() == View.GONE) {
                noResultDivider.setVisibility(View.VISIBLE);
                summaryText.setVisibility(View.VISIBLE);
                summaryText.setText("Results Not Available. Some test results may not be available via this app. To view your results, visit portal.example");
            }
            String covidSummaryForCommentsSection = TestResultsUtils.getKeyValueFromConFigMapAppProfile("kpTestResultCovid"); //Check the covid key from app profile
            // The covid config value holds a test name and a comments text, split on the escaped
            // pipe. For example, "ABC | note text" gives the name "ABC" and the text "note text".
            // With fewer than two parts both are cleared, which turns off every covid branch
            // below.
            String[] covidArray = TestResultsUtils.splitString(covidSummaryForCommentsSection, "\\|");
            String covidTestNameToVerify = "";
            if (null != covidArray && covidArray.length > 1) {
                covidTestNameToVerify = covidArray[0].trim();
                covidSummaryForCommentsSection = covidArray[1].trim();
            } else
                covidTestNameToVerify = covidSummaryForCommentsSection = "";

            // In the tabbed layout, the "multiple_component" screen shows the selected component's
            // comments or the covid-only text. Any other screen shows component comments with the
            // covid text appended on a name match. It falls back to the summary-level comments, or
            // to the covid-only text, when the component has none.
            if (hasComponents == 1) {
                //check if summary has component level data as well
                if (testRestultScreen.equalsIgnoreCase("multiple_component")) {
                    // The two clauses reduce to one test. The covid-only text in the else branch
                    // shows only when testRestultName is non-null, contains the configured, non-empty
                    // covid test name (ignoring case), and the summary comments list is null or empty.
                    // Every other case comes here and shows the component comments.
                    if (covidTestNameToVerify.isEmpty() || ((comments != null || testRestultName == null || !testRestultName.toLowerCase().contains(covidTestNameToVerify.toLowerCase()))
                            && (comments == null || comments.size() != 0 || testRestultName == null || !testRestultName.toLowerCase().contains(covidTestNameToVerify.toLowerCase())))) {
                        //Comments section of the test result summary
                        // Summary and Component comments are present
                        if (null != components.get(componentPosition).getComments() && components.get(componentPosition).getComments().size() > 0) {
                            // Comments are joined with breaks between them. They then pass through
                            // convertMessageBody, formatHtmlText, setMessageBody and
                            // convertMessageBody again, before loading as UTF-8 HTML with a null
                            // base URL.
                            StringBuilder strCommentBuilder = new StringBuilder();
                            for (int i = 0; i < components.get(componentPosition).getComments().size(); i++) {
                                /*Fetch atleast minimum comments if there are more comments show them separately into readable format*/
                                strCommentBuilder.append(TestResultsUtils.handleStrNull(components.get(componentPosition).getComments().get(i).getText()));

                                if (i < components.get(componentPosition).getComments().size() - 1) {
                                    strCommentBuilder.append(TestResultsUtils.formatHtmlText("<br>"));
                                }
                            }

                            commentsWebView.getSettings().setAllowContentAccess(true);
                            // A background color of 0 is fully transparent, so the page shows the
                            // screen behind it.
                            commentsWebView.setBackgroundColor(0);
                            /*Set the contents for display in web view whether html tags wrapped or plain text*/
                            CharSequence strSummaryTextBack = TestResultsUtils.formatHtmlText(TestResultsUtils.convertMessageBody(strCommentBuilder.toString()));
                            strSummaryTextBack = TestResultsUtils.setMessageBody(strSummaryTextBack.toString());
                            // ExternalLinkWebViewClient sends any link tap to an external app
                            // instead of navigating inside the WebView.
                            commentsWebView.setWebViewClient(new ExternalLinkWebViewClient(context));
                            commentsWebView.getSettings().setAllowContentAccess(true);
                            commentsWebView.loadDataWithBaseURL(null, TestResultsUtils.convertMessageBody(strSummaryTextBack.toString()), "text/html; charset=UTF-8", null, null);
                            commentsWebView.setVisibility(View.VISIBLE);
                            docCommentsTitle.setVisibility(View.VISIBLE);
                        } else {
                            //No Data show nothing
                            docCommentsTitle.setVisibility(View.GONE);
                            commentsWebView.setVisibility(View.GONE);
                        }
                    } else {
                        //Comments section of the test result summary
                        commentsWebView.getSettings().setAllowContentAccess(true);
                        commentsWebView.setBackgroundColor(0);
                        /*Set the contents for display in web view whether html tags wrapped or plain text*/
                        CharSequence strSummaryTextBack = TestResultsUtils.formatHtmlText(TestResultsUtils.handleStrNull(covidSummaryForCommentsSection));
                        strSummaryTextBack = TestResultsUtils.setMessageBody(strSummaryTextBack.toString());
                        commentsWebView.setWebViewClient(new ExternalLinkWebViewClient(context));
                        commentsWebView.getSettings().setAllowContentAccess(true);
                        commentsWebView.loadDataWithBaseURL(null, TestResultsUtils.convertMessageBody(strSummaryTextBack.toString()), "text/html; charset=UTF-8", null, null);
                        commentsWebView.setVisibility(View.VISIBLE);
                        docCommentsTitle.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (components.get(componentPosition).getComments() != null && components.get(componentPosition).getComments().size() > 0) {
                        //Check for nul available here as well
                        StringBuilder strCommentBuilder = new StringBuilder();
                        for (int i = 0; i < components.get(componentPosition).getComments().size(); i++) {
                            /*Fetch atleast minimum comments if there are more comments show them separately into readable format*/
                            strCommentBuilder.append(TestResultsUtils.handleStrNull(components.get(componentPosition).getComments().get(i).getText()));

                            if (i < components.get(componentPosition).getComments().size() - 1) {
                                strCommentBuilder.append(TestResultsUtils.formatHtmlText("<br>"));
                            }
                        }

                        //add the covid portion in comments section only
                        if (!covidTestNameToVerify.isEmpty() && testRestultName.toLowerCase().contains(covidTestNameToVerify.toLowerCase())) {
                            strCommentBuilder.append(Html.fromHtml("<br><br>"));
                            strCommentBuilder.append(Html.fromHtml(TestResultsUtils.handleStrNull(covidSummaryForCommentsSection)));
                        }


                        //Comments section of the test result summary
                        commentsWebView.getSettings().setAllowContentAccess(true);
                        commentsWebView.setBackgroundColor(0);

                        /*Set the contents for display in web view whether html tags wrapped or plain text*/
                        CharSequence strSummaryTextBack = TestResultsUtils.formatHtmlText(TestResultsUtils.convertMessageBody(strCommentBuilder.toString()));
                        strSummaryTextBack = TestResultsUtils.setMessageBody(strSummaryTextBack.toString());

                        commentsWebView.setWebViewClient(new ExternalLinkWebViewClient(context));
                        commentsWebView.getSettings().setAllowContentAccess(true);
                        commentsWebView.loadDataWithBaseURL(null, TestResultsUtils.convertMessageBody(strSummaryTextBack.toString()), "text/html; charset=UTF-8", null, null);
                        commentsWebView.setVisibility(View.VISIBLE);
                        docCommentsTitle.setVisibility(View.VISIBLE);
                    } else {
                        //Summary section of the test result summary ,Summary data is available
                        if (covidTestNameToVerify.isEmpty() || ((comments != null || testRestultName == null || !testRestultName.toLowerCase().contains(covidTestNameToVerify.toLowerCase()))
                                && (comments == null || comments.size() != 0 || testRestultName == null || !testRestultName.toLowerCase().contains(covidTestNameToVerify.toLowerCase())))) {
                            //Comments section of the test result summary
                            //Summary section of the test result summary
                            if (comments != null && comments.size() > 0) {
                                //Check for nul available here as well
                                StringBuilder strCommentBuilder = new StringBuilder();
                                for (int i = 0; i < comments.size(); i++) {
                                    /*Fetch atleast minimum comments if there are more comments show them separately into readable format*/
                                    strCommentBuilder.append(TestResultsUtils.handleStrNull(comments.get(i).getText()));

                                    if (i < comments.size() - 1) {
                                        strCommentBuilder.append(TestResultsUtils.formatHtmlText("<br>"));
                                    }
                                }

                                //add the covid portion in comments section only
                                if (!covidTestNameToVerify.isEmpty() && testRestultName.toLowerCase().contains(covidTestNameToVerify.toLowerCase())) {
                                    strCommentBuilder.append(Html.fromHtml("<br><br>"));
                                    strCommentBuilder.append(Html.fromHtml(TestResultsUtils.handleStrNull(covidSummaryForCommentsSection)));
                                }


                                //Comments section of the test result summary
                                commentsWebView.getSettings().setAllowContentAccess(true);
                                commentsWebView.setBackgroundColor(0);
                                /*Set the contents for display in web view whether html tags wrapped or plain text*/
                                CharSequence strSummaryTextBack = TestResultsUtils.formatHtmlText(TestResultsUtils.convertMessageBody(strCommentBuilder.toString()));
                                strSummaryTextBack = TestResultsUtils.setMessageBody(strSummaryTextBack.toString());

                                commentsWebView.setWebViewClient(new ExternalLinkWebViewClient(context));
                                commentsWebView.getSettings().setAllowContentAccess(true);
                                commentsWebView.loadDataWithBaseURL(null, TestResultsUtils.convertMessageBody(strSummaryTextBack.toString()), "text/html; charset=UTF-8", null, null);
                                commentsWebView.setVisibility(View.VISIBLE);
                                docCommentsTitle.setVisibility(View.VISIBLE);

                            } else {
                                //No values/summary data is present display nothing
                                docCommentsTitle.setVisibility(View.GONE);
                                commentsWebView.setVisibility(View.GONE);
                            }

                        } else {
                            //Comments section of the test result summary
                            commentsWebView.getSettings().setAllowContentAccess(true);
                            commentsWebView.setBackgroundColor(0);
                            /*Set the contents for display in web view whether html tags wrapped or plain text*/
                            CharSequence strSummaryTextBack = TestResultsUtils.formatHtmlText(TestResultsUtils.handleStrNull(covidSummaryForCommentsSection));
                            strSummaryTextBack = TestResultsUtils.setMessageBody(strSummaryTextBack.toString());
                            commentsWebView.setWebViewClient(new ExternalLinkWebViewClient(context));
                            commentsWebView.getSettings().setAllowContentAccess(true);
                            commentsWebView.loadDataWithBaseURL(null, TestResultsUtils.convertMessageBody(strSummaryTextBack.toString()), "text/html; charset=UTF-8", null, null);
                            commentsWebView.setVisibility(View.VISIBLE);
                            docCommentsTitle.setVisibility(View.VISIBLE);
                        }
                    }
                }
                /*Component data section populations*/
                testResultName.setText(testRestultName);
                // updateSliderVisibility runs before the value and range text are set, so it may
                // hide standardRangeText. The block below refills the range only when its text is
                // still empty.
                updateSliderVisibility();
                yourValueText.setText(TestResultsUtils.formatHtmlText(TestResultsUtils.handleStrNull(components.get(componentPosition).getValue())) + " " + TestResultsUtils.handleStrNull(components.get(componentPosition).getUnit()));
                /*
                 * check for range values to set the text values on start
                 * and end range
                 */
                if (standardRangeText.getText().toString().length() <= 0) {
                    StringBuilder sb = new StringBuilder();
                    if (!"".equalsIgnoreCase(TestResultsUtils.handleStrNull(components.get(componentPosition).getLow())) &&
                            !"".equalsIgnoreCase(TestResultsUtils.handleStrNull(components.get(componentPosition).getHigh()))) {
                        sb.append(TestResultsUtils.formatHtmlText(TestResultsUtils.handleStrNull(components.get(componentPosition).getLow()))).append(" - ").append(TestResultsUtils.formatHtmlText(TestResultsUtils.handleStrNull(components.get(componentPosition).getHigh()))).append(" ").append(TestResultsUtils.handleStrNull(components.get(componentPosition).getUnit()));
                        standardRangeText.setText(context.getString(R.string.standardRange) + " " + sb.toString());
                        standardRangeText.setVisibility(View.VISIBLE);
                    } else if (!"".equalsIgnoreCase(TestResultsUtils.handleStrNull(components.get(componentPosition).getReferenceRange()))) {
                        applyReferenceRangeText(components.get(componentPosition).getReferenceRange());
                    } else if (!"".equalsIgnoreCase(TestResultsUtils.handleStrNull(components.get(componentPosition).getLow())) &&
                            "".equalsIgnoreCase(TestResultsUtils.handleStrNull(components.get(componentPosition).getHigh()))
                    ) {
                        applyReferenceRangeText(components.get(componentPosition).getLow());

                    } else if ("".equalsIgnoreCase(TestResultsUtils.handleStrNull(components.get(componentPosition).getLow())) &&
                            !"".equalsIgnoreCase(TestResultsUtils.handleStrNull(components.get(componentPosition).getHigh()))) {
                        applyReferenceRangeText(components.get(componentPosition).getHigh());

                    } else {
                        standardRangeText.setVisibility(View.GONE);
                    }

                }
                //Setup for current Reference range
                updateStandardRangeFromHistory();
            } else {
                //Setup single test result
                testResultName.setText(testRestultName);
                // Single-screen layout: a mammogram match hides the comments area, matching the
                // summary replaced above. Otherwise the summary-level comments are joined and
                // loaded the same way as component comments.
                if (mammorgarmFeatureFlag) {
                    docCommentsTitle.setVisibility(View.GONE);
                    commentsWebView.setVisibility(View.GONE);
                } else {
                    if (comments != null && comments.size() > 0) {
                        //Check for nul available here as well
                        StringBuilder strCommentBuilder = new StringBuilder();
                        for (int i = 0; i < comments.size(); i++) {
                            /*Fetch atleast minimum comments if there are more comments show them separately into readable format*/
                            strCommentBuilder.append(TestResultsUtils.handleStrNull(comments.get(i).getText()));
                            if (i < comments.size() - 1) {
                                strCommentBuilder.append(TestResultsUtils.formatHtmlText("<br>"));
                            }
                        }
                        //Comments section of the test result summary
                        commentsWebView.getSettings().setAllowContentAccess(true);
                        commentsWebView.setBackgroundColor(0);
                        /*Set the contents for display in web view whether html tags wrapped or plain text*/
                        CharSequence strSummaryTextBack = TestResultsUtils.formatHtmlText(TestResultsUtils.convertMessageBody(strCommentBuilder.toString()));
                        strSummaryTextBack = TestResultsUtils.setMessageBody(strSummaryTextBack.toString());
                        commentsWebView.setWebViewClient(new ExternalLinkWebViewClient(context));
                        commentsWebView.getSettings().setAllowContentAccess(true);
                        commentsWebView.loadDataWithBaseURL(null, TestResultsUtils.convertMessageBody(strSummaryTextBack.toString()), "text/html; charset=UTF-8", null, null);
                        commentsWebView.setVisibility(View.VISIBLE);
                        docCommentsTitle.setVisibility(View.VISIBLE);
                    } else {
                        //single values are without data, so remove from the view
                        docCommentsTitle.setVisibility(View.GONE);
                        commentsWebView.setVisibility(View.GONE);
                    }
                }
            }
        }
        scrollView.scrollTo(0, 0);
    }

    /************************************
     * Helper functions for testResultDetailsFragment
     ***********************************/

    /**
     * this function setup helper function for classification purpose.
     * return value
     * 2 if the component has a value but no usable numeric range
     * 1 if the component has a numeric value and a numeric range
     * 0 if the component has no value
     */
    public final int classifyComponent(Components component) {
        // The checks work on trimmed text. No value, or value, low and high all null, gives 0. A
        // value with a missing or non-numeric low or high, or with both equal to zero, gives 2. A
        // numeric value with low below high gives 1, and anything else gives 2. For example, value
        // "5.2" with low "3.5" and high "7.0" gives 1 if isValidNumeric accepts them, while low
        // "0" and high "0" give 2.
        int status = 0;
        try {
            // minimal check for mandatory fields
            if (null == component || (null == component.getValue() && null == component.getLow() && null == component.getHigh())) {
                status = 0;
            }
            // check for the values in the text form
            else if (component.getValue() != null && !TestResultsUtils.isEmpty(component.getValue().trim().toString())) {
                // a missing, non numeric or zero to zero range is shown as text without a slider
                if (null == component.getLow() || null == component.getHigh()
                        || (TestResultsUtils.isValidNumeric(component.getLow().trim().toString()) && TestResultsUtils.isValidNumeric(component.getHigh().trim().toString()) && Float.parseFloat(TestResultsUtils.handleStrNullForFloatValue(TestResultsUtils.formatHtmlText(component.getLow().trim()).toString())) == 0 && Float.parseFloat(TestResultsUtils.handleStrNullForFloatValue(TestResultsUtils.formatHtmlText(component.getHigh().trim()).toString())) == 0)
                        || !TestResultsUtils.isValidNumeric(component.getLow().trim().toString())
                        || !TestResultsUtils.isValidNumeric(component.getHigh().trim().toString())) {
                    status = 2;
                }
                // a valid range with a numeric value is shown on the slider
                else if (Float.parseFloat(TestResultsUtils.handleStrNullForFloatValue(TestResultsUtils.formatHtmlText(component.getLow().replaceAll("[^\\d.]", "").trim()).toString())) < Float.parseFloat(TestResultsUtils.handleStrNullForFloatValue(TestResultsUtils.formatHtmlText(component.getHigh().replaceAll("[^\\d.]", "").trim()).toString())) && TestResultsUtils.isValidNumeric(component.getValue().trim().toString())) {
                    status = 1;
                } else {
                    status = 2;
                }
            }
            // incase value has no value available to display
            else {
                status = 0;
            }
        } catch (Exception e) {
            // Any exception, for example from Float.parseFloat, is logged and gives 0, so
            // updateSliderVisibility hides the slider layout.
            DebugLog.info(e.getMessage());
            status = 0;
        }
        return status;
    }

    /**
     * this function setup helper function for populate the slider with the given component values
     * No return
     */
    public final void populateSlider(Components component) {
        try {
            // Disabled so the slider only displays a value. setMinMaxRange is called last, after
            // the value, bounds and labels are set.
            rangeSlider.setEnabled(false);
            // Numbers are parsed from the text with everything but digits, dots and minus signs
            // removed, e.g. "<5.5" becomes 5.5 and "-2" stays -2. The labels below keep the
            // original formatted text.
            rangeSlider.setResultValue(Float.parseFloat(TestResultsUtils.handleStrNullForFloatValue(TestResultsUtils.formatHtmlText(component.getValue().replaceAll("[^\\d.-]", "").trim()).toString())));
            rangeSlider.setMinValue(Float.parseFloat(TestResultsUtils.handleStrNullForFloatValue(TestResultsUtils.formatHtmlText(component.getLow().replaceAll("[^\\d.-]", "").trim()).toString())));
            rangeSlider.setMaxValue(Float.parseFloat(TestResultsUtils.handleStrNullForFloatValue(TestResultsUtils.formatHtmlText(component.getHigh().replaceAll("[^\\d.-]", "").trim()).toString())));
            rangeSlider.setLableValues(TestResultsUtils.formatHtmlText(component.getValue()).toString(), TestResultsUtils.formatHtmlText(component.getLow()).toString(), TestResultsUtils.formatHtmlText(component.getHigh()).toString());
            rangeSlider.setMinMaxRange(context);

        } catch (Exception e) {
            sliderLayout.setVisibility(View.GONE); // incase of any graphical anomalies the screen has to avoid the slider
        }
    }

    /**
     * Apply a parsed reference range and update the slider when data exists.
     */
    public final void applyParsedRange(HashMap<String, Float> parsedRange, String unit) {
        // A null or empty map changes nothing. Otherwise the component's low, high and unit are
        // replaced and the slider is re-classified; for example, {low=3.5, high=7.0} stores "3.5"
        // and "7.0".
        if (parsedRange != null && parsedRange.size() > 0) {
            applyRangeToComponent(parsedRange, unit);
            updateSliderVisibility();
        }
    }

    /**
     * Convert a reference range string into low/high values and refresh the UI.
     */
    public final void applyReferenceRangeText(String referenceRange) {
        // Uses the same type dispatch as updateStandardRangeFromHistory, but both parsed types
        // keep the component's unit, and the plain-text case also appends that unit. It acts only
        // while the range text is GONE and the input is non-empty, so it never replaces a range
        // already shown.
        if (View.GONE == standardRangeText.getVisibility() && !"".equalsIgnoreCase(TestResultsUtils.handleStrNull(referenceRange))) {
            String normalizedRange = TestResultsUtils.formatHtmlText(referenceRange).toString();
            int standardRangeType = TestResultsUtils.checkReferanceRangeType(normalizedRange);
            HashMap<String, Float> parsedRange = new HashMap<>();
            if (3 == standardRangeType) {
                parsedRange = TestResultsUtils.parseStandardRange(normalizedRange);
                // The parsed range is applied before the text is set because
                // updateSliderVisibility may hide standardRangeText.
                applyParsedRangeIfPresent(parsedRange, TestResultsUtils.handleStrNull(components.get(componentPosition).getUnit()));
                standardRangeText.setVisibility(View.VISIBLE);
                standardRangeText.setText(context.getString(R.string.standardRange) + " " + normalizedRange);
            } else if (1 == standardRangeType) {
                parsedRange = TestResultsUtils.parseStandardRangeForLesserSymbol(normalizedRange);
                applyParsedRangeIfPresent(parsedRange, TestResultsUtils.handleStrNull(components.get(componentPosition).getUnit()));
                standardRangeText.setVisibility(View.VISIBLE);
                standardRangeText.setText(context.getString(R.string.standardRange) + " " + normalizedRange + " " + TestResultsUtils.handleStrNull(components.get(componentPosition).getUnit()));
            } else if (0 != standardRangeType) {
                standardRangeText.setVisibility(View.VISIBLE);
                standardRangeText.setText(context.getString(R.string.standardRange) + " " + normalizedRange + " " + TestResultsUtils.handleStrNull(components.get(componentPosition).getUnit()));
            }
        }
    }

    /**
     * Store low/high/unit values on the selected component.
     */
    public final void applyRangeToComponent(HashMap<String, Float> parsedRange, String unit) {
        // String.valueOf turns the parsed floats back into text, for example 3.5f into "3.5",
        // which classifyComponent and populateSlider parse again later.
        components.get(componentPosition).setLow(String.valueOf(parsedRange.get("low")));
        components.get(componentPosition).setHigh(String.valueOf(parsedRange.get("high")));
        components.get(componentPosition).setUnit(unit);
    }

    /**
     * Same check and effect as applyParsedRange; applyReferenceRangeText is its caller.
     */
    public final void applyParsedRangeIfPresent(HashMap<String, Float> parsedRange, String unit) {
        if (parsedRange != null && parsedRange.size() > 0) {
            applyRangeToComponent(parsedRange, unit);
            updateSliderVisibility();
        }
    }

    /**
     * Inner class: it reads the enclosing fragment's context field when starting activities.
     */
    public class ExternalLinkWebViewClient extends WebViewClient {

        public ExternalLinkWebViewClient(Context context) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A non-empty URL is opened outside the WebView with an ACTION_VIEW intent, and
            // returning true stops the WebView loading it; a failed launch is only logged. An
            // empty URL is consumed as well, without any navigation.
            if (!url.isEmpty()) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    context.startActivity(intent);
                } catch (Exception ex) {
                    DebugLog.exception(ex.getMessage());
                }
                return true;
            } else if (url.isEmpty()) {
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}

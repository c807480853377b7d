/*
 * Shows a member's test result summaries in a pull-to-refresh list, with a member picker when more
 * than one member profile is passed in. onCreate reads headers, entitlements and member data from
 * the fragment arguments and seeds the static memberMrn and memberRelId from the first member.
 * initUI then shows the access-denied layout, asks resultService to fetch from the server, or
 * renders stored rows through updateUi. The presenter reports back through the overridden callback
 * methods, such as updateUi, showErrorDialog and showHideProgress, and these also set or clear the
 * window's FLAG_NOT_TOUCHABLE while a request runs. Tapping a non-header row opens a detail
 * fragment from stored details, or first fetches those details from the server.
 */
package app.testresult.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.resource.ids.DrawableRes;
import app.resource.ids.IdRes;
import app.resource.ids.LayoutIds;
import app.resource.ids.TestResultMenuIds;
import app.resource.ids.TestResultStringIds;
import analytics.AnalyticsLogger;
import analytics.LoginNavigator;
import app.testresults.database.TestResultStore;
import app.testresults.presenter.TestResultListInteractor;
import app.testresults.presenter.TestResultListPresenter;
import app.testresults.util.ConfirmDialog;
import app.testresults.util.DebugLog;
import app.testresults.util.TestResultSettings;
import app.testresults.util.TestResultsUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import okhttp3.Headers;

import org.kp.tpmg.ttg.testresults.model.EntitlementDecision;
import org.kp.tpmg.ttg.testresults.model.HeaderParameters;
import org.kp.tpmg.preventivecare.alpha.model.ProfileDropDownData;
import org.kp.tpmg.ttg.testresults.model.TestDetailsWrapperObject;
import org.kp.tpmg.ttg.testresults.model.TestResultSummaryObject;
import org.kp.tpmg.ttg.testresults.model.jsonmodel.Addenda;
import org.kp.tpmg.ttg.testresults.model.jsonmodel.Components;
import org.kp.tpmg.ttg.testresults.model.jsonmodel.Transcription;
import org.kp.tpmg.ttg.testresults.view.CustomSpinner;

/**
 * Displays the list of test results for the selected member.
 */

public class TestResultFragment extends Fragment implements TestResultsCallbacks,
        SwipeRefreshLayout.OnRefreshListener, View.OnClickListener,TestResultListAdapter.LoadMoreListener {

    /**
     * Each adapter position indexes directly into summaryList, because the adapter is always built
     * from that same list.
     */
    public RecyclerView resultRecycler;
    public TestResultListAdapter resultAdapter;
    public SwipeRefreshLayout swipeContainer;
    public ConfirmDialog dialog;
    public ImageView filterArrow;
    public TextView memberNameText;
    public LinearLayout emptyLayout;
    public LinearLayout accessDeniedLayout;
    public TextView accessDeniedText;
    public TextView noResultsText;
    public CardView summaryCard;
    /**
     * Static, so every instance shares it. onCreate sets it from the first member and
     * onItemSelected overwrites it; fetches, updateUi, hasEntitlement checks and detail arguments
     * all read the current value.
     */
    public static String memberMrn = "";
    public static String memberRelId = "";
    public Context context;
    public ImageView memberImage;
    public CustomSpinner memberSpinner;
    public ProfileSpinnerAdapter spinnerAdapter;
    /**
     * Drives only the caret drawable. The spinner callbacks, onNothingSelected, onItemSelected and
     * the card click flip it before calling changeCaretIcon.
     */
    public boolean spinnerOpen = false;
    public View progressBar;
    public Bundle arguments;
    public HeaderParameters headers;
    /**
     * Holds the stored summaries with year header rows already inserted by addYearHeaders, so
     * header rows and result rows share one index space.
     */
    public ArrayList<TestResultSummaryObject> summaryList;
    public ArrayList<ProfileDropDownData> memberList;
    /**
     * List of members who may see results. hasEntitlement searches it by MRN before any list or
     * fetch is shown.
     */
    public ArrayList<EntitlementDecision> entitlements;
    /**
     * Set in navigateToTestResultFragment before a detail fragment is created, and handed on as
     * the screen title through buildDetailArguments.
     */
    public String testResultName;
    public LoginNavigator navigator;
    public TestResultListInteractor resultService;
    public AnalyticsLogger analyticsCallback;

    /**
     * Dismisses the dialog and makes the window touchable again.
     */
    public DialogInterface.OnClickListener okListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            // The dialog can outlive the fragment, so the activity window is touched only while
            // the fragment is still attached.
            if (TestResultFragment.this.isAdded()) {
                (getActivity()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }

        }
    };

    /**
     * showErrorDialogForStatusCode125 attaches this listener, so pressing OK on that dialog sends
     * the user to the login screen.
     */
    public DialogInterface.OnClickListener loginListener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(final DialogInterface dialog, final int which) {
            dialog.dismiss();
            // navigator is taken from the host activity in onAttach.
            TestResultFragment.this.navigator.goToLoginScreen();
        }
    };

    /**
     * The framework re-creates fragments through a public no-argument constructor, so none of the
     * state is set here; it all comes from onCreate and initUI.
     */
    public TestResultFragment() {
    }

    /**
     * This function is used to change caret icon
     */
    public void changeCaretIcon() {
        // Callers must update spinnerOpen first; this method only maps the flag to the collapse or
        // expand drawable.
        if (spinnerOpen) {
            filterArrow.setBackgroundResource(DrawableRes.ic_caret_collapse);
        } else {
            filterArrow.setBackgroundResource(DrawableRes.ic_caret_expand);
        }

    }

    /**
     * This function is used to initialize UI controls
     *
     * @param view the inflated root view
     */
    public final void initUI(View view) {
        // Needs onCreate to have run first, because the branches below read memberList,
        // entitlements, headers and resultService.
        accessDeniedLayout = (LinearLayout) view.findViewById(IdRes.layout_access_denied);
        accessDeniedText = (TextView) view.findViewById(IdRes.access_denied_text);
        progressBar = view.findViewById(IdRes.testResult_progressBar);
        RelativeLayout contenLayout = (RelativeLayout) view.findViewById(IdRes.testResult_contentlayout);
        accessDeniedText.setTypeface(TestResultsUtils.setFontStyle(this.context, "Roboto-Regular.ttf"));
        emptyLayout = (LinearLayout) view.findViewById(IdRes.testResult_layoutEmptyView);
        noResultsText = (TextView) view.findViewById(IdRes.testResult_NoResults_text);
        noResultsText.setTypeface(TestResultsUtils.setFontStyle(this.context, "Roboto-Regular.ttf"));
        summaryCard = (CardView) view.findViewById(IdRes.testResult_card_view);
        memberNameText = (TextView) view.findViewById(IdRes.testResult_MemberNameLst);
        memberSpinner = (CustomSpinner) view.findViewById(IdRes.testResult_user_spinner);
        // Starts disabled; only the multi-member branch below enables it, so a single member never
        // gets a working drop-down.
        memberSpinner.setEnabled(false);
        memberImage = (ImageView) view.findViewById(IdRes.testResult_MemberImageLst);
        filterArrow = (ImageView) view.findViewById(IdRes.testResult_FilterArrow);
        filterArrow.setBackgroundResource(DrawableRes.ic_caret_expand);
        swipeContainer = (SwipeRefreshLayout) view.findViewById(IdRes.swipe_container);
        resultRecycler = (RecyclerView) view.findViewById(IdRes.test_result_recyclerview);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this.context);
        resultRecycler.setLayoutManager(mLayoutManager);
        memberNameText.setTypeface(TestResultsUtils.setFontStyle(this.context, "Roboto-Regular.ttf"));
        swipeContainer.setOnRefreshListener(this);

        // Zero or one member: no picker, so the summary card is hidden and access is decided here
        // for the MRN seeded in onCreate.
        if (memberList.size() <= 1) {

            // Without an entitlement, pull-to-refresh is switched off as well as hidden, so no
            // fetch can start for this member.
            if (!hasEntitlement(memberMrn)) {
                accessDeniedLayout.setVisibility(View.VISIBLE);
                resultRecycler.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);
                swipeContainer.setRefreshing(false);
                swipeContainer.setEnabled(false);
            } else {
                accessDeniedLayout.setVisibility(View.GONE);
                resultRecycler.setVisibility(View.VISIBLE);
                swipeContainer.setEnabled(true);
                summaryCard.setVisibility(View.GONE);
               // The store keeps a per-MRN download flag as text. A null value (never fetched) or
               // "false" triggers a server fetch with isPullToRefresh false; any other value
               // renders straight from the local store.
               if (TestResultStore.getInstance(this.context).getMemberDownloadedStatus(memberMrn) == null
                        || "false".equalsIgnoreCase(TestResultStore.getInstance(this.context).getMemberDownloadedStatus(memberMrn))) {
                    resultService.fetchTestResultFromServer(headers, memberRelId, memberMrn, false);
                } else {
                    updateUi(false);
                }

            }


        } else {
            // More than one member: the photo, name and selection are restored from the spinner
            // position saved in TestResultSettings. No fetch happens in this branch; loading for
            // the chosen member is left to onItemSelected.
            Bitmap bmImg = resultService.getUserPhoto(this.context, memberList.get(TestResultSettings.getInstance().getTestResultSpinnerLastPosition()).getMemberImageUri(),
                    memberList.get(TestResultSettings.getInstance().getTestResultSpinnerLastPosition()).getMemberMRN());

            // When the presenter finds no photo, the bundled profile_image is shown, rounded the
            // same way as a real photo.
            if (bmImg == null) {
                memberImage.setImageBitmap(TestResultsUtils.getRoundedRectBitmap(BitmapFactory.decodeResource(this.context.getResources(), DrawableRes.profile_image)));
            } else {
                memberImage.setImageBitmap(TestResultsUtils.getRoundedRectBitmap(bmImg));
            }
            String memberFirstName = TestResultsUtils.handleStrNull(memberList.get(TestResultSettings.getInstance().getTestResultSpinnerLastPosition()).getMemberFirstName());
            String memberLastName = TestResultsUtils.handleStrNull(memberList.get(TestResultSettings.getInstance().getTestResultSpinnerLastPosition()).getMemberLastName());
            memberNameText.setText(memberFirstName + " " + memberLastName);


            summaryCard.setVisibility(View.VISIBLE);

            spinnerAdapter = new ProfileSpinnerAdapter(this.context, LayoutIds.test_result_spinner_row_item, memberList, 0);
            // The drop-down is pushed down by 50, converted through convertToDp, so it opens below
            // the summary card instead of over it.
            memberSpinner.setDropDownVerticalOffset(TestResultsUtils.convertToDp(50, this.context));
            memberSpinner.setAdapter(spinnerAdapter);
            memberSpinner.setSelection(TestResultSettings.getInstance().getTestResultSpinnerLastPosition());
            memberSpinner.setEnabled(true);
        }
        // The card acts as the spinner's trigger; onClick forwards the tap to
        // memberSpinner.performClick.
        summaryCard.setOnClickListener(this);
        memberSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
                // The saved position is what the multi-member branch of initUI restores the next
                // time the view is built.
                TestResultSettings.getInstance().setTestResultSpinnerLastPosition(position);
                final ProfileDropDownData profileDropDownData = (ProfileDropDownData) parent.getItemAtPosition(position);
                Bitmap bmImg = resultService.getUserPhoto(TestResultFragment.this.context, profileDropDownData.getMemberImageUri(), profileDropDownData.getMemberMRN());

                if (bmImg == null) {
                    memberImage.setImageBitmap(TestResultsUtils.getRoundedRectBitmap(BitmapFactory.decodeResource(TestResultFragment.this.context.getResources(), DrawableRes.profile_image)));
                } else {
                    memberImage.setImageBitmap(TestResultsUtils.getRoundedRectBitmap(bmImg));
                }

                String memberFirstName = TestResultsUtils.handleStrNull(profileDropDownData.getMemberFirstName());
                String memberLastName = TestResultsUtils.handleStrNull(profileDropDownData.getMemberLastName());
                memberNameText.setText(memberFirstName + " " + memberLastName);

                spinnerOpen = false;
                changeCaretIcon();
                memberMrn = profileDropDownData.getMemberMRN();

                // The relationship id is trimmed only when it is non-empty; null or empty values
                // are stored as they are. A null value later decides the non-primary branch below.
                if ((null != profileDropDownData.getMemberRelID()) && (profileDropDownData.getMemberRelID().length() > 0)) {
                    memberRelId = profileDropDownData.getMemberRelID().trim();
                } else {
                    memberRelId = profileDropDownData.getMemberRelID();
                }
                // This repeats the single-member access check for the newly chosen member. Every
                // layout switch is undone in the else branch, so moving from a denied member to an
                // allowed one shows the list again.
                if (!hasEntitlement(memberMrn)) {
                    accessDeniedLayout.setVisibility(View.VISIBLE);
                    resultRecycler.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.GONE);
                    swipeContainer.setRefreshing(false);
                    swipeContainer.setEnabled(false);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                    accessDeniedLayout.setVisibility(View.GONE);
                    resultRecycler.setVisibility(View.VISIBLE);
                    swipeContainer.setEnabled(true);

                    // Primary members are fetched whatever their relationship id is. Other members
                    // need a non-null memberRelId, and without one they get an error dialog
                    // instead of a fetch.
                    if ("primary".equalsIgnoreCase(profileDropDownData.getMemeberType())) {

                        if (TestResultStore.getInstance(TestResultFragment.this.context).getMemberDownloadedStatus(memberMrn) == null
                                || "false".equalsIgnoreCase(TestResultStore.getInstance(TestResultFragment.this.context).getMemberDownloadedStatus(memberMrn))) {
                            resultService.fetchTestResultFromServer(headers, memberRelId, memberMrn, false);
                        } else {
                            updateUi(false);
                        }

                    } else {
                        if (memberRelId != null) {
                            if (TestResultStore.getInstance(TestResultFragment.this.context).getMemberDownloadedStatus(memberMrn) == null
                                    || "false".equalsIgnoreCase(TestResultStore.getInstance(TestResultFragment.this.context).getMemberDownloadedStatus(memberMrn))) {
                                resultService.fetchTestResultFromServer(headers, memberRelId, memberMrn, false);
                            } else {
                                updateUi(false);
                            }
                        } else {
                            // Status 200 with an empty exception means showErrorDialog logs no
                            // failure analytics. Because isPullToRefresh is false, it also calls
                            // updateUi(false), which rebuilds the list from the store for the
                            // selected member.
                            showErrorDialog(TestResultFragment.this.context.getString(TestResultStringIds.server_error_title), (TestResultFragment.this.context).getResources().getString(TestResultStringIds.reschedule_alert_msg_wifi_airplane_mode_off), false, "", 200, "", null);
                        }
                    }

                }
            }

            @Override
            public void onNothingSelected(final AdapterView<?> parent) {
                spinnerOpen = false;
                changeCaretIcon();
            }
        });

        // Keeps the caret in step when the drop-down is opened or closed by touch, not only
        // through the summary card.
        memberSpinner.setSpinnerEventsListener(new CustomSpinner.SpinnerEventsListener() {
            @Override
            public void onSpinnerOpened() {
                spinnerOpen = true;
                changeCaretIcon();
            }

            @Override
            public void onSpinnerClosed() {
                spinnerOpen = false;
                changeCaretIcon();
            }
        });

        // Row taps are detected with a RecyclerTouchListener instead of click listeners on the
        // adapter's views.
        resultRecycler.addOnItemTouchListener(new TestResultFragment.RecyclerTouchListener(this.context, resultRecycler, new ItemClickListener() {
            @Override
            public void OnClick(View view, int position) {

                // Year header rows share the list and are ignored. The same position is used for
                // summaryList, because the adapter is built from that list.
                if ((summaryList != null) && (!summaryList.isEmpty()) && (!summaryList.get(position).isSectionHeader())) {
                    if (TestResultsUtils.isNetworkAvailable(TestResultFragment.this.context)) {
                       // When the stored details for this id and member already include
                       // components, the detail screen opens straight away. Otherwise the details
                       // are fetched, and the row position is passed along with the id.
                       final TestDetailsWrapperObject testResultDetialObject = getResultService(TestResultFragment.this).getTestResultDetailsFromDatabase(String.valueOf(summaryList.get(position).getiD()), getMemberMrn());
                        if ((testResultDetialObject != null) && (null != testResultDetialObject.getComponents())) {

                             navigateToTestResultFragment(position);
                        } else {

                            // Fetching needs the "kpTestResultsDetailsUrl" config entry; when it
                            // is missing, only a generic error dialog is shown.
                            if (TestResultsUtils.getKeyValueFromConFigMapAppProfile("kpTestResultsDetailsUrl") != null) {
                                resultService.fetchTestResultDetailsFromServer(headers, getMemberMrn(), getMemberRelId(), String.valueOf(summaryList.get(position).getiD()), position);
                            } else {
                               TestResultsUtils.showErrorDialog(TestResultFragment.this.context);
                            }
                        }
                    } else {
                        // Passing false means the network dialog also reloads the list from the
                        // store through updateUi(false).
                        showNetworkErrorDialog(false);
                    }

                }
            }
        }));

    }


    /**
     * This function is to get the summary list
     */
    public static ArrayList getSummaryList(TestResultFragment frag) {
        // Returns the raw list with year header rows included.
        return frag.summaryList;
    }

    /**
     * This function is to get the result service
     */
    public static TestResultListInteractor getResultService(TestResultFragment frag) {
        return frag.resultService;
    }

    /**
     * This function is to get the member MRN
     */
    public static String getMemberMrn() {
        // These read the shared static state, so they return whichever member was selected last in
        // any instance.
        return TestResultFragment.memberMrn;
    }

    /**
     * This function is to get the member relationship id
     */
    public static String getMemberRelId() {
        return TestResultFragment.memberRelId;
    }

    /**
     * This function is used to load more Test Results
     *
     * @param baseId id from which the next page is loaded
     */
    @Override
    public void loadMoreTestResults(String baseId) {
        // Ignored for a null or empty baseId. Touches are blocked before the load-more request
        // starts; the flag is cleared again by stopRefresh, showHideProgress(false) or the OK
        // button on an error dialog.
        if (baseId != null && baseId.length() > 0) {
            if (TestResultsUtils.isNetworkAvailable(this.context)) {
                if (TestResultsUtils.getKeyValueFromConFigMapAppProfile("kpTestResultsSummaryUrl") != null) {
                    (this.getActivity()).getWindow()
                            .setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    resultService.loadMoreTestResultsFromServer(headers, memberRelId, memberMrn, true, baseId);
                } else {
                    TestResultsUtils.showErrorDialog(this.context);
                }
            } else {
                // true keeps the current list on screen, because showNetworkErrorDialog skips
                // updateUi in that case.
                showNetworkErrorDialog(true);
            }
        }
    }

    /**
     * Click Listener for List Item.
     */
    public interface ItemClickListener {
        void OnClick(View view, int position);
    }

    /**
     * Touch Listener for Recycler View.
     */
    public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        /**
         * Fed every intercepted event, so it can tell a tap from a scroll.
         */
        public GestureDetector gestureDetector;
        public TestResultFragment.ItemClickListener itemListener;

        public RecyclerTouchListener(Context context, RecyclerView recyclerView, final TestResultFragment.ItemClickListener itemClickListener) {
            this.itemListener = itemClickListener;
            // SimpleOnGestureListener returns false for its other callbacks, so onTouchEvent
            // reports true mainly for the tap-up of a single tap. This keeps scrolls and long
            // presses from counting as clicks.
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            // The fragment's recycler is the one this listener is attached to, so it is the same
            // view as rv.
            View child = TestResultFragment.this.resultRecycler.findChildViewUnder(e.getX(), e.getY());

            // The gesture detector sees the event only when a row lies under the touch.
            // NO_POSITION filters out views that are being removed or that have no adapter
            // position yet.
            if (child != null && itemListener != null && gestureDetector.onTouchEvent(e) && rv.getChildAdapterPosition(child) != RecyclerView.NO_POSITION) {
                itemListener.OnClick(child, rv.getChildAdapterPosition(child));
            }
            // Returning false never consumes the event, so scrolling and child views keep working
            // after a tap has been reported.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, final MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }

    }

    /**
     * Opens the detail screen for the test result at the given position
     *
     * @param testResultId position of the test result in the list
     */

    @Override
    public void navigateToTestResultFragment(int testResultId) {
        int testResultPosition = testResultId;

        // Reads the stored details for the row's id and the current static memberMrn. The three
        // lists below are parsed from JSON strings held on this object.
        TestDetailsWrapperObject testDetails = resultService.getTestResultDetailsFromDatabase(String.valueOf(summaryList.get(testResultPosition).getiD()), memberMrn);

        Type addendaType = new TypeToken<Collection<Addenda>>() {
        }.getType();
        // Gson returns null for null JSON input, so a missing field gives a null list rather than
        // an empty one.
        List<Addenda> addendaList = new Gson().fromJson(testDetails.getAddenda(), addendaType);

        String addendaSummary = TestResultsUtils.constructSummaryFromAddenda(addendaList);

        Type transcriptionType = new TypeToken<Collection<Transcription>>() {
        }.getType();
        List<Transcription> transcriptionList = new Gson().fromJson(testDetails.getTranscriptions(), transcriptionType);
        String transcriptionSummary = TestResultsUtils.constructSummaryFromTranscription(transcriptionList);
        String narrativeSummary = TestResultsUtils.constructSummaryFromNarrative(testDetails.getNarrative());
        String impressionSummary = TestResultsUtils.constructSummaryFromImpression(testDetails.getImpression());

        Type componentType = new TypeToken<Collection<Components>>() {
        }.getType();
        List<Components> componentList = new Gson().fromJson(testDetails.getComponents(), componentType);
        // This default title is set before any branch, so buildDetailArguments always has one even
        // when the single-component branch replaces it below.
        testResultName = TestResultsUtils.handleStrNull(summaryList.get(testResultPosition).getName());

        // Nothing is shown unless the activity is attached and a fragment manager is available.
        if ((null != getActivity()) && (!TestResultsUtils.isFragmentManagerNull(getFragmentManager(), this.context))) {
            // With more than one component, the screen depends on the text sections. If the
            // addenda, transcription, narrative and impression summaries are all empty,
            // TestResultDetailFragment opens; otherwise TestResultDetailsFragment opens. For
            // example, three components with no text opens TestResultDetailFragment.
            if ((null != componentList) && (componentList.size() > 1)) {
                if ("".equalsIgnoreCase(TestResultsUtils.handleStrNull(addendaSummary))
                        && "".equalsIgnoreCase(TestResultsUtils.handleStrNull(transcriptionSummary))
                        && "".equalsIgnoreCase(TestResultsUtils.handleStrNull(narrativeSummary))
                        && "".equalsIgnoreCase(TestResultsUtils.handleStrNull(impressionSummary))) {
                    TestResultDetailFragment detailFragment = new TestResultDetailFragment();
                    showFragment(testResultPosition, detailFragment);
                } else {
                    TestResultDetailsFragment detailsFragment = new TestResultDetailsFragment();
                    showFragment(testResultPosition, detailsFragment);
                }
            } else if ((null != componentList) && (componentList.size() == 1)) {
                if ("".equalsIgnoreCase(TestResultsUtils.handleStrNull(addendaSummary))
                        && "".equalsIgnoreCase(TestResultsUtils.handleStrNull(transcriptionSummary))
                        && "".equalsIgnoreCase(TestResultsUtils.handleStrNull(narrativeSummary))
                        && "".equalsIgnoreCase(TestResultsUtils.handleStrNull(impressionSummary))) {
                    testResultName = TestResultsUtils.handleStrNull(componentList.get(0).getName());
                } else {
                    testResultName = TestResultsUtils.handleStrNull(summaryList.get(testResultPosition).getName());
                }

                TestResultDetailsFragment detailsFragment = new TestResultDetailsFragment();
                showFragment(testResultPosition, detailsFragment);
            } else if ((null != componentList) && (componentList.size() == 0)) {
                TestResultDetailsFragment detailsFragment = new TestResultDetailsFragment();
                showFragment(testResultPosition, detailsFragment);
            } else {
                // Status 200 and an empty exception show the dialog without failure analytics.
                // updateUi(false) also runs, because isPullToRefresh is false.
                showErrorDialog(this.context.getString(TestResultStringIds.server_error_title), (this.context).getResources().getString(TestResultStringIds.reschedule_alert_msg_wifi_airplane_mode_off), false, "", 200, "", null);
            }
        }
    }

    /**
     * Fragment Life Cycle Method - To Set Activity As A Context.
     */
    @Override
    public void onAttach(Context context) {
        // onAttach runs before onCreate, so context is set by the time the presenter is built
        // there.
        super.onAttach(context);
        this.context = this.getActivity();
        // Both casts require the host activity to implement LoginNavigator and AnalyticsLogger. A
        // failed cast is logged and leaves the remaining fields null.
        try {
            navigator = (LoginNavigator) this.context;
            analyticsCallback = (AnalyticsLogger) this.context;
        } catch (Exception exception) {
            DebugLog.info(exception.getMessage());
        }
    }

    @Override
    public void onClick(View view) {
        // Flips the flag before opening the spinner, so the caret already shows collapse while the
        // drop-down opens.
        if (view.getId() == IdRes.testResult_card_view) {
            spinnerOpen = !spinnerOpen;
            changeCaretIcon();
            memberSpinner.performClick();
        }
    }

    /**
     * Fragment Life Cycle Method
     *
     * @param savedInstanceState Bundle
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts empty so the touch handler and stopRefresh can read it before the first load.
        summaryList = new ArrayList<>();
        // context comes from onAttach, which has already run, so the presenter receives the
        // activity.
        resultService = new TestResultListPresenter(context, TestResultFragment.this);
        arguments=this.getArguments();
        // The arguments Bundle must contain "headersData", "entitlementsdata" and "memberData";
        // memberData needs at least one entry, because index 0 is read below.
        headers=(HeaderParameters)arguments.getSerializable("headersData");
        entitlements=(ArrayList)arguments.getSerializable("entitlementsdata");
        memberList = (ArrayList)arguments.getSerializable("memberData");
        // Resets the shared static member to the first profile each time a fragment is created,
        // replacing any member left over from an earlier instance.
        memberMrn = memberList.get(0).getMemberMRN();
        memberRelId = memberList.get(0).getMemberRelID();
        // Needed for onCreateOptionsMenu to be called at all.
        this.setHasOptionsMenu(true);
    }

    /**
     * Fragment Life Cycle Method - Inflating the Menu.
     */
    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // Clears items added by the activity or by other fragments, so only the info icon from
        // this fragment's menu is left.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(TestResultMenuIds.kp_testresult_info_menu, menu);
        MenuItem item = menu.findItem(IdRes.testResult_InfoIcon);
        // The info icon is tinted white through menuIconColor.
        TestResultsUtils.menuIconColor(item, Color.WHITE);

    }


    /**
     * Fragment Life Cycle Method - Inflate the layout for this fragment.
     *
     * @param savedInstanceState Bundle
     * @return rootView View
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        // The view is not attached to the container here; the fragment transaction adds it.
        View rootView = inflater.inflate(LayoutIds.layout_test_result_fragment, container, false);

        (((AppCompatActivity) getActivity()).getSupportActionBar()).setTitle(getActivity().getString(TestResultStringIds.nav_test_results));
        // initUI runs after the action bar title is set, and may start a server fetch straight
        // away.
        initUI(rootView);
        return rootView;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels any list, load-more or detail request still running, so no callback arrives
        // after the fragment is gone.
        resultService.cancelTestResultListAndLoadMoreApi();
        resultService.cancelTestResultDetailsApi();


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Opens the info screen inside fragment_container. Returning false leaves the event open
        // to other handlers.
        if (item.getItemId() == IdRes.testResult_InfoIcon) {
            TestResultsUtils.launchInfoFragment(IdRes.fragment_container, getFragmentManager().beginTransaction(),
                    new TestResultInfoFragment());
        }
        return false;
    }

    @Override
    public void onRefresh() {
        // true marks this as a pull-to-refresh, so callbacks update the existing adapter in place
        // instead of replacing it. All touches stay blocked until the flag is cleared.
        resultService.fetchTestResultFromServer(headers, memberRelId, memberMrn, true);
        (getActivity()).getWindow()
                .setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    @Override
    public void showErrorDialog(String title, String message, boolean isPullToRefresh, String exception, int statusCode, String headerParameters, Headers headers) {
        // For a failure outside pull-to-refresh, the list is rebuilt from the store first, so the
        // screen behind the dialog shows whatever is cached.
        if(!isPullToRefresh) {
            updateUi(isPullToRefresh);
        }
        String detailedErrorAnalytic = "";
        // Analytics are logged only for a non-200 status with non-null exception, headers and
        // header parameters. The exception string picks the event name: "testResultSummaryApi"
        // gives the summary failure event, "testResultSummaryLoadMoreApi" the load-more event, and
        // anything else the details event. For example, status 500 with
        // "testResultSummaryLoadMoreApi" logs the load-more failure.
        if (200 != statusCode && null != exception && null != headers && null != headerParameters) {
            String correlationHeader = "";
            // The headers parameter here shadows the headers field. OkHttp's Headers.get returns
            // null when the header is absent, and that case is logged with an empty correlation
            // id.
            correlationHeader = headers.get("X-CorrelationID");
            if("testResultSummaryApi".equalsIgnoreCase(exception)) {
                detailedErrorAnalytic = "Test_Result_Summary_Faliure";
            } else if("testResultSummaryLoadMoreApi".equalsIgnoreCase(exception)) {
                detailedErrorAnalytic = "Test_Result_Summary_Load_More_Faliure";
            } else{
                detailedErrorAnalytic = "Test_Result_Details_Faliure";
            }
            if(null != correlationHeader) {
                TestResultsUtils.logFailureEvent(correlationHeader, statusCode, this.context, analyticsCallback, detailedErrorAnalytic);
            } else {
                TestResultsUtils.logFailureEvent("", statusCode, this.context, analyticsCallback, detailedErrorAnalytic);
            }
        }

        // The dialog field keeps the last dialog shown. okListener also clears the touch block set
        // for the request.
        this.dialog = new ConfirmDialog(this.context, title, message,this.context.getString(TestResultStringIds.ok_text),okListener,null,null);
        this.dialog.showDialog();
    }

    @Override
    public void showErrorDialogForStatusCode125(String title, String message, String exception, int statusCode, String headerParameters, Headers headers) {
        String detailedErrorAnalytic = "";
        if (200 != statusCode && null != exception && null != headers && null != headerParameters) {
            String correlationHeader = "";
            correlationHeader = headers.get("X-CorrelationID");
            if("testResultSummaryApi".equalsIgnoreCase(exception)) {
                detailedErrorAnalytic = "Test_Result_Summary_Faliure";
            } else if("testResultSummaryLoadMoreApi".equalsIgnoreCase(exception)) {
                detailedErrorAnalytic = "Test_Result_Summary_Load_More_Faliure";
            } else{
                detailedErrorAnalytic = "Test_Result_Details_Faliure";
            }
            if(null != correlationHeader) {
                TestResultsUtils.logFailureEvent(correlationHeader, statusCode, this.context, analyticsCallback, detailedErrorAnalytic);
            } else {
                TestResultsUtils.logFailureEvent("", statusCode, this.context, analyticsCallback, detailedErrorAnalytic);
            }
        }

        this.dialog = new ConfirmDialog(this.context, title, message,this.context.getString(TestResultStringIds.ok_text),loginListener,null,null);
        this.dialog.showDialog();
    }

    @Override
    public void showHideProgress(boolean shouldShow) {
        // Guarded by isAdded, because getActivity is needed to block or unblock window touches.
        if(isAdded()) {
            if (shouldShow) {
                // Showing progress blocks all touches; hiding it restores them.
                progressBar.setVisibility(View.VISIBLE);
                (getActivity()).getWindow()
                        .setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

            } else {
                progressBar.setVisibility(View.GONE);
                (getActivity()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        }
    }

    @Override
    public void showNetworkErrorDialog(boolean isPullToRefresh) {
        if(!isPullToRefresh) {
            updateUi(isPullToRefresh);
        }
        // This dialog does not log analytics. okListener removes the touch block when the user
        // dismisses it.
        this.dialog = new ConfirmDialog(this.context, this.context.getResources().getString(TestResultStringIds.network_error), this.context.getResources().getString(TestResultStringIds.alert_network_error),this.context.getString(TestResultStringIds.ok_text),okListener,null,null);
        this.dialog.showDialog();
    }

    /**
     * Ends any refresh state. updateUi calls this before reloading summaryList, so it renders the
     * previous contents, and updateUi then renders again with the fresh rows.
     */
    public void stopRefresh(boolean isPullToRefresh) {
        if (isAdded()) {
            (getActivity()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            if (this.swipeContainer.isRefreshing()) {
                this.swipeContainer.setRefreshing(false);
            }
            // The refresh listener is registered again each time, so pull-to-refresh stays wired
            // after every load.
            this.swipeContainer.setOnRefreshListener(this);
            if (this.summaryList.size() > 0) {
                this.emptyLayout.setVisibility(View.GONE);
                this.resultRecycler.setVisibility(View.VISIBLE);
                if (!isPullToRefresh) {
                    // A normal load replaces the adapter; pull-to-refresh keeps the existing
                    // adapter and only swaps its data.
                    this.resultAdapter = new TestResultListAdapter(this.context, this.summaryList, this);
                    this.resultRecycler.setAdapter(this.resultAdapter);
                } else {
                    this.resultAdapter.updateListData(summaryList);
                }
            } else {
                this.emptyLayout.setVisibility(View.VISIBLE);
                this.resultRecycler.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void updateUi(boolean isPullToRefresh) {
        // The order matters: refresh state and the touch block are cleared first, then the rows
        // are reloaded from the store for the current static member and year headers are inserted.
        stopRefresh(isPullToRefresh);
        summaryList = resultService.getTestResultDataFromDB(this.context, memberMrn, memberRelId);
        summaryList = addYearHeaders(summaryList);
        if (this.summaryList.size() > 0) {
            this.emptyLayout.setVisibility(View.GONE);
            this.resultRecycler.setVisibility(View.VISIBLE);
            if (!isPullToRefresh) {
                this.resultAdapter = new TestResultListAdapter(this.context, this.summaryList, this);
                this.resultRecycler.setAdapter(this.resultAdapter);
                this.resultAdapter.notifyDataSetChanged();
            } else if (this.resultAdapter != null) {
                this.resultAdapter.updateListData(summaryList);
            }
        } else {
            this.emptyLayout.setVisibility(View.VISIBLE);
            this.resultRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * Case-insensitive match against each entitlement's MRN. An empty list always gives false. For
     * example, an entitlement "abc" grants access to member "ABC".
     */
    public final boolean hasEntitlement(String memberMrn) {
        boolean hasEntitlement = false;
        if(!this.entitlements.isEmpty()) {
            Iterator<EntitlementDecision> iterator = this.entitlements.iterator();

            while(iterator.hasNext()) {
                EntitlementDecision entitleDecision = iterator.next();
                if(memberMrn.equalsIgnoreCase(entitleDecision.getMrn())) {
                    hasEntitlement = true;
                    break;
                }
            }

        }
        return hasEntitlement;
    }

    public final Bundle buildDetailArguments(int testResultPosition) {
        Bundle bundle = new Bundle();
        // The id comes from the summary row at this position, so the position must point at a
        // result row, not a year header.
        bundle.putString("testResultId", String.valueOf(summaryList.get(testResultPosition).getiD()));
        bundle.putString("memberMrn", memberMrn);
        bundle.putString("memberRelid", memberRelId);
        // Both detail fragments receive "single_component" for this key, whichever class is
        // opened.
        bundle.putString("testResultDetailScreen", "single_component");
        bundle.putSerializable("headersData", headers);
        // The title computed in navigateToTestResultFragment travels under "testRestultName",
        // spelled exactly as shown.
        bundle.putString("testRestultName", testResultName);
        return bundle;
    }

    /**
     * The rows are changed in place: each one gets a year, and header rows are added only to the
     * returned list.
     */
    public final ArrayList<TestResultSummaryObject> addYearHeaders(List<TestResultSummaryObject> testResultSummaryResultsObject) {
        ArrayList<TestResultSummaryObject> listWithYearHeaders = new ArrayList<>();
        String currentYear = "";
        // The year is the text before the first "-" of resultDateTime, so every row needs a
        // non-null date string in that form.
        for (int i = 0; i < testResultSummaryResultsObject.size(); i++) {
            //Set the year
            testResultSummaryResultsObject.get(i).setYear(testResultSummaryResultsObject.get(i).getResultDateTime().split("-")[0]);
        }
        // A header is inserted whenever the year differs from the previous row's year. For
        // example, years A, A, B give header A, row, row, header B, row. Rows that are not grouped
        // by year, such as A, B, A, produce a repeated header A.
        for (TestResultSummaryObject testResultSummaryObject : testResultSummaryResultsObject) {
            String year = TestResultsUtils.handleStrNull(testResultSummaryObject.getYear());
            // TextUtils.equals treats two nulls as equal and compares by value.
            if (!TextUtils.equals(currentYear, year)) {
                final TestResultSummaryObject header = new TestResultSummaryObject();
                header.setYear(year);
                header.setSectionHeader(true);
                listWithYearHeaders.add(header);
                currentYear = year;
            }
            listWithYearHeaders.add(testResultSummaryObject);
        }
        return listWithYearHeaders;
    }

    public final void showFragment(int testResultPosition, final Fragment fragment) {
        FragmentTransaction fragmentTr = (this.getActivity()).getSupportFragmentManager().beginTransaction();
        // Arguments are attached before the transaction, because they are read from the summary
        // row and the current state at this moment.
        fragment.setArguments(buildDetailArguments(testResultPosition));
        if (fragment.isAdded()) {
            fragmentTr.show(fragment);
        } else {
            // replace swaps the list out of fragment_container, and addToBackStack lets Back
            // return to the list.
            fragmentTr.replace(IdRes.fragment_container, fragment);
            fragmentTr.addToBackStack(null);
            fragmentTr.commit();
        }
    }



}

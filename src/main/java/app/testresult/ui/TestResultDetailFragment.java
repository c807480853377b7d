/*
 * Shows one multi-component test result: header facts, a list of components, a comments area and a
 * conclusion section. onCreate reads ids from the arguments, loads the stored detail from the
 * repository and parses four of its JSON fields into lists with Gson. onCreateView then finds the
 * views and, when a detail was found, fills the comments, conclusion and header. onResume sets a
 * fresh ComponentListAdapter over the parsed components. Tapping a numeric row opens a detail
 * fragment for that component, with arguments built from this fragment's ids and the row position,
 * while the info menu item opens an info fragment.
 */
package app.testresult.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resource.ids.LayoutIds;
import app.resource.ids.TestResultMenuIds;
import app.resource.ids.TestResultStringIds;
import app.testresults.ViewIds;
import analytics.AnalyticsLogger;
import app.testresults.presenter.TestResultDetailsRepository;
import app.testresults.util.DebugLog;
import app.testresults.util.DividerItemDecoration;
import app.testresults.util.TestResultsUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

import org.kp.tpmg.ttg.testresults.model.HeaderParameters;
import org.kp.tpmg.ttg.testresults.model.TestDetailsWrapperObject;
import org.kp.tpmg.ttg.testresults.model.jsonmodel.Addenda;
import org.kp.tpmg.ttg.testresults.model.jsonmodel.Comments;
import org.kp.tpmg.ttg.testresults.model.jsonmodel.Components;
import org.kp.tpmg.ttg.testresults.model.jsonmodel.Transcription;

public class TestResultDetailFragment extends Fragment implements ComponentListAdapter.OnItemClickListener {
    /**
     * This field is set from getActivity in onAttach and serves as the context for the repository,
     * the fonts and the adapter; onCreateView also casts it to AppCompatActivity.
     */
    public Context activity;
    public WebView commentsWebView;
    /**
     * These four lists are filled by Gson in onCreate and stay null when no stored detail is
     * found.
     */
    public List<Addenda> addenda;
    public List<Comments> comments;
    public List<Components> components;
    public List<Transcription> transcriptions;
    public TestDetailsWrapperObject testResultDetail;
    public TestResultDetailsRepository repository;
    public String testResultName;
    public RecyclerView resultRecyclerView;
    public TextView conclusionTitleView;
    public TextView conclusionDetailView;
    public TextView testOrderedTestLabelView, commentsTitleView, orderedByTitleView, collectedOnTitleView, resultedOnTitleView, resultNameView, orderedByView, collectedOnView, resultedOnView;
    public Typeface regularFont, mediumFont, boldFont;
    public LinearLayout panelHeadersLayout;
    public View panelHeadersDivider;
    public View commentsDivider;

    /**
     * These ids are copied from the arguments in onCreate and passed unchanged to the component
     * detail fragment.
     */
    public String memberMrn, memberRelid, testResultId;
    public Bundle args;
    public HeaderParameters headerParameters;
    public TextView standardRangeHeader;
    public TextView userResultHeader;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreate, so activity is already set when the repository is built.
        activity = getActivity();
        try {
            // the host activity is expected to implement AnalyticsLogger
            AnalyticsLogger analyticsLogger = (AnalyticsLogger) activity;
        } catch (Exception e) {
            // A failed cast is only logged, and attaching continues.
            DebugLog.info(e.getMessage());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        repository = new TestResultDetailsRepository(activity);
        // The arguments must be non-null here; the keys read below, such as "testRestultName", are
        // the same strings that createComponentArguments writes.
        args = getArguments();
        headerParameters = (HeaderParameters) args.getSerializable("headersData");
        testResultId = args.getString("testResultId");
        memberMrn = args.getString("memberMrn");
        memberRelid = args.getString("memberRelid");
        testResultName = args.getString("testRestultName");
        testResultDetail = repository.getTestResultDetailDataFromMemberIdAndTestResultId(testResultId, memberMrn);
        // With no stored detail, all four lists stay null, and initViews skips filling the
        // comments, conclusion and header.
        if (testResultDetail == null) {
            return;
        }
        // Each TypeToken keeps the generic collection type, so Gson builds typed elements rather
        // than plain maps.
        Type type = new TypeToken<Collection<Comments>>() {
        }.getType();
        comments = new Gson().fromJson(testResultDetail.getComments(), type);
        Type type1 = new TypeToken<Collection<Components>>() {
        }.getType();
        components = new Gson().fromJson(testResultDetail.getComponents(), type1);
        Type type2 = new TypeToken<Collection<Addenda>>() {
        }.getType();
        addenda = new Gson().fromJson(testResultDetail.getAddenda(), type2);
        Type type3 = new TypeToken<Collection<Transcription>>() {
        }.getType();
        transcriptions = new Gson().fromJson(testResultDetail.getTranscriptions(), type3);

    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        // The menu is cleared first so that only this fragment's items remain before its menu is
        // inflated.
        menu.clear();
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(TestResultMenuIds.kp_testresult_info_menu, menu);

        TestResultsUtils.menuIconColor(menu.findItem(ViewIds.testResult_InfoIcon), Color.WHITE);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.multiple_component_list_layout,
                container, false);
        // The host must be an AppCompatActivity with a support action bar, or the cast or the
        // setTitle call fails.
        AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
        appCompatActivity.getSupportActionBar().setTitle(getActivity().getString(TestResultStringIds.testResultDetails));
        initViews(view);

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == ViewIds.testResult_InfoIcon) {
            // The info fragment is placed in fragment_container through a new transaction from the
            // activity's fragment manager.
            TestResultsUtils.launchInfoFragment(ViewIds.fragment_container,
                    getActivity().getSupportFragmentManager().beginTransaction(),
                    new TestResultInfoFragment());
        }
        // Returning false marks the item as not consumed, so other handlers still receive it.
        return false;
    }

    public final void showComments() {
        // The config value is expected to hold two pipe-separated parts: a match key, then a note.
        String strKeyValues = TestResultsUtils.getKeyValueFromConFigMapAppProfile("kpTestResultCovid");
        String[] strCovid = TestResultsUtils.splitString(strKeyValues, "\\|");
        String strKeyValue = "",strKeyNote="";
        // With fewer than two parts, both stay empty, and an empty key matches no name below.
        if(strCovid != null && strCovid.length > 1)
        {
            strKeyValue = strCovid[0].trim();
            strKeyNote  = strCovid[1].trim();
        }
        // The cases run in order: no comments list, an empty list, a non-empty list, otherwise
        // hide. The first two show only the note, and only when the test name contains the key
        // ignoring case; for example, key "abc" matches the name "Panel ABC test".
        if(comments == null && testResultName != null && !strKeyValue.isEmpty() && (testResultName.toLowerCase().contains(strKeyValue.toLowerCase())))
        {
            commentsTitleView.setVisibility(View.VISIBLE);
            commentsWebView.setVisibility(View.VISIBLE);
            commentsWebView.getSettings().setAllowContentAccess(true);
            // A transparent background lets the layout show behind the web content.
            commentsWebView.setBackgroundColor(0x00000000);
            String strNote = TestResultsUtils.setMessageBody( TestResultsUtils.formatHtmlText(TestResultsUtils.handleStrNull(strKeyNote)).toString()) ;
            // The HTML is loaded with no base URL or history URL, as UTF-8 text.
            commentsWebView.loadDataWithBaseURL(null, TestResultsUtils.convertMessageBody(strNote), "text/html; charset=UTF-8", null, null);
        }
        else if((comments != null) && (comments.size() == 0)
                && (testResultName != null) && !strKeyValue.isEmpty() && (testResultName.toLowerCase().contains(strKeyValue.toLowerCase())))
        {
            commentsTitleView.setVisibility(View.VISIBLE);
            commentsWebView.setVisibility(View.VISIBLE);
            commentsWebView.getSettings().setAllowContentAccess(true);
            commentsWebView.setBackgroundColor(0x00000000);
            String strNote = TestResultsUtils.setMessageBody( TestResultsUtils.formatHtmlText(TestResultsUtils.handleStrNull(strKeyNote)).toString()) ;
            commentsWebView.loadDataWithBaseURL(null, TestResultsUtils.convertMessageBody(strNote), "text/html; charset=UTF-8", null, null);
        }
        else if (comments != null && comments.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            // Comment texts are joined with a line break between them but none after the last; for
            // example, texts "A" and "B" give A, a break, then B.
            for (int i = 0; i < comments.size(); i++) {
                stringBuilder.append(TestResultsUtils.handleStrNull(comments.get(i).getText()));
                if (i < comments.size() - 1) {
                    stringBuilder.append(Html.fromHtml("<br>"));
                }
            }
            // For a matching test name, the note is added after the comments, following two
            // breaks.
            if(testResultName != null && !strKeyValue.isEmpty() && (testResultName.toLowerCase().contains(strKeyValue.toLowerCase())))
            {
                stringBuilder.append(Html.fromHtml("<br><br>"));
                stringBuilder.append(Html.fromHtml(TestResultsUtils.handleStrNull(strKeyNote)));
            }
            commentsTitleView.setVisibility(View.VISIBLE);
            commentsWebView.setVisibility(View.VISIBLE);
            commentsWebView.getSettings().setAllowContentAccess(true);
            commentsWebView.setBackgroundColor(0x00000000);
            // The joined text goes through convertMessageBody, HTML formatting and setMessageBody,
            // and then convertMessageBody again when it is loaded.
            String strMessage =  TestResultsUtils.setMessageBody(TestResultsUtils.formatHtmlText(TestResultsUtils.convertMessageBody(stringBuilder.toString())).toString()) ;
            commentsWebView.loadDataWithBaseURL(null,  TestResultsUtils.convertMessageBody(strMessage), "text/html; charset=UTF-8", null, null);


        } else {
            commentsTitleView.setVisibility(View.GONE);
            commentsWebView.setVisibility(View.GONE);
        }
    }

    public final void showAddenda() {

        // The conclusion comes from the first non-empty source in this order: addenda, then
        // transcriptions, then the narrative with its impression.
        if (addenda != null && addenda.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < addenda.size(); i++) {
                // Each addendum adds its text and a break, then the signer's name and a break when
                // a signer is present, then its date.
                stringBuilder.append(TestResultsUtils.handleStrNull(addenda.get(i).getText()));
                stringBuilder.append(Html.fromHtml("<br>"));
                if (addenda.get(i).getSignedBy() != null) {
                    stringBuilder.append(TestResultsUtils.handleStrNull(addenda.get(i).getSignedBy().getName()));
                    stringBuilder.append(TestResultsUtils.formatHtmlText("<br>"));
                }
                stringBuilder.append(TestResultsUtils.handleStrNull(TestResultsUtils.getDate_MMMMdyyyy(addenda.get(i).getDateTime())));
            }
            conclusionTitleView.setVisibility(View.VISIBLE);
            conclusionDetailView.setVisibility(View.VISIBLE);
            conclusionDetailView.setText(stringBuilder.toString());

        } else if (transcriptions != null && transcriptions.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            // Transcription texts are concatenated with no separator between them.
            for (int i = 0; i < transcriptions.size(); i++) {
                stringBuilder.append(TestResultsUtils.handleStrNull(transcriptions.get(i).getText()));
            }
            conclusionTitleView.setVisibility(View.VISIBLE);
            conclusionDetailView.setVisibility(View.VISIBLE);
            conclusionDetailView.setText(stringBuilder.toString());
        } else {
            // This branch is reached only when both addenda and transcriptions are null or empty;
            // the impression is shown only together with a non-null narrative.
            if (testResultDetail.getNarrative() != null) {
                StringBuilder conclusionString = new StringBuilder();
                conclusionString.append(TestResultsUtils.handleStrNull(testResultDetail.getNarrative()));
                conclusionString.append(Html.fromHtml("<br>"));
                conclusionString.append(TestResultsUtils.handleStrNull(testResultDetail.getImpression()));
                conclusionTitleView.setVisibility(View.VISIBLE);
                conclusionDetailView.setVisibility(View.VISIBLE);
                conclusionDetailView.setText(conclusionString.toString());
            } else {
                conclusionTitleView.setVisibility(View.GONE);
                conclusionDetailView.setVisibility(View.GONE);
            }
        }
    }

    public final void showHeaderInfo() {
        // This method needs a non-null testResultDetail, which initViews checks before calling it;
        // the collected-on label and value are always hidden on this screen.
        resultNameView.setText(testResultName);
        orderedByView.setText(TestResultsUtils.handleStrNull(testResultDetail.getOrderedBy()));
        resultedOnView.setText(TestResultsUtils.handleStrNull(TestResultsUtils.getDate_MMMMdyyyy_With_Time(testResultDetail.getResultDateTimeInDetail())));
        collectedOnTitleView.setVisibility(View.GONE);
        collectedOnView.setVisibility(View.GONE);
    }


    @Override
    public void onItemClick(int position) {
        // Each tap opens a new TestResultDetailsFragment for the tapped component.
        navigateToFragment(position, new TestResultDetailsFragment());

    }

    public final void navigateToFragment(int position, Fragment fragment) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // The arguments are set before the transaction commits, so the new fragment can read them
        // when it is created.
        fragment.setArguments(createComponentArguments(position));
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.replace(ViewIds.fragment_container, fragment);
            // Adding the transaction to the back stack under this class name lets Back return to
            // the component list.
            transaction.addToBackStack(TestResultDetailFragment.class.getName());
            transaction.commit();
        }
    }

    /**
     * The position indexes components, so it must be in range; the name of the chosen component is
     * passed under "testRestultName" in place of the panel name.
     */
    public final Bundle createComponentArguments(int position) {
        Bundle args = new Bundle();
        args.putString("testResultId", testResultId);
        args.putString("memberMrn", memberMrn);
        args.putString("memberRelid", memberRelid);
        args.putInt("componentPosition", position);
        args.putString("testResultDetailScreen", "multiple_component");
        args.putSerializable("headersData", headerParameters);
        args.putString("testRestultName", components.get(position).getName());

        return args;
    }

    @Override
    public void onResume() {
        super.onResume();
        // update the recycler view
        ComponentListAdapter adapter = new ComponentListAdapter(activity, components, this);
        resultRecyclerView.setAdapter(adapter);
        // The window's not-touchable flag is cleared so the screen accepts touches; the isAdded
        // check ensures that getActivity has a host to return.
        if (isAdded()) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    public final void initViews(View view) {
        //set up  font styles
        regularFont = TestResultsUtils.setFontStyle(activity, "Roboto-Regular.ttf");
        mediumFont = TestResultsUtils.setFontStyle(activity, "Roboto-Medium.ttf");
        boldFont = TestResultsUtils.setFontStyle(activity, "Roboto-Bold.ttf");

        // The fonts above are loaded before these lookups, so the setTypeface calls that follow
        // get real typefaces.
        commentsTitleView = view.findViewById(ViewIds.docCommentsTitle);
        conclusionTitleView = view.findViewById(ViewIds.summaryConclusionTitle);
        orderedByTitleView = view.findViewById(ViewIds.testOrderedByTitle);
        collectedOnTitleView = view.findViewById(ViewIds.testCollectedonTitle);
        resultedOnTitleView = view.findViewById(ViewIds.testResultedonTitle);
        resultNameView = view.findViewById(ViewIds.testResultName);
        resultRecyclerView = view.findViewById(ViewIds.test_result_recycler_view);
        commentsWebView = view.findViewById(ViewIds.txtDocCommentsDetails);
        conclusionDetailView = view.findViewById(ViewIds.summaryConclusionDetail);
        orderedByView = view.findViewById(ViewIds.testOrderedBy);
        collectedOnView = view.findViewById(ViewIds.testCollectedon);
        resultedOnView = view.findViewById(ViewIds.testResultedon);
        commentsDivider = view.findViewById(ViewIds.comments_divider);
        commentsDivider.setVisibility(View.VISIBLE);
        resultRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        resultRecyclerView.addItemDecoration(new DividerItemDecoration(activity));
        // Nested scrolling is turned off so the list moves with its enclosing scroll container
        // rather than scrolling on its own.
        resultRecyclerView.setNestedScrollingEnabled(false);

        commentsTitleView.setTypeface(mediumFont);
        conclusionTitleView.setTypeface(mediumFont);
        orderedByTitleView.setTypeface(regularFont);
        collectedOnTitleView.setTypeface(regularFont);
        resultedOnTitleView.setTypeface(regularFont);
        resultNameView.setTypeface(mediumFont);
        conclusionDetailView.setTypeface(regularFont);
        orderedByView.setTypeface(regularFont);
        collectedOnView.setTypeface(regularFont);
        resultedOnView.setTypeface(regularFont);

        // The column headers are looked up and shown only when this check passes; otherwise these
        // header fields stay null.
        if (TestResultsUtils.showTheTestPanelHeader(activity)) {
            panelHeadersLayout = view.findViewById(ViewIds.ll_panel_headers);
            testOrderedTestLabelView = view.findViewById(ViewIds.testOrderedTestLabel);
            standardRangeHeader = view.findViewById(ViewIds.standardRangeLst);
            userResultHeader = view.findViewById(ViewIds.usrtestResultLst);
            panelHeadersLayout.setVisibility(View.VISIBLE);
            panelHeadersDivider = view.findViewById(ViewIds.panel_headers_view);
            panelHeadersDivider.setVisibility(View.VISIBLE);

            testOrderedTestLabelView.setTypeface(regularFont);
            standardRangeHeader.setTypeface(regularFont);
            userResultHeader.setTypeface(boldFont);
        }

        // The sections are filled only after every view above has been found, and only when
        // onCreate found a stored detail.
        if (testResultDetail != null) {
            showComments();
            showAddenda();
            showHeaderInfo();
        }
    }
}

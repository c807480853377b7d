/*
 * Activity that fetches one test result's detail from a web service and shows it either in an
 * embedded web view or as native sections in a scroll view. loadContent picks one of two requests:
 * an XML request when the HAPPY_TOGETHER service is available, otherwise a legacy call with only
 * the detail ID. Both store the result in testResultDetail and call onContentReady. onContentReady
 * either replaces the root layout with a web view fragment or builds DetailSection views into
 * contentLayout. After that, scrolling drives a sticky header bound to the section under the top
 * edge. setupViews binds the views that the loading, section and sticky-header code later uses,
 * and scroll handling finds no section until populateSections has filled the sections list.
 */
package epic.mychart.android.library.testresults;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.authentication.login.models.EpicServicesAvailable2017;
import com.brivitra.patientengagement.authentication.login.models.MyChartPerson;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentAccessResult;
import com.brivitra.patientengagement.core.component.ComponentHost;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.IMessagingComponentAPI;
import com.brivitra.patientengagement.core.component.IMyChartNowComponentAPI;
import com.brivitra.patientengagement.core.component.NavigationType;
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier;
import com.brivitra.patientengagement.core.deeplink.DeepLinkOption;
import com.brivitra.patientengagement.core.deeplink.DeepLinkParam;
import com.brivitra.patientengagement.core.deeplink.H2GContextHandler;
import com.brivitra.patientengagement.core.model.PEOrganizationInfo;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebArgs;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebViewFragment;
import com.brivitra.patientengagement.core.mychartweb.Parameter;
import com.brivitra.patientengagement.core.session.EncounterContext;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.OrganizationContext;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.utilities.AlertUtil;
import com.brivitra.patientengagement.core.utilities.DrawableUtil;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.ToastUtil;
import com.brivitra.patientengagement.core.utilities.file.FileUtil;
import com.brivitra.patientengagement.core.webservice.WebServiceError;
import com.brivitra.patientengagement.core.webservice.annotation.UrlType;

import epic.mychart.android.library.R;
import epic.mychart.android.library.alerts.AlertManager;
import epic.mychart.android.library.components.ComponentActivity;
import epic.mychart.android.library.customactivities.TitledMyChartActivity;
import epic.mychart.android.library.customobjects.CustomObject;
import epic.mychart.android.library.general.DeepLinkManager;
import epic.mychart.android.library.general.AppEnvironment;
import epic.mychart.android.library.messages.ComposeActivity;
import epic.mychart.android.library.prelogin.WebServer;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.sharedmodel.StringResponse;
import epic.mychart.android.library.springboard.BaseFeatureType;
import epic.mychart.android.library.testresults.detailsections.CustomizableSection;
import epic.mychart.android.library.testresults.detailsections.DetailSection;
import epic.mychart.android.library.testresults.interfaces.TestResultDetailListener;
import epic.mychart.android.library.testresults.views.TestResultDetailSectionHeader;
import epic.mychart.android.library.testresults.views.TestResultDetailSectionStickyHeader;
import epic.mychart.android.library.utilities.AsyncTaskListener;
import epic.mychart.android.library.utilities.CustomAsyncTask;
import epic.mychart.android.library.utilities.NotificationHelper;
import epic.mychart.android.library.utilities.TextUtil;
import epic.mychart.android.library.utilities.JsonUtil;
import epic.mychart.android.library.utilities.XmlBuilder;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Shows the details of a single test result.
 */
public class TestResultDetailActivity extends TitledMyChartActivity implements TestResultDetailListener, ViewTreeObserver.OnScrollChangedListener, ComponentHost, H2GContextHandler
{
    /**
     * Loading indicator, hidden only when the native sections are shown.
     */
    private View loadingContainer;
    /**
     * Loaded detail, set by either success callback or by validateResult. It is read by
     * onContentReady, onSendMessage and getRetainedState.
     */
    private TestResultDetail testResultDetail;
    /**
     * Web service base URL passed to both requests and to the section builder. It comes from the
     * "overrideUri" extra, or from the patient's Interconnect URL when that extra is blank and no
     * patient context was passed in.
     */
    private String overrideUri;
    /**
     * Patient whose result is shown, taken from extras or from AppEnvironment, and passed to the
     * web view arguments and the section builder.
     */
    private PatientContext patientContext;
    /**
     * Set only from the "encounterContext" extra. It supplies the encounter identifiers for the
     * request and, after a successful fetch, triggers the results badge refresh.
     */
    private EncounterContext encounterContext;
    private String activityTitle;
    /**
     * Set after a successful fetch. isLoaded returns true when either this or hasDetail is set.
     */
    private boolean dataLoaded;
    /**
     * Set once the native sections are shown, so later success callbacks skip onContentReady and
     * do not add the sections a second time.
     */
    private boolean fallbackShown;
    /**
     * Set by validateResult when it receives a non-null detail.
     */
    private boolean hasDetail;

    /**
     * Scroll container whose scrollY decides which section owns the sticky header.
     */
    private NestedScrollView scrollView;
    /**
     * Sections built by populateSections; null until then, which makes getSectionAtOffset return
     * null.
     */
    private List<DetailSection> sections;
    private LinearLayout contentLayout;
    private TestScan scan;
    /**
     * Overlay header that mirrors the header of the section currently at the top of the scroll
     * view.
     */
    private TestResultDetailSectionStickyHeader stickyHeader;
    /**
     * From the "logencountercsn" extra; only when true and an encounter context exists are its
     * identifiers sent with the request.
     */
    private boolean logEncounterCsn;

    @Override
    public void onPreCreate(Bundle savedInstanceState)
    {

    }

    @Override
    public void onPostCreateActivity(Bundle savedInstanceState)
    {

    }

    @Override
    public int getLayoutResourceId()
    {
        // This layout must hold every view ID that setupViews looks up, including the root used
        // later as the fragment container.
        return R.layout.wp_tes_test_detail;
    }

    @Override
    public void setupViews()
    {
        Bundle extras = this.getIntent().getExtras();

        //Possibly receiving a hardcoded title from a calling activity.  Otherwise use the default string.
        if (extras != null)
        {
            // Title from the caller; a missing or blank value falls back to the test results
            // feature name below.
            activityTitle = extras.getString("activityTitle");
        }

        if (StringUtils2.isNullOrWhiteSpace(activityTitle))
        {
            activityTitle = BaseFeatureType.TEST_RESULTS_LIST.getName(this);
        }

        this.setTitle(activityTitle);

        // The same root view later becomes the container that the web view fragment replaces in
        // onContentReady.
        ViewGroup root = findViewById(R.id.wp_testdetail_root);
        IPETheme theme = SessionManager.getThemeForCurrentOrganization();
        if (root != null)
        {
            root.setBackgroundColor(theme.getBrandedColor(this, IPETheme.BrandedColor.BACKGROUND_COLOR));
        }

        loadingContainer = findViewById(R.id.Loading_Container);
        scrollView = findViewById(R.id.wp_testdetail_scrollview);
        contentLayout = findViewById(R.id.wp_testdetail_content_linearlayout);

        stickyHeader = findViewById(R.id.wp_testdetail_stickyheader);
        stickyHeader.setBackgroundColor(theme.getBrandedColor(this, IPETheme.BrandedColor.BACKGROUND_COLOR));
        // Registers this activity as the header's listener so taps on the sticky header can reach
        // onSectionHeaderTapped.
        stickyHeader.setListener(this);

        // onScrollChanged now runs on every scroll of the detail view and keeps the sticky header
        // in step with the content.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(this);
    }

    /**
     * ComponentHost callback that this activity ignores.
     */
    @Override
    public void setAllowPopUpInterruptions(boolean allowPopUpInterruptions)
    {
        //do nothing
    }

    /**
     * ComponentHost callback; the title stays as set in setupViews.
     */
    @Override
    public void setComponentTitle(String title)
    {
        //do nothing
    }

    @Override
    public void loadContent()
    {
        Bundle extras = this.getIntent().getExtras();
        // The detail ID may be replaced below by an "orderId" query parameter.
        String detailId = extras.getString("id");

        //Accept an override URI for the web service so we don't have to assume the session user's.
        overrideUri = extras.getString("overrideUri");
        // When present, this organization replaces the one on the parsed result and fills the
        // organization fields of the request.
        final OrganizationInfo organizationInfo = extras.getParcelable("fromOrganization");
        final String testResultName = extras.getString("testResultName");

        this.patientContext = extras.getParcelable("patientContext");
        this.encounterContext =  extras.getParcelable("encounterContext");
        this.logEncounterCsn = extras.getBoolean("logencountercsn");
        // Empty defaults keep the encounter elements in the XML request, just with no value, when
        // no encounter is logged.
        String encounterCsn = "";
        String encounterUci = "";
        if (logEncounterCsn && encounterContext != null)
        {
            encounterCsn = encounterContext.getEncounter().getIdentifier();
            encounterUci = encounterContext.getEncounter().getUniversalIdentifier();
        }

        //If the override uri isn't set, then assume we need to get resources from the patient's domain, using
        //the current patient context unless one was passed into the extras.
        if (StringUtils2.isNullOrWhiteSpace(overrideUri) && patientContext == null)
        {
            // Falls back to the app-wide patient context. For an EncounterContext, or a context
            // with no patient, overrideUri stays unset.
            patientContext = AppEnvironment.getPatientContext();

            if (patientContext != null && !(patientContext instanceof EncounterContext))
            {
                if (patientContext.getPatient() != null)
                {
                    overrideUri = patientContext.getPatient().getWebServiceUrl(UrlType.Interconnect);
                }
            }
        }

        String h2gOrgId = null;
        boolean isDetailIdEncrypted = false;
        // Query parameters come from a web app action and can override the detail ID and the
        // organization.
        if(this.getIntent() != null && this.getIntent().hasExtra("queryparameters")){
            String isOrderIdEncrypted = null;
            ArrayList<com.brivitra.patientengagement.core.mychartweb.Parameter> params = this.getIntent().getParcelableArrayListExtra("queryparameters");
            // Names match case-insensitively; if a name repeats, the last value wins.
            for(com.brivitra.patientengagement.core.mychartweb.Parameter p: params){
                if(p.getName().equalsIgnoreCase("orderId")){
                    // Resetting the detail id with the value from the webapp action
                    detailId = p.getValue();
                    // An orderId is assumed encrypted unless an isOrderIdEncrypted parameter says
                    // otherwise. That flag is applied after the loop, so parameter order does not
                    // matter: orderId=X with isOrderIdEncrypted=false ends as false.
                    isDetailIdEncrypted = true;
                    continue;
                }
                if(p.getName().equalsIgnoreCase("isOrderIdEncrypted")){
                    isOrderIdEncrypted = p.getValue();
                    continue;
                }
                if(p.getName().equalsIgnoreCase("h2g_org_id")){
                    h2gOrgId = p.getValue();
                }
            }
            if (isOrderIdEncrypted != null)
            {
                // Boolean.valueOf gives true only for "true" in any letter case; any other text
                // gives false.
                isDetailIdEncrypted = Boolean.valueOf(isOrderIdEncrypted);
            }
        }

        // The newer request carries organization, encryption and encounter fields; the legacy
        // branch below sends only the detail ID.
        if (AppEnvironment.isServiceAvailable(EpicServicesAvailable2017.HAPPY_TOGETHER))
        {
            // Effectively final copy so the anonymous listener can read the query-parameter
            // organization ID.
            final String orgIdOverride = h2gOrgId;
            CustomAsyncTask testDetailTask = new CustomAsyncTask(this, new AsyncTaskListener<StringResponse>()
            {
                @Override
                public void onSuccess(StringResponse response)
                {
                    // A blank body means the server returned no detail, so an availability message
                    // replaces parsing.
                    if (StringUtils2.isNullOrWhiteSpace(response.getValue()))
                    {
                        showUnavailableAlert(organizationInfo, testResultName);
                    }
                    else
                    {
                        // Save test result detail
                        testResultDetail = (TestResultDetail) JsonUtil.parseObject(response.getValue(), "TestDetail", TestResultDetail.class);
                        if (testResultDetail.hasError())
                        {
                            // Uses the server's error text when present, otherwise the generic
                            // no-details string.
                            String message = StringUtils2.isNullOrWhiteSpace(testResultDetail.getErrorMessage()) ? getBaseContext().getString(R.string.wp_testdetail_no_details) : testResultDetail.getErrorMessage();
                            showAlert(message, getBaseContext().getString(R.string.wp_alert_title_details_not_available), true);
                        }
                        else
                        {
                            // Set org info if available, otherwise apply the org ID override
                            if (organizationInfo != null)
                            {
                                // Caller-supplied organization wins; the query-parameter ID is
                                // applied only when none was passed and the parsed result already
                                // has an organization.
                                testResultDetail.setOrganization(organizationInfo);
                            }
                            else if (!StringUtils2.isNullOrWhiteSpace(orgIdOverride) && testResultDetail.getOrganization() != null)
                            {
                                testResultDetail.getOrganization().setOrganizationID(orgIdOverride);
                            }

                            // Set before onContentReady so isLoaded already reports true while the
                            // content is being shown.
                            dataLoaded = true;
                            if (!isFallbackShown())
                            {
                                onContentReady();
                            }

                            // Alerts are refreshed after both success and failure, since viewing a
                            // result may change them.
                            AlertManager.getInstance().refreshAlerts(TestResultDetailActivity.this, AppEnvironment.getCurrentPatient());
                            if (TestResultDetailActivity.this.encounterContext != null)
                            {
                                // The badge refresh is skipped when no MyChartNow component is
                                // registered.
                                IMyChartNowComponentAPI component = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartNow, IMyChartNowComponentAPI.class);
                                if (component != null) {
                                    component.invalidateFeatureBadge(TestResultDetailActivity.this, TestResultDetailActivity.this.encounterContext, "WB_RESULTS");
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(CustomObject error)
                {
                    AlertManager.getInstance().refreshAlerts(TestResultDetailActivity.this, AppEnvironment.getCurrentPatient());
                    // Network failures go through the same error mapping as synchronous build
                    // failures.
                    handleErrorResult(error, true);
                }
            });

            // Building the XML can throw IOException before any request is sent. It is wrapped in
            // a CustomObject so the user sees the same alert as for a failed call.
            try
            {
                testDetailTask.setNamespace(CustomAsyncTask.Namespace.MyChart_2017_Service);
                testDetailTask.setShowProgress(false);
                testDetailTask.setResultClass(StringResponse.class);
                // Uses the current patient index and the possibly null override URL.
                testDetailTask.callWebService("testDetail", buildTestDetailRequest(detailId, organizationInfo, h2gOrgId, isDetailIdEncrypted, encounterCsn, encounterUci), AppEnvironment.getCurrentPatientIndex(), overrideUri);
            }
            catch (IOException ex)
            {
                CustomObject error = new CustomObject();
                error.setException(ex);
                handleErrorResult(error, true);
            }
        }
        else
        {
            // The legacy path receives an already parsed TestResultDetail. It has no blank-body or
            // hasError check and applies no organization override.
            CustomAsyncTask testDetailTask = new CustomAsyncTask(this, new AsyncTaskListener<TestResultDetail>()
            {
                @Override
                public void onSuccess(TestResultDetail testResultDetailResponse)
                {
                    testResultDetail = testResultDetailResponse;
                    dataLoaded = true;
                    if (!isFallbackShown())
                    {
                        onContentReady();
                    }

                    AlertManager.getInstance().refreshAlerts(TestResultDetailActivity.this, AppEnvironment.getCurrentPatient());
                }

                @Override
                public void onFailure(CustomObject error)
                {
                    AlertManager.getInstance().refreshAlerts(TestResultDetailActivity.this, AppEnvironment.getCurrentPatient());
                    handleErrorResult(error, true);
                }
            });

            testDetailTask.setNamespace(CustomAsyncTask.Namespace.MyChart_2011_Service);
            testDetailTask.setShowProgress(false);
            // The detail ID is the only positional argument; the task parses the reply under the
            // "TestDetail" element.
            testDetailTask.callLegacyWebService("testDetail", new String[]{detailId}, TestResultDetail.class, "TestDetail", overrideUri);
        }
    }

    /**
     * Picks one of four messages. A patient viewing their own record (patient user at index 0)
     * gets the org-named text whenever an org name exists. A proxy gets the org-and-test text only
     * when both the org name and the test name are non-blank; otherwise the text names only the
     * proxy subject's nickname.
     */
    private void showUnavailableAlert(OrganizationInfo organizationInfo, String testResultName)
    {
        // Different flow depending on whether the user is patient or proxy
        if (AppEnvironment.getCurrentUser().isPatient() && AppEnvironment.getCurrentPatientIndex() == 0)
        {
            if (organizationInfo != null && !StringUtils2.isNullOrWhiteSpace(organizationInfo.getOrganizationName())){
                // Patient user - include org name
                showCancelableMessage(getBaseContext().getString(
                        R.string.wp_alert_message_test_details_not_available_org,
                        organizationInfo.getOrganizationName(), testResultName),
                        getBaseContext().getString(R.string.wp_alert_title_details_not_available), true, false);
            }
            else
            {
                // Generic patient message when no organization name is known.
                showResourceAlert(R.string.wp_alert_message_test_details_not_available, R.string.wp_alert_title_details_not_available, true, Boolean.FALSE);
            }
        }
        else
        {
            // Proxy user
            if (organizationInfo != null && !StringUtils2.isNullOrWhiteSpace(organizationInfo.getOrganizationName())
            && !StringUtils2.isNullOrWhiteSpace(testResultName))
            {
                // Include org name
                showCancelableMessage(getBaseContext().getString(
                        R.string.wp_alert_message_test_details_not_available_org_proxy,
                        organizationInfo.getOrganizationName(), AppEnvironment.getCurrentPerson().getNickname(), testResultName),
                        getBaseContext().getString(R.string.wp_alert_title_details_not_available), true, false);
            } else {
                showCancelableMessage(getBaseContext().getString(
                        R.string.wp_alert_message_test_details_not_available_proxy, AppEnvironment.getCurrentPerson().getNickname()),
                        getBaseContext().getString(R.string.wp_alert_title_details_not_available), true, false);
            }
        }
    }

    @Override
    public boolean isFallbackShown()
    {
        return fallbackShown;
    }

    /**
     * Shows the web view only for a non-external organization with web details enabled and web
     * access available; every other case builds the native sections.
     */
    @Override
    public void onContentReady()
    {
        // Internal results that support it are shown in a web view, keyed by the order ID
        if (!testResultDetail.getOrganization().isExternal() && testResultDetail.isWebDetailsEnabled() && SessionState.isWebAccessAvailable(false))
        {
            // Without a user context this returns early: neither view is shown and fallbackShown
            // stays false.
            UserContext user = SessionManager.get().getContext(WebServer.currentServer, AppEnvironment.getCurrentUser());
            if (user == null)
            {
                return;
            }

            ArrayList<Parameter> extras = new ArrayList<>();
            try
            {
                // The order ID is URL-encoded because it travels as the "eorderid" query parameter
                // of the web page.
                Parameter orderIdParam = new Parameter("eorderid", URLEncoder.encode(testResultDetail.getOrderId(), "UTF-8"));
                extras.add(orderIdParam);
            }
            catch (UnsupportedEncodingException e)
            {
                return;
            }

            // Opens the "labdetail" web activity for the stored patient context, with the order ID
            // as its only extra.
            MyChartWebArgs webParams = new MyChartWebArgs(user, patientContext, "labdetail", extras);
            MyChartWebViewFragment myChartWebViewFragment = MyChartWebViewFragment.newInstance(webParams, null, null, MyChartWebViewFragment.ButtonStyle.NONE);

            // Replacing the root removes the native layout; the web fragment takes over the whole
            // screen.
            getSupportFragmentManager().beginTransaction().replace(R.id.wp_testdetail_root, myChartWebViewFragment).commit();
        }
        else
        {
            showLoadedDetail();
            // Set after the sections are added, so later success callbacks do not call
            // onContentReady again.
            fallbackShown = true;
        }
    }

    /**
     * Returns null when the ID is null or empty or when the component's patient lacks the
     * LABDETAILS security point, so callers must handle a null intent.
     */
    public static Intent createIntent(Context context, int componentId, String testDetailId)
    {
         if (TextUtil.isNullOrEmpty(testDetailId))
         {
             return null;
         }

        if (!MyChartPerson.hasSecurityPoint("LABDETAILS", SessionState.getPatientContext(componentId).getPatient()))
        {
            return null;
        }

        Intent intent = new Intent(context, TestResultDetailActivity.class);
        intent.putExtra("id", testDetailId);
        return intent;
    }

    /**
     * Adds the encounter only when the base intent was created; it can still return null.
     */
    public static Intent createIntentWithEncounter(Context context, int componentId, String testDetailId, EncounterContext encounterContext)
    {
        Intent intent = createIntent(context, componentId, testDetailId);
        if(intent != null && encounterContext != null)
        {
            intent.putExtra("encounterContext", encounterContext);
        }
        return intent;
    }

    /**
     * Same checks as createIntent, except that a fromNowEncounter launch skips the security point
     * check. The intent also carries the override URL for loadContent.
     */
    public static Intent createIntentWithOverride(Context context, int componentId, String testDetailId, String overrideUri, boolean fromNowEncounter)
    {
        Intent intent;
        if (TextUtil.isNullOrEmpty(testDetailId))
        {
            return null;
        }

        if (!fromNowEncounter)
        {
            if (!MyChartPerson.hasSecurityPoint("LABDETAILS", SessionState.getPatientContext(componentId).getPatient()))
            {
                return null;
            }
        }


        intent = new Intent(context, TestResultDetailActivity.class);
        intent.putExtra("id", testDetailId);
        intent.putExtra("overrideUri", overrideUri);
        return intent;
    }

    /**
     * A status code of 500 becomes a no-details alert and an OutOfMemoryError a memory alert.
     * getClass().equals matches that exact class only, so subclasses go to the base handler like
     * all other errors.
     */
    @Override
    public void handleErrorResult(CustomObject customObject, boolean includeContentButton)
    {
        if (customObject != null && (customObject.getStatusCode() == 500))
        {
            showResourceAlert(R.string.wp_testdetail_no_details, R.string.wp_alert_title_details_not_available, includeContentButton);
        }
        else if (customObject != null && customObject.getException() != null)
        {
            if (customObject.getException().getClass().equals(OutOfMemoryError.class))
            {
                showResourceAlert(R.string.wp_test_results_outofmemory_error, R.string.wp_alert_title_details_not_available, includeContentButton);
            }
            else
            {
                super.handleErrorResult(customObject, includeContentButton);
            }
        }
        else
        {
            super.handleErrorResult(customObject, includeContentButton);
        }
    }

    /**
     * Writes a GetTestDetailsRequest with three organization cases: caller info, then a
     * query-parameter ID treated as external, then empty and internal. For example, no orgInfo and
     * an h2gOrganizationId of "X" gives OrganizationID X, IsExternal true and loadCachedH2GData
     * false.
     */
    private String buildTestDetailRequest(String detailId, OrganizationInfo orgInfo, String h2gOrganizationId, boolean isDetailIdEncrypted, String encounterCsn, String encounterUci) throws IOException
    {
        XmlBuilder requestBuilder = new XmlBuilder(CustomAsyncTask.Namespace.MyChart_2017_Service);
        requestBuilder.startDocument();
        requestBuilder.startElement("GetTestDetailsRequest");
        requestBuilder.addElement("TestDetailID", detailId);

        if (orgInfo != null)
        {
            requestBuilder.addElement("OrganizationID", orgInfo.getOrganizationID());
            requestBuilder.addElement("IsExternal", String.valueOf(orgInfo.isExternal()));
            // Cached data is requested only when the organization's link type equals the Dxr
            // value.
            requestBuilder.addElement("loadCachedH2GData", Boolean.toString(orgInfo.getOrganizationLinkType() == PEOrganizationInfo.OrganizationLinkType.Dxr.getValue()));
        }
        // Check for override from webapp
        else if (!StringUtils2.isNullOrWhiteSpace(h2gOrganizationId)){
            requestBuilder.addElement("OrganizationID", h2gOrganizationId);
            requestBuilder.addElement("IsExternal", "true");
            requestBuilder.addElement("loadCachedH2GData", "false");
        }
        else
        {
            requestBuilder.addElement("OrganizationID", "");
            requestBuilder.addElement("IsExternal", "false");
            requestBuilder.addElement("loadCachedH2GData", "false");
        }

        requestBuilder.addElement("IsTestDetailIDEncrypted", Boolean.toString(isDetailIdEncrypted));
        // Both encounter elements are always written; they are empty unless loadContent filled
        // them.
        requestBuilder.addElement("NowEncounterCSN", encounterCsn);
        requestBuilder.addElement("NowEncounterUCI", encounterUci);
        requestBuilder.endElement("GetTestDetailsRequest");
        requestBuilder.endDocument();
        return requestBuilder.toString();
    }

    @Override
    public boolean isLoaded()
    {
        // True when a detail came either from validateResult or from a successful fetch.
        return hasDetail || dataLoaded;
    }

    @Override
    public boolean validateResult(Object data)
    {
        // A null argument leaves hasDetail as it was, so once true it stays true.
        testResultDetail = (TestResultDetail)data;
        if (testResultDetail != null)
        {
            hasDetail = true;
        }
        return hasDetail;
    }

    /**
     * Both overloads ignore the navigation type, and this one also ignores shared elements; the
     * fragment always opens in a new ComponentActivity.
     */
    @Override
    public void launchComponentFragment(Fragment component, NavigationType type)
    {
        startActivity(ComponentActivity.createIntent(this, component));
    }

    @Override
    public void launchComponentFragment(Fragment component, NavigationType type, Pair<View, String>[] sharedElements)
    {
        startActivity(ComponentActivity.createIntent(this, component));
    }

    /**
     * ComponentHost callback that this activity ignores.
     */
    @Override
    public void closeComponentFragment(int requestCode)
    {
        //do nothing
    }

    /**
     * Uses the plain compose screen when the result is external without messaging enabled, or when
     * medical advice messaging is not allowed. A missing messaging component also counts as not
     * allowed. Otherwise it deep links to the medical advice feature.
     */
    @Override
    public void onSendMessage()
    {
        boolean hasAccessForMOMessages = false;
        IMessagingComponentAPI component = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Messages, IMessagingComponentAPI.class);
        if (component != null)
        {
            ComponentAccessResult result = component.hasAccessForMOMessages(SessionManager.get().getContext(WebServer.currentServer, AppEnvironment.getCurrentUser(), AppEnvironment.getCurrentPatient()));
            hasAccessForMOMessages = result == ComponentAccessResult.ACCESS_ALLOWED;
        }
        if ((testResultDetail.getOrganization().isExternal() && !testResultDetail.isH2GMessagingEnabled()) || !hasAccessForMOMessages)
        {
            startActivity(ComposeActivity.createIntent(this, testResultDetail));
        }
        else
        {
            HashMap<String, String> params = new HashMap<>();
            // The subject comes from a format string with the test name as its argument.
            params.put("subject", String.format(getString(R.string.wp_testdetail_composesubject), testResultDetail.getName()));
            params.put("fromActivity", Integer.toString(2));
            Map<DeepLinkParam, String> dynamicParams = new HashMap<>();
            if(testResultDetail.getOrganization().isExternal()){
                String h2gHostId = testResultDetail.getOrganization().getOrganizationID();
                // For external results the organization ID is passed as the remote org so the deep
                // link targets that organization.
                dynamicParams.put(DeepLinkParam.RemoteOrgId, h2gHostId);
            }
            Set<DeepLinkOption> options = new HashSet<>();
            // Asks the deep link to switch to the matching person context before opening.
            options.add(DeepLinkOption.SwitchPersonContext);
            DeepLinkManager.launch(this, DeepLinkManager.buildDeepLinkUri("epichttp://", DeepLinkFeatureIdentifier.MEDICAL_ADVICE, params), dynamicParams, options);
        }
    }

    @Override
    public void setTestScan(TestScan scan)
    {
        // Kept so a later document picker result can write the scan's bytes.
        this.scan = scan;
    }

    @Override
    public void onScanLoadError()
    {
        // Shows a brief message instead of an alert; the rest of the detail stays on screen.
        showMessage(R.string.wp_test_results_unable_to_load_scan);
    }

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        super.handleActivityResult(requestCode, resultCode, data);
        // Result of the document picker used to save a downloaded scan
        if (requestCode == 733 && resultCode == Activity.RESULT_OK)
        {
            // With no returned intent the URI stays null, and nothing is written or shown.
            Uri uri = null;
            if (data != null)
            {
                uri = data.getData();
            }


                // Writing needs a target URI and a stored scan with data; a missing one skips the
                // save silently.
                if (uri != null && scan != null && scan.getData() != null)
                {
                    try
                    {
                        // Opens the picked document in write mode for the scan bytes.
                        ParcelFileDescriptor fileDescriptor = getContentResolver().openFileDescriptor(uri, "w");
                        FileUtil.writeDataToFile(fileDescriptor, scan.getData());
                        ToastUtil.makeText(this, R.string.wp_file_download_success_message, Toast.LENGTH_SHORT).show();
                        // The notification opens the system downloads view when tapped.
                        NotificationHelper.showNotification(this, 50002, new Intent(DownloadManager.ACTION_VIEW_DOWNLOADS), PendingIntent.FLAG_UPDATE_CURRENT, getString(R.string.app_name), getString(R.string.wp_file_download_success_message));
                    }
                    catch (FileNotFoundException ex)
                    {
                        // Only a file that cannot be opened is reported here, with an error toast.
                        ToastUtil.makeText(this, R.string.wp_file_download_error, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }

    @Override
    public void onScrollChanged()
    {
        // The section under the current scroll position decides whether the sticky header shows
        // and which header it mirrors.
        int scrollOffset = scrollView.getScrollY();
        DetailSection currentSection = getSectionAtOffset(scrollOffset);
        if (currentSection != null && currentSection.hasHeader())
        {
            updateStickyHeader(currentSection);
        }
        else
        {
            hideStickyHeader();
        }
    }

    @Override
    public void onSectionHeaderTapped(View header)
    {
        // Taps on views that map to no section are ignored.
        DetailSection section = findSectionForView(header);
        if (section == null) {
            return;
        }

        scrollToSection(section);
    }

    private DetailSection findSectionForView(View view)
    {
        // The sticky header always stands for the section it was last bound to.
        if (view instanceof TestResultDetailSectionStickyHeader)
        {
            return currentSection;
        }

        if (view instanceof TestResultDetailSectionHeader)
        {
            // An inline header is matched by scanning sections in order until one owns it.
            TestResultDetailSectionHeader longView = (TestResultDetailSectionHeader)view;
            for (DetailSection section : sections)
            {
                if (section.hasHeader() && section.ownsHeader(longView))
                {
                    return section;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first section whose view spans the offset, with the top inclusive and the bottom
     * exclusive. A section from 0 to 400 matches offsets 0 to 399, and offset 400 moves on to the
     * next section.
     */
    private DetailSection getSectionAtOffset(int scrollOffset)
    {
        if (sections == null)
        {
            return null;
        }
        for (DetailSection section : sections)
        {
            View sectionView = section.getSectionView();
            if (sectionView.getTop() <= scrollOffset && sectionView.getBottom() > scrollOffset)
            {
                return section;
            }
        }
        return null;
    }

    private int getStickyHeaderHeight()
    {
        return stickyHeader.getHeight();
    }

    /**
     * sectionBottom is the section's bottom measured from the viewport top. wrappedHeaderBottom is
     * the inline header's bottom on the same scale, which is header height minus the distance
     * scrolled past the section top. With a 120 header, 60 sticky height, section top 0 and height
     * 500, scroll 40 gives 80 and hides the sticky header. Scroll 100 shows it at offset 0, and
     * scroll 460 gives sectionBottom 40 and an offset of 20.
     */
    private void updateStickyHeader(DetailSection section)
    {
        // Binding happens before the null header check; the hide below then clears currentSection
        // again.
        showStickyHeaderFor(section);

        View wrappedHeader = section.getHeaderView();
        if (wrappedHeader == null) {
            hideStickyHeader();
            return;
        }

        int sectionBottom = section.getSectionView().getBottom() - scrollView.getScrollY();
        int stickyHeight = getStickyHeaderHeight();
        int wrappedHeaderBottom = wrappedHeader.getHeight() - (section.getSectionView().getHeight() - sectionBottom);
        // The inline header still reaches below the sticky header, so the overlay would duplicate
        // it.
        if (wrappedHeaderBottom > stickyHeight)
        {
            hideStickyHeader();
            return;
        }
        else if (sectionBottom < stickyHeight)
        {
            // Near the section's end the sticky header is pushed up by the overlap so the next
            // section's content is not covered.
            setStickyHeaderOffset(stickyHeight - sectionBottom);
        }
        else
        {
            setStickyHeaderOffset(0);
        }
        stickyHeader.setVisibility(View.VISIBLE);
    }

    /**
     * A positive offset becomes a negative top margin that shifts the header upward; zero or a
     * negative value resets the margin to 0.
     */
    private void setStickyHeaderOffset(int offset)
    {
        if(offset > 0)
        {
            offset = -offset;
        }
        else
        {
            offset = 0;
        }

        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) stickyHeader.getLayoutParams();
        params.setMargins(0, offset, 0, 0);
        stickyHeader.setLayoutParams(params);
    }

    /**
     * Section the sticky header is bound to. It is used to skip rebinding and to answer taps on
     * the sticky header, and hideStickyHeader clears it.
     */
    private DetailSection currentSection;
    private void showStickyHeaderFor(DetailSection section) {
        // Compares by identity, so scrolling within one section does not rebind the header.
        if (section == currentSection) {
            return;
        }

        if (section instanceof CustomizableSection)
        {
            CustomizableSection customizableSection = (CustomizableSection)section;
            // Customizable sections also pass their header style to the sticky header.
            stickyHeader.bindCustomSection(customizableSection.getTitle(this), customizableSection.getHeaderStyle(), customizableSection.getSubtitle());
        }
        else
        {
            stickyHeader.bindSection(section.getTitle(this), section.getSubtitle());
        }
        currentSection = section;
    }

    private void hideStickyHeader() {
        stickyHeader.setVisibility(View.GONE);
        // Moves the hidden header up by its own height, so it starts off screen the next time it
        // becomes visible.
        setStickyHeaderOffset(stickyHeader.getHeight());
        currentSection = null;
    }

    private void showLoadedDetail()
    {
        loadingContainer.setVisibility(View.GONE);
        // Hides the loading view before populating, even when the detail is null and no sections
        // are added.
        populateSections(testResultDetail);
    }

    private void populateSections(TestResultDetail details)
    {
        if (details == null) {
            return;
        }

        // The builder gets this activity as its context and callback arguments, plus the web
        // service URL and patient used for loading.
        sections = TestResultSectionBuilder.buildSections(details, this, this, this, overrideUri, patientContext);
        for (DetailSection section : sections)
        {
            addSectionView(section);
        }
    }

    private void addSectionView(DetailSection section)
    {
        View sectionView = section.createView(this);
        // A section that yields no view stays in the list but adds nothing to the layout.
        if (sectionView == null) {
            return;
        }

        int childCount = contentLayout.getChildCount();
        if (childCount > 0)
        {
            // Before each append, the previous last child gets an 8dp bottom padding, so with
            // three sections the first two have a gap below them. This call also sets that child's
            // left, top and right padding to 0.
            contentLayout.getChildAt(childCount - 1).setPadding(0,0,0, (int)DrawableUtil.convertDPtoPX(this, 8.0F));
        }

        contentLayout.addView(sectionView,
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void scrollToSection(DetailSection section) {
        // Scrolls so the section's view starts at the top, where its header takes the sticky
        // position.
        scrollView.smoothScrollTo(0, section.getSectionView().getTop());
    }

    /**
     * Shows the given message in an alert with an OK button.
     */
    @Override
    public void showAlert(String string)
    {
        // With no organization context, no alert is shown.
        OrganizationContext organizationContext = SessionManager.get().getContext();
        if (organizationContext == null)
        {
            return;
        }

        // The alert has no title, and the theme comes from the current organization.
        AlertUtil.AlertFragment alertFragment = AlertUtil.makeAlertFragment(this, SessionManager.getThemeForCurrentOrganization(), null, string, Boolean.TRUE);
        alertFragment.addOKButton(this, null);
        alertFragment.show(getSupportFragmentManager(), null);

    }

    @Override
    public boolean supportsH2GLaunchContext()
    {
        // Tells the deep link handling that this screen accepts a launch context naming an H2G
        // organization.
        return true;
    }

    @Override
    public Object getRetainedState()
    {
        // Exposes the loaded detail as the state object this activity hands back.
        return testResultDetail;
    }

    @Override
    public boolean handleWebServiceTaskFailed(WebServiceError webServiceError) {
        // Returns false, reporting the failure as not handled here.
        return false;
    }

    @Override
    public boolean handleWebServiceTaskFailedAndClose(WebServiceError webServiceError) {
        // Returns false, so this screen does no special handling before closing.
        return false;
    }
}

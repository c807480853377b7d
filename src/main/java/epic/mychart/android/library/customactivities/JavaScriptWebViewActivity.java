/*
 * Hosts a server page in a WebView after getting a web session, either by reusing an existing
 * session through a direct URL or by requesting a login token, and handles back, close and logout
 * by injecting JavaScript into the page. Loading takes two rounds through WebSessionManager's
 * queue-complete listener. loadLoginUrl waits for the queue, startLoginRequest picks the
 * direct-URL or token path, and loadWebUrl records the URL and hosts before
 * registerSessionListener lets initializeWebView set up the view and bridge. Page checks run
 * either through evaluateJavascript callbacks or through the bridge's findElement call, whose
 * answer goes to the BridgeLoadListener installed just before the script ran. The flags
 * pageLoaded, backPending, onLogoutPage, loginRetryPending and directUrlMode are shared by these
 * callbacks and decide whether back finishes, which way logout goes and what onDestroy cleans up.
 */
package epic.mychart.android.library.customactivities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.IHomePageComponentAPI;
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier;
import com.brivitra.patientengagement.core.deeplink.H2GContextHandler;
import com.brivitra.patientengagement.core.mychartweb.FileDownloadArgs;
import com.brivitra.patientengagement.core.mychartweb.GetMyChartUrlResponse;
import com.brivitra.patientengagement.core.mychartweb.MyChartWebArgs;
import com.brivitra.patientengagement.core.mychartweb.WebSessionManager;
import com.brivitra.patientengagement.core.mychartweb.WebSessionWebServiceAPI;
import com.brivitra.patientengagement.core.mychartweb.cache.DeepCacheResources;
import com.brivitra.patientengagement.core.session.OrganizationContext;
import com.brivitra.patientengagement.core.session.PatientContext;
import com.brivitra.patientengagement.core.session.SessionManager;
import com.brivitra.patientengagement.core.session.UserContext;
import com.brivitra.patientengagement.core.utilities.ApplicationUrlUtils;
import com.brivitra.patientengagement.core.utilities.CustomTabsState;
import com.brivitra.patientengagement.core.utilities.EdgeToEdgeHelper;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.webservice.WebServiceCall;
import com.brivitra.patientengagement.core.webservice.WebServiceCompleteListener;
import com.brivitra.patientengagement.core.webservice.WebServiceError;
import com.google.android.material.appbar.AppBarLayout;

import epic.mychart.android.library.R;
import epic.mychart.android.library.customobjects.CustomObject;
import epic.mychart.android.library.general.AppEnvironment;
import epic.mychart.android.library.prelogin.WebServer;
import epic.mychart.android.library.sharedmodel.OrganizationInfo;
import epic.mychart.android.library.utilities.CommunityUtil;
import epic.mychart.android.library.utilities.JsonUtil;
import epic.mychart.android.library.utilities.TextUtil;
import epic.mychart.android.library.webapp.GetLoginTokenResponse;
import epic.mychart.android.library.webapp.JavaScriptBridge;
import epic.mychart.android.library.webapp.LoginTokenRequester;
import com.brivitra.patientengagement.core.mychartweb.Parameter;
import epic.mychart.android.library.webapp.SessionStateStore;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * An Activity that is a light wrapper around a WebView, adding functionality for mobile support within a WebView.
 */
public class JavaScriptWebViewActivity extends TitledWebViewActivity implements JavaScriptBridge.BridgeCallbacks, H2GContextHandler {

    //region Variables
    protected RelativeLayout webViewContainer;
    /**
     * A new JavaScriptBridge replaces this on each initializeWebView call; page scripts reach it
     * as the object Android, and every find-element check below gets its answer through the load
     * listener set on it.
     */
    protected JavaScriptBridge jsBridge;
    /**
     * Kept in a field while registered with WebSessionManager, and reassigned on each
     * registerSessionListener call.
     */
    private WebSessionManager.WebSessionQueueCompleteListener sessionReadyListener;
    private WebSessionManager.WebSessionQueueCompleteListener loginQueueListener;
    /**
     * Set by the first requestLoginToken call and never cleared, so the old web session is wiped
     * and the queue awaited only once per activity; later calls send the token request at once.
     */
    private boolean sessionSetUpRequested;
    /**
     * True only after a direct-URL redirect has been loaded; it lets handleLoginErrorUrl turn one
     * failed login redirect into a single token request instead of an error.
     */
    private boolean loginRetryPending;
    /**
     * Login parameters kept from startLoginRequest so requestLoginToken can run them later, after
     * the session-queue wait or a retry; cleared once a token request has been sent.
     */
    private LoginRequest pendingLogin;
    protected View loadingContainer;
    protected OrganizationInfo organizationInfo;
    private LinearLayout orgInfoView;
    private ImageView orgIconView;
    private TextView orgNameView;
    private String baseUrl2;
    /**
     * Full URL of the last page whose moworkflow parameter was start.
     */
    protected String workflowStartUrl;
    /**
     * Yields 1 when any visible previous-step button is displayed, and 0 otherwise or if the
     * lookup throws; goToPreviousStep passes it to Android.findElement. The click scripts below
     * fall back to Android.closeWindow if they throw.
     */
    protected final String previousStepCheckScript = "(function(){try{var n=0;$('.button.previousstep').filter(':visible').each(function(){if($(this).css('display')!=='none'){n=1;return;}});return n;}catch(err){return 0;}})()";
    protected final String clickPreviousStepScript = "try{$('.button.previousstep').filter(':visible').each(function(){if($(this).css('display')==='none'){return;}$(this).click();return false;});}catch(err){Android.closeWindow();}";
    /**
     * Counts cancel-workflow buttons; cancelWorkflow hands the count to findElement and, when one
     * is found, clicks the first.
     */
    protected final String cancelWorkflowCountScript = "document.getElementsByClassName('button cancelworkflow').length";
    protected final String clickCancelWorkflowScript = "try{document.getElementsByClassName('button cancelworkflow')[0].click();}catch(err){Android.closeWindow();}";
    protected final String continueLaterCountScript = "document.getElementsByClassName('button continuelater').length";
    protected final String clickContinueLaterScript = "try{document.getElementsByClassName('button continuelater')[0].click();}catch(err){Android.closeWindow();}";
    protected final String popupCountScript = "document.getElementsByClassName('Popup').length";
    /**
     * Counts elements with either popup class; checkChildOrgPopup treats a result of exactly 1 as
     * that popup being on top.
     */
    protected final String childOrgPopupCountScript = "document.querySelectorAll('.childOrgPopup, .editrelpopup').length";
    protected final String closeLightboxScript = "try{$(\".lightbox_overlay:visible\").each(function(index){$(this).click();});}catch(err){Android.closeWindow();}";
    /**
     * logoutScript navigates through the page's makeLink; logoutLinkScript is the same call used
     * as a value, so performLogout can pass the resulting path to Android.getUriPath.
     */
    protected final String logoutScript = "try{makeLink('Home/Logout?skipCommunityLogout=1');}catch(err){Android.closeWindow();}";
    protected final String logoutLinkScript = "makeLink('Home/Logout?skipCommunityLogout=1')";
    protected final String mobileBackTriggerScript = "$afe.jq(window).trigger(\"mobile_back\");";
    protected final String mobileBackCheckScript = "(function(){if($._data(window, \"events\") && $._data(window, \"events\")['mobile_back']) {return \"true\"}})();";
    /**
     * Returns the string true or false, which evaluateJavascript delivers JSON-quoted;
     * MobileBackCheckCallback compares against the quoted form.
     */
    protected final String mobileBackAvailableScript = "(function() {if(window.EpicPx != null && window.EpicPx.MobileIntegration != null && window.EpicPx.MobileIntegration.onMobileBack) {return \"true\"}return \"false\";})();";
    protected final String mobileBackInvokeScript = "window.EpicPx.MobileIntegration.onMobileBack();";
    /**
     * Appends a digital-wallet entry to the page's supported list when that list exists; the
     * enable and disable scripts differ only in isSupported.
     */
    private final String enableWalletScript = "try {if ($$WP && $$WP.Payments && $$WP.Payments.MobileSupportedDigitalWallets != null) {$$WP.Payments.MobileSupportedDigitalWallets.push({digitalWallet: 2, isSupported: true});}} catch(err) { return String(err); }";
    private final String disableWalletScript = "try {if ($$WP && $$WP.Payments && $$WP.Payments.MobileSupportedDigitalWallets != null) {$$WP.Payments.MobileSupportedDigitalWallets.push({digitalWallet: 2, isSupported: false});}} catch(err) { return String(err); }";
    /**
     * Set by the first valid onPageLoaded and cleared by onWorkflowComplete; while it is false,
     * back, finish-later and close simply finish the activity.
     */
    protected boolean pageLoaded = false;
    /**
     * Indicates that the user asked to leave the current workflow.
     */
    protected boolean cancelRequested = false;
    /**
     * Indicates that browser is navigating to the default logout page.
     * Will trigger a finish activity if this is the logout url.
     */
    protected boolean onLogoutPage = false;

    /**
     * Flag for whether the options menu is enabled. This is controlled by javascript bridge
     */
    protected boolean optionsMenuEnabled = true;

    /**
     * Flag for when a page download is in progress. We don't want to interrupt these.
     */
    protected boolean downloadInProgress = false;

    /**
     * Flag for whether or not back was pressed by the user
     */
    protected final AtomicBoolean backPending = new AtomicBoolean(false);

    /**
     * 20-second watchdog started in onPageStart and cancelled in onPageLoaded; if it fires, the
     * parent's showServerError runs.
     */
    private Timer pageLoadTimer = null;
    /**
     * One-second timer that shows the loader only for slow loads; null means none is pending,
     * which onPageProgress relies on to start at most one per load.
     */
    private Timer progressTimer = null;
    /**
     * Decided in startLoginRequest; when true, logout just finishes and onDestroy saves the
     * environment type instead of clearing cookies.
     */
    private boolean directUrlMode = false;
    //endregion

    public void setPageDimmed(boolean dimmed) {

        // The view is made visible so the alpha change can be seen. true sets full opacity and
        // false sets half; onPageProgress passes false when the loader appears and true when it
        // hides.
        if(webView.getVisibility() != View.VISIBLE) {
            webView.setVisibility(View.VISIBLE);
        }
        webView.setAlpha(dimmed ? 1.0f : 0.5f);
    }

    public void onCompleteAndCloseWorkflow(Uri uri) {
        performLogout();
    }

    public void handleWorkflowUrl(String url) {

        Uri uri = Uri.parse(url);

        // Only URLs carrying a moworkflow query parameter matter; values are compared
        // case-insensitively and unknown values are ignored, e.g. ?moworkflow=CompleteAndClose
        // logs out.
        if(uri.getQueryParameterNames().contains("moworkflow")) {

            String wfParameter = uri.getQueryParameter("moworkflow");

            if(wfParameter.equalsIgnoreCase("complete")) {
                onWorkflowComplete(uri);
            }
            else if(wfParameter.equalsIgnoreCase("completeandclose")) {
                onCompleteAndCloseWorkflow(uri);
            }
            else if(wfParameter.equalsIgnoreCase("start")) {
                workflowStartUrl = uri.toString();
            }
        }
    }

    public void onWorkflowComplete(Uri uri) {
        // Clearing pageLoaded makes the next back, finish-later or close finish the activity
        // directly until another valid page loads.
        pageLoaded = false;
    }

    /**
     * Immutable snapshot of one login request, built in startLoginRequest and replayed by
     * requestLoginToken, also on a retry.
     */
    public class LoginRequest {
        private final String url;
        private final List allowedHosts;
        private final boolean ssoPost;
        private final int environmentId;
        private final boolean organizationLinked;
        private final String organizationId;

        public LoginRequest(String url, List allowedHosts, boolean ssoPost, int environmentId, boolean organizationLinked, String organizationId) {
            this.url = url;
            this.allowedHosts = allowedHosts;
            this.ssoPost = ssoPost;
            this.environmentId = environmentId;
            this.organizationLinked = organizationLinked;
            this.organizationId = organizationId;
        }

        public boolean isSsoPost() {
            return ssoPost;
        }

        public String getUrl() {
            return url;
        }

        public String getOrganizationId() {
            return organizationId;
        }

        public List getAllowedHosts() {
            return allowedHosts;
        }

        public int getEnvironmentId() {
            return environmentId;
        }

        public boolean isOrganizationLinked() {
            return organizationLinked;
        }
    }

    /**
     * Returns true if an existing web session can be reused through a direct URL
     * instead of requesting a login token.
     */
    private boolean canUseDirectUrl(boolean organizationLinked) {
        // All four must hold: no organization link, direct URLs supported for the current
        // organization, a session already set up, and the environment type saved by an earlier
        // onDestroy matching the current one.
        if (organizationLinked) return false;

        if (!WebSessionManager.isDirectUrlSupported(AppEnvironment.getCurrentOrganization())) return false;
        if (!WebSessionManager.hasSessionSetUp()) return false;

        int lastEnv = SessionStateStore.getLastEnvironmentType();
        return lastEnv == getEnvironmentType();
    }

    //region WebView management

    public boolean isPrintingSupported() {
        // False when no application component is registered.
        ApplicationComponent appComponent = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
        if (appComponent == null) return false;
        return appComponent.isPrintingSupported();
    }

    /**
     * Goes back in the WebView history, or to the previous workflow step if there is no history.
     */
    public void goBackInWebView() {


        // A history step clears backPending at once; the previous-step path clears it later, when
        // it injects its next script through runScriptOnUi.
        if (webView.canGoBack()) {
            webView.goBack();
            backPending.set(false);
        } else {
            goToPreviousStep();
        }
    }

    //region Common DownloadListener functionality
    public boolean supportsDownloadListener() {
        return true;
    }

    /**
     * Creates a download listener for the webview
     *
     * @return download listener to assign to our webview
     */
    public DownloadListener createDownloadListener() {
        // Adapts the WebView callback to handleDownload, passing the same arguments through.
        return (url, userAgent, contentDisposition, mimetype, contentLength) -> handleDownload(url, userAgent, contentDisposition, mimetype, contentLength);
    }

    //endregion

    public boolean isValidPage(String url) {

        // Only the last path segment and the mode and action parameters are judged. Examples:
        // .../err.asp is false; .../default.asp with neither mode nor action is false;
        // .../inside.asp?mode=error,x is false because its first comma piece is error; a URL with
        // no last segment is true.
        Uri uri = Uri.parse(url);
        String lastPathSegment = uri.getLastPathSegment();

        if (TextUtil.isNullOrEmpty(lastPathSegment)) {
            return true;
        }

        String mode = uri.getQueryParameter("mode");
        String action = uri.getQueryParameter("action");

        if (lastPathSegment.equalsIgnoreCase("err.asp")) {
            return false;
        } else if (lastPathSegment.equalsIgnoreCase("default.asp") && mode == null && action == null)  {
            return false;
        } else if (lastPathSegment.equalsIgnoreCase("inside.asp") && mode != null) {

            String[] modeSegments = mode.split(",");

            if (modeSegments.length > 0 && modeSegments[0].equalsIgnoreCase("error")) {
                return false;
            }
        }

        return true;
    }

    private boolean hasLoginError(Uri uri) {
        // Every status value is checked, so ?status=ok&status=errorduringlogin counts as a login
        // error; blank values are skipped.
        List<String> statuses = uri.getQueryParameters("status");

        if(statuses == null) {
            return false;
        }

        for(String status : statuses) {
            if(StringUtils2.isNullOrWhiteSpace(status)) {
                continue;
            }
            if("ErrorDuringLogin".equalsIgnoreCase(status)) {
                return true;
            }
        }

        return false;
    }

    /**
     * True for a last segment of login in any case, with no token and an action other than logout;
     * e.g. .../Login is true, while .../Login?token=abc and .../Login?action=Logout are false.
     */
    private boolean isLoginUri(Uri uri) {

        String lastPathSegment = uri.getLastPathSegment();

        if (TextUtil.isNullOrEmpty(lastPathSegment)) {
            return false;
        } else {
            String token = uri.getQueryParameter("token");
            String action = uri.getQueryParameter("action");
            return lastPathSegment.equalsIgnoreCase("login") && !"logout".equalsIgnoreCase(action)
                    && StringUtils2.isNullOrWhiteSpace(token);
        }

    }

    /**
     * Same rule as isLoginUri, but for a last segment of default.asp.
     */
    private boolean isDefaultPageUri(Uri uri) {

        String lastPathSegment = uri.getLastPathSegment();

        if (TextUtil.isNullOrEmpty(lastPathSegment)) {
            return false;
        } else {
            String token = uri.getQueryParameter("token");
            String action = uri.getQueryParameter("action");
            return lastPathSegment.equalsIgnoreCase("default.asp") && !"logout".equalsIgnoreCase(action)
                    && StringUtils2.isNullOrWhiteSpace(token);
        }

    }

    /**
     * A login page or default page on the base URL's host, or a login-error status on any host,
     * means the login attempt failed.
     */
    private boolean isLoginRedirect(Uri uri) {

        if (this.baseUrl != null) {

            Uri baseUri = Uri.parse(this.baseUrl);

            if (baseUri != null && baseUri.getHost().equalsIgnoreCase(uri.getHost())) {
                // A login page or a default page without a token on our own host means the login did not go through
                if (isLoginUri(uri)) {
                    return true;
                } else if (isDefaultPageUri(uri)) {
                    return true;
                }
            }
        }

        if (this.hasLoginError(uri)) {
            return true;
        }

        return false;
    }

    /**
     * Loads the web session for the user.
     */
    private void requestLoginToken() {
        // Nothing to do once the activity is closing.
        if(isFinishing()) {
            return;
        }
        // Otherwise, we have a serious problem.
        if(pendingLogin == null || getBaseContext() == null) {
            Toast.makeText(this, getResources().getString(R.string.wp_generic_servererror), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Cleared before any request, so a second login redirect is not retried again.
        loginRetryPending = false;

        // Request a new login token.
        try {
            // The first time through, wipe the previous session and wait for the session queue before requesting.
            if(!sessionSetUpRequested) {
                sessionSetUpRequested = true;
                WebSessionManager.clearCurrentSession(getBaseContext());
                // The listener calls back into this method, which then skips this branch and sends
                // the request while pendingLogin is still set.
                WebSessionManager.addWebSessionQueueCompleteListener(true, this::onSessionQueueComplete);
                return;
            }

            LoginTokenRequester.requestLoginToken(null, pendingLogin.getUrl(), pendingLogin.getAllowedHosts(), pendingLogin.isSsoPost(), pendingLogin.getEnvironmentId(), new LoginTokenRequester.LoginTokenCallback() {
                @Override
                public void onLoginTokenReceived(String responseBody, boolean removeOrgInfo) {
                    GetLoginTokenResponse response = (GetLoginTokenResponse) JsonUtil.parseObject(responseBody, "GetMyChartLoginTokenResponse", GetLoginTokenResponse.class);
                    // Printing starts as whatever the application component allows, and is turned
                    // off only for an external organization whose response disallows printing.
                    boolean bStartedWithNonExternalOrg = JavaScriptWebViewActivity.this.isPrintingSupported();
                    if (response.getOrganizationInfo() != null) {
                        JavaScriptWebViewActivity.this.organizationInfo = new OrganizationInfo(response.getOrganizationInfo());
                        bindOrgInfoViews();

                        if (JavaScriptWebViewActivity.this.organizationInfo != null && JavaScriptWebViewActivity.this.organizationInfo.isExternal() && !response.isPrintingAllowed()) {
                            bStartedWithNonExternalOrg = false;
                        }
                    }

                    setPrintEnabled(bStartedWithNonExternalOrg);

                    // The jump-token URL is registered as cacheable before it is loaded.
                    DeepCacheResources.addCacheableSiteForJumpTokenUrl(response.getLoginUrl());

                    // loadWebUrl queues a session listener, so the view is reached later through
                    // initializeWebView.
                    loadWebUrl(response.getLoginUrl(), response.getAllowedHosts(), response.isSsoPost(), response.getUriEncodedSsoPostData(), JavaScriptWebViewActivity.this.organizationInfo);
                }

                @Override
                public void onLoginTokenError(CustomObject errorObject) {
                    JavaScriptWebViewActivity.this.handleErrorResult(errorObject, true);
                }
            }, pendingLogin.isOrganizationLinked(), pendingLogin.getOrganizationId());

            // Cleared after the request is sent, so a later call without a fresh loadLoginUrl
            // shows the server error and finishes.
            pendingLogin = null;
        }
        catch(IOException ioException) {

            // An IO failure is reported through the same error path as a token error.
            CustomObject errorObject = new CustomObject();
            errorObject.setException(ioException);
            handleErrorResult(errorObject, true);
        }
    }

    private void checkPopupOnUiThread() {
        // evaluateJavascript has to be called on the UI thread, so the popup check is posted
        // there.
        runOnUiThread(this::checkPopupPresence);
    }
    //endregion

    @Override
    public void processIntent(Intent data) {

        super.processIntent(data);

        // Only the first parameter named h2g_org_id, compared case-insensitively, is used; its
        // value becomes the organization ID with an empty name.
        if(data.hasExtra("queryparameters")) {
            List<Parameter> parameters = data.getParcelableArrayListExtra("queryparameters");

            if(parameters != null && !parameters.isEmpty()) {

                for (Parameter param : parameters) {

                    if("h2g_org_id".equalsIgnoreCase(param.getName())) {
                        organizationInfo = new OrganizationInfo(param.getValue(), "", true);
                        break;
                    }
                }
            }
        }
    }

    //region Utilities

    /**
     * Adds a host that the webview is allowed to navigate to.
     *
     * @param host Host to allow
     * @return False if the host is empty, otherwise true
     */
    public boolean addAllowedHost(String host) {
        // Hosts are stored lower-cased under Locale.US so the device locale's case rules don't
        // apply; duplicates are not filtered out.
        if(StringUtils2.isNullOrWhiteSpace(host)) {
            return false;
        }
        if(allowedHosts == null) {
            allowedHosts = new ArrayList<>();
        }
        allowedHosts.add(host.toLowerCase(Locale.US));
        return true;
    }

    private void clearWebCookies() {
        // Clears cookies for the scheme and host saved by onPageLoaded.
        ApplicationUrlUtils.clearCookies(baseUrl2, true);
    }

    /**
     * Load a url in the webview on the UI thread
     *
     * @param url The url to load
     */
    private void loadUrlInWebView(String url) {

        if(webView != null) {
            webView.loadUrl(url);
        }
        // Every injected script and navigation passes through here, so each one also clears
        // backPending and reopens the back gate.
        backPending.set(false);
    }
    //endregion

    /**
     * Set the title for the current web page.
     *
     * @param title Title for the current web page that will be displayed in the Activity's action bar
     */
    private void applyTitle(String title) {
        setTitle(title);
    }

    /**
     * Check if the WebView has a popup available.
     */
    private void checkPopupPresence() {

        // The popup count comes back as a JSON number string, and PopupCheckCallback starts the
        // back chain from it.
        webView.evaluateJavascript(popupCountScript, new PopupCheckCallback(this));
    }


    public void checkPreviousStep() {

        // Only buttonType 2 tracks the continue-later button to enable or disable the options
        // menu.
        if(this.buttonType != 2) {
            return;
        }
        // Found enables and not found disables the options menu; the menu is rebuilt only when the
        // flag actually changes.
        jsBridge.setBridgeLoadListener(new JavaScriptBridge.BridgeLoadListener() {
            @Override
            public void onElementFound() {

                if(!optionsMenuEnabled) {
                    optionsMenuEnabled = true;
                    refreshOptionsMenu();
                }
            }

            @Override
            public void onElementNotFound() {

                if(optionsMenuEnabled) {
                    optionsMenuEnabled = false;
                    refreshOptionsMenu();
                }
            }
        });

        // The count script's value is passed to Android.findElement, whose answer goes to the
        // listener installed just above.
        runScriptOnUi("javascript:(function(){Android.findElement(" + getContinueLaterCountScript() + ");})()");
    }

    public void refreshOptionsMenu() {
        invalidateOptionsMenu();
    }

    public void checkChildOrgPopup() {

        // Exactly one matching popup means the child-organization popup is on top, so the page's
        // mobile_back event is triggered. Zero, or two or more, fall to the general popup path,
        // which closes visible lightboxes or, when no popup is found, goes to the previous step.
        webView.evaluateJavascript(childOrgPopupCountScript, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {

                if(!TextUtil.isNullOrEmpty(value) && value.equals("1")) {

                    // Use mobile back if available
                    runScriptOnUi("javascript:(function(){" + mobileBackTriggerScript + "})()");
                } else {

                    // Otherwise handle workflow popups
                    jsBridge.setBridgeLoadListener(new JavaScriptBridge.BridgeLoadListener() {
                        @Override
                        public void onElementFound() {
                            runScriptOnUi("javascript:(function(){" + closeLightboxScript + "})()");
                        }

                        @Override
                        public void onElementNotFound() {
                            goToPreviousStep();
                        }
                    });

                    runScriptOnUi("javascript:(function(){Android.findElement(" + popupCountScript + ");})()");
                }
            }
        });
    }

    /**
     * Cancel the current workflow we're on by clicking the cancel button in the page
     */
    public void cancelWorkflow() {

        // Without a cancel button, the workflow is exited by logging out on the UI thread.
        jsBridge.setBridgeLoadListener(new JavaScriptBridge.BridgeLoadListener() {
            @Override
            public void onElementFound() {
                runScriptOnUi("javascript:(function(){" + getCancelWorkflowClickScript() + "})()");
            }

            @Override
            public void onElementNotFound() {
                runOnUiThread(JavaScriptWebViewActivity.this::exitWorkflow);
            }
        });

        runScriptOnUi("javascript:(function(){Android.findElement(" + getCancelWorkflowCountScript() + ");})()");
    }

    /**
     * Finish the current workflow we're on by clicking the continue later button in the page
     */
    public void continueLater() {

        // Without a continue-later button, this logs out on the UI thread instead.
        jsBridge.setBridgeLoadListener(new JavaScriptBridge.BridgeLoadListener() {
            @Override
            public void onElementFound() {
                runScriptOnUi("javascript:(function(){" + clickContinueLaterScript + "})()");
            }

            @Override
            public void onElementNotFound() {
                runOnUiThread(JavaScriptWebViewActivity.this::performLogout);
            }
        });

        runScriptOnUi("javascript:(function(){Android.findElement(" + continueLaterCountScript + ");})()");
    }

    /**
     * Confirms if there is a button for previous step and then clicks it.
     * Otherwise, executes click on cancel workflow
     */
    public void goToPreviousStep() {

        // Falling back to cancelWorkflow makes the back chain run previous step, then cancel, then
        // logout.
        jsBridge.setBridgeLoadListener(new JavaScriptBridge.BridgeLoadListener() {
            @Override
            public void onElementFound() {
                runScriptOnUi("javascript:(function(){" + clickPreviousStepScript + "})()");
            }

            @Override
            public void onElementNotFound() {
                cancelWorkflow();
            }
        });

        runScriptOnUi("javascript:(function(){Android.findElement(" + previousStepCheckScript + ");})()");
    }

    /**
     * organizationInfo starts as an empty OrganizationInfo rather than null, so bindOrgInfoViews
     * and loadUrlWithEnvironment can read it before any login response arrives.
     */
    public JavaScriptWebViewActivity() {
        pageLoaded = false;
        cancelRequested = false;
        onLogoutPage = false;
        optionsMenuEnabled = true;
        downloadInProgress = false;
        pageLoadTimer = null;
        progressTimer = null;
        directUrlMode = false;
        organizationInfo = new OrganizationInfo();
    }

    /**
     * The views are looked up on every call; the organization strip is shown only for an external
     * organization and is not hidden again otherwise.
     */
    private void bindOrgInfoViews() {
        this.orgInfoView = findViewById(R.id.webview_orgInfoView);
        this.orgIconView = findViewById(R.id.webview_orgIconView);
        this.orgNameView = findViewById(R.id.webview_orgNameView);

        if(this.organizationInfo.isExternal()) {
            this.orgInfoView.setVisibility(View.VISIBLE);
            CommunityUtil.loadOrganizationLogo(this, this.organizationInfo, this.orgIconView);
            this.orgNameView.setText(this.organizationInfo.getOrganizationName());
        }
    }

    //region LifeCycle Methods

    @Override
    public void onDestroy() {
        super.onDestroy();

        // pageLoadTimer is cancelled but left set; progressTimer is cancelled and cleared.
        if(pageLoadTimer != null) {
            pageLoadTimer.cancel();
        }
        if(progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        // Direct-URL sessions keep their cookies and save the environment type, which
        // canUseDirectUrl compares against next time; other sessions have their cookies cleared.
        if(!this.directUrlMode) {
            clearWebCookies();
        }
        else {
            SessionStateStore.saveEnvironmentType(getApplicationContext(), getEnvironmentType());
        }

        // Tells the home page component, if one is registered, that its feed is out of date.
        IHomePageComponentAPI homePageComponentApi = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.HomePage, IHomePageComponentAPI.class);
        if(homePageComponentApi != null) {
            homePageComponentApi.notifyFeedInvalidated(this);
        }
    }

    /**
     * Callback for when our appbar layout is scrolled in/out.
     * Necessary for handling moving webview when collapsed/expanded.
     * @param appBarLayout AppBar layout that was scrolled/collapsed/expanded
     * @param offset Offset that appbar layout is moving
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset)
    {
        super.onOffsetChanged(appBarLayout, offset);

        if (webViewContainer != null && appBarLayout != null)
        {
            // The bottom margin is the bar's measured height plus the offset, which runs from 0
            // when expanded to minus the height when collapsed; e.g. a height of 168 gives a
            // margin of 168 expanded and 0 collapsed.
            ViewGroup.MarginLayoutParams layoutParams = ((ViewGroup.MarginLayoutParams)webViewContainer.getLayoutParams());
            layoutParams.setMargins(0, 0, 0, appBarLayout.getMeasuredHeight() + offset);

            layoutParams = (ViewGroup.MarginLayoutParams) webView.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, 0);

            webViewContainer.requestLayout();
        }
    }

    @Override
    public void onResume() {

        // Resets the custom-tabs flag when the user returns to this screen.
        if(CustomTabsState.getCustomTabsOpened()) {
            CustomTabsState.setCustomtabsOpened(false);
        }
        super.onResume();
    }

    @Override
    public void setTitle(CharSequence title) {
        // Page titles may carry HTML, which is stripped before display; title must not be null.
        super.setTitle(StringUtils2.removeHtml(title.toString()));
    }

    //endregion

    @Override
    public boolean supportsH2GLaunchContext() {
        return true;
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.wp_web_view_with_loader;
    }

    @Override
    public void setupEdgeToEdge() {
        super.setupEdgeToEdge();
        EdgeToEdgeHelper.configureEdgeToEdge(this, findViewById(R.id.wp_sudo_status_bar),
                findViewById(R.id.wp_sudo_action_bar),
                findViewById(R.id.wp_root_component_view),
                findViewById(R.id.wp_main_layout_view),
                findViewById(R.id.wp_web_view_container));
    }

    @Override
    public void loadContent() {

        // super.loadContent is not called here; initializeWebView calls it once the session queue
        // completes.
        this.loadingContainer = findViewById(R.id.Loading_Container);
        // The web view is set up only after the session queue completes, in initializeWebView.
        registerSessionListener();
    }

    /**
     * Registers a listener that initializes the web view once the web session queue has completed.
     */
    public final void registerSessionListener() {
        // The listener is kept in a field as well as registered.
        WebSessionManager.addWebSessionQueueCompleteListener(true, sessionReadyListener = this::onSessionReady);
    }

    public void initializeWebView() {
        super.loadContent();
        // Without a URL, or when the link goes to the browser, no web view is set up.
        if (webView == null) {
            return;
        }
        bindOrgInfoViews();
        webViewContainer = findViewById(R.id.wp_web_view_container);

        // With no hosts supplied, the base URL's host becomes the only allowed host.
        if (allowedHosts == null) {
            Uri primaryUri = Uri.parse(baseUrl);
            if (primaryUri != null)
            {
                String host = primaryUri.getHost();

                if (!TextUtil.isNullOrEmpty(host))
                {
                    allowedHosts = new ArrayList<>();
                    allowedHosts.add(host);
                }
            }
        }

        // A new bridge is made on every call, so listeners set on an earlier bridge do not carry
        // over.
        jsBridge = new JavaScriptBridge(this);

        if(supportsDownloadListener()) {
            // Downloads are on here because supportsDownloadListener returns true in this class.
            webView.setDownloadListener(createDownloadListener());
            jsBridge.setDownloadsEnabled(true);
        }

        // The page's answer about wallet support, delivered through the bridge, injects the
        // matching wallet script.
        jsBridge.setWalletSupportListener(enabled -> {
            updateDigitalWalletSupport(enabled);
        });
        jsBridge.setBridgeCallbacks(this);
        // Exposes the bridge to page scripts as window.Android, the name every injected script
        // calls.
        webView.addJavascriptInterface(jsBridge, "Android");
    }

    public String getCancelWorkflowCountScript() {
        return cancelWorkflowCountScript;
    }

    public String getContinueLaterCountScript() {
        return continueLaterCountScript;
    }

    public String getCancelWorkflowClickScript() {
        return clickCancelWorkflowScript;
    }

    public void exitWorkflow() {
        performLogout();
    }

    @Override
    public boolean shouldInterceptBack() {

        // Back before any page has loaded just finishes. After that, backPending lets only the
        // first press start the popup and mobile-back chain; later presses are swallowed until an
        // injected script or a history step clears it. Returning true reports that back was
        // handled here.
        if(!pageLoaded) {
            finish();
        } else if(!backPending.getAndSet(true)) {
            // cancelRequested marks the request to leave; the next valid page load clears it.
            cancelRequested = true;
            checkPopupOnUiThread();
        }
        return true;
    }

    @Override
    public void finishLater() {

        // Same gate as shouldInterceptBack, but it leaves through continue-later.
        if(!pageLoaded) {
            finish();
        } else if(!backPending.getAndSet(true)) {
            cancelRequested = true;
            continueLater();
        }
    }

    @Override
    public void onCloseClicked() {
        // Close skips the backPending gate, so every press after a load starts a logout.
        if(!pageLoaded) {
            finish();
        } else {
            cancelRequested = true;
            performLogout();
        }
    }

    public int getEnvironmentType() {
        return AppEnvironment.getEnvironmentType();
    }

    public void performLogout() {

        // The navigation listener lets the page close the activity or return the logout path,
        // which is joined to the base URL's scheme and host and then loaded.
        if(jsBridge != null) {
            jsBridge.setBridgeNavigationListener(new JavaScriptBridge.BridgeNavigationListener() {
                @Override
                public void onCloseWindow() {
                    finish();
                }

                @Override
                public void onUriPath(String path) {
                    Uri baseUri = Uri.parse(baseUrl);
                    runScriptOnUi(baseUri.getScheme() + "://" + baseUri.getHost() + path);
                }
            });
        }

        // A direct-URL session is left signed in and the activity just finishes.
        if(directUrlMode) {
            finish();
        }
        else {
            // Runs the logout navigation, then passes the logout link's path to Android.getUriPath
            // so that onUriPath can load it as a full URL.
            runScriptOnUi("javascript:(function(){" + logoutScript + "Android.getUriPath(" + logoutLinkScript + ");" + "})()");
        }
    }

    public void runScriptOnUi(String url) {
        // Scripts are loaded as javascript: URLs, and loading must happen on the UI thread.
        runOnUiThread(() -> loadUrlInWebView(url));
    }

    private void updateDigitalWalletSupport(boolean enabled) {
        if(enabled) {
            enableDigitalWallets();
        } else {
            disableDigitalWallets();
        }
    }

    public void enableDigitalWallets() {
        runScriptOnUi("javascript:(function(){" + enableWalletScript + "})()");
    }

    public void disableDigitalWallets() {

        runScriptOnUi("javascript:(function(){" + disableWalletScript + "})()");
    }

    public boolean isLogoutUrl(String url) {

        // bye.asp as the last segment marks a logout page; otherwise the whole URL, after
        // TextUtil.normalize, must contain action=logout. A URL with no last segment is never a
        // logout URL.
        String path = Uri.parse(url).getLastPathSegment();

        if(TextUtil.isNullOrEmpty(path)) {
            return false;
        }
        else if(path.equalsIgnoreCase("bye.asp")) {
            return true;
        }
        else {
            String action = TextUtil.normalize(url);
            return action.contains("action=logout");
        }
    }

    public boolean handleLoginErrorUrl(String url) {

        Uri uri = Uri.parse(url);

        if(uri != null) {
            String scheme = uri.getScheme();
            // Only http and https URLs are checked; others, such as javascript: URLs, pass
            // through.
            if(StringUtils2.isNullOrWhiteSpace(scheme) || !(scheme.equals("http") || scheme.equals("https"))) {
                return false;
            }
            // A failed login after a direct-URL redirect gets one token request; any other failed
            // login shows the server error and finishes. Returning true stops further handling of
            // the URL.
            if(isLoginRedirect(uri)) {
                if(loginRetryPending) {
                    loginRetryPending = false;
                    requestLoginToken();
                }
                else {
                    Toast.makeText(this, getResources().getString(R.string.wp_generic_servererror), Toast.LENGTH_SHORT).show();
                    finish();
                }
                return true;
            }
        }

        return false;
    }

    /**
     * Initializes the web view once the web session queue has completed.
     * @param success Result of the session queue processing
     */
    private void onSessionReady(boolean success) {
        // The queue result is ignored; the view is set up either way.
        initializeWebView();
    }

    //region Downloads

    /**
     * Handle download of a file from the webview
     * @param downloadUrl URL string for file to download
     * @param userAgent User agent string
     * @param contentDisposition Attachment info
     * @param mimetype Mimetype of file
     * @param contentLength Content length of file for download
     */
    private void handleDownload(String downloadUrl, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // If we're not a url, just return
        if(downloadUrl == null) {
            return;
        }

        Uri uri = Uri.parse(downloadUrl);
        if(uri == null) {
            return;
        }

        // Customer service links are not downloaded.

        if(DeepLinkFeatureIdentifier.CUSTOMER_SERVICE.getFeatureString().equalsIgnoreCase(uri.getQueryParameter("mode"))) {
            return;
        }

        String uriHost = uri.getHost();
        // Only files on the base URL's host are offered, with hosts compared case-insensitively; a
        // link to any other host is ignored without a prompt.
        if(TextUtil.isNullOrEmpty((CharSequence) uriHost) || !uriHost.equalsIgnoreCase(Uri.parse(this.baseUrl).getHost())) {
            return;
        }

        // Set before the prompt so that web errors raised by the download navigation are ignored;
        // DownloadDismissListener clears it when the prompt closes.
        downloadInProgress = true;

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        FileDownloadArgs downloadArgs = new FileDownloadArgs(uri, userAgent, contentDisposition, mimetype, contentLength);
        // The organization context is taken now and travels with the confirm listener.
        OrganizationContext organizationContext = SessionManager.get().getContext();

        // Alert for downloading
        builder.setMessage(getString(R.string.wp_webview_download_prompt))
                .setPositiveButton(getString(R.string.wp_generic_yes), new DownloadConfirmListener(this, downloadArgs, organizationContext))
                .setNegativeButton(getString(R.string.wp_generic_no), new DownloadCancelListener(this))
                .setOnDismissListener(new DownloadDismissListener(this));

        builder.show();
    }

    //endregion

    /**
     * Finish the current workflow and return to caller with result
     *
     * @param result Whether current webview reached logout page or was cancelled
     */
    public void finishWithResult(boolean result) {

        // Delegates with no result data.
        setActivityResult(result, (Intent) null);
    }

    @Override
    public void onPageTitleReceived(String title) {
        // JavaScriptBridge already delivers this on the UI thread.
        applyTitle(title);
    }

    @Override
    public void onPageStart(WebView webView, String url, Bitmap icon) {

        // No watchdog is started once the logout page is reached. Each new page replaces the
        // previous watchdog, so only the latest load can time out.
        if(!this.onLogoutPage) {
            if(pageLoadTimer != null) {
                pageLoadTimer.cancel();
            }
            pageLoadTimer = new Timer();
            pageLoadTimer.schedule(new TimerTask() {
                // Calls the parent's showServerError, skipping this class's override that shows a
                // toast and logs out.
                private void onPageLoadTimeout() {
                    // If the page failed to load after a delay, assume something is wrong.
                   JavaScriptWebViewActivity.super.showServerError();
                }

                @Override
                public void run() {
                    // Must run dialog event on the UI thread.
                    runOnUiThread(this::onPageLoadTimeout);
                }
            }, 20000 /* Twenty Seconds Max */);
        }
    }

    @Override
    public void onPageProgress(WebView view, int newProgress) {

        // Example: progress 10 starts the one-second timer and blocks clicks. If 100 arrives
        // within a second, the timer is cancelled and the loader never shows; otherwise the loader
        // appears and the page stays at half opacity until 100.
        if(newProgress == 100) {

            if(progressTimer != null) {
                progressTimer.cancel();
                progressTimer = null;
            }

            // Full opacity is restored only if the loader was shown.
            if(loadingContainer.getVisibility() == View.VISIBLE) {
                loadingContainer.setVisibility(View.GONE);
                setPageDimmed(true);
            }
            view.setClickable(true);
        } else {

            if(progressTimer == null) {
                view.setClickable(false);
                progressTimer = new Timer();
                progressTimer.schedule(new TimerTask() {
                    private void showLoadingContainer() {

                        // show progress if total progress is going to take longer than 1 second
                        setPageDimmed(false);
                        loadingContainer.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void run() {
                        // Must run dialog event on the UI thread.
                        runOnUiThread(this::showLoadingContainer);
                    }
                }, 1000);
            }
        }
    }

    @Override
    public void onWebError(WebView view, int errorCode, String description, String url) {



        // Errors while a download prompt is open are logged and ignored; error code -2 goes to the
        // request-error handler, and every other code goes to showServerError.
        if(downloadInProgress) {
            // This can happen!
            Log.d("JavaScriptWebView", "ReceivedError called while downloading:" + description);
            return;
        } else if (errorCode == -2) {
            handleRequestError(true, new CustomObject(), false);
        } else {
            showServerError();
        }
    }

    @Override
    public void onHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {

        showServerError();
    }

    @Override
    public void showServerError() {

        // Every server error also logs out, which in direct-URL mode just finishes.
        Toast.makeText(this, R.string.wp_generic_servererror, Toast.LENGTH_SHORT).show();
        performLogout();
    }

    @Override
    public boolean isMenuEnabled() {
        return optionsMenuEnabled;
    }

    /**
     * Customized version of setActivityResult that allows setting a result Intent
     *
     * @param success Whether workflow was successful or not
     * @param data    Result intent
     */
    public void setActivityResult(boolean success, Intent data) {

        // resultOk follows the result code: true gives RESULT_OK and false gives RESULT_CANCELED.
        this.resultOk = success;
        int resultCode = success ? RESULT_OK : RESULT_CANCELED;

        if (data == null) {
            setResult(resultCode);
        } else {
            setResult(resultCode, data);
        }
    }

    public void loadUrlWithHosts(String url, List allowedHosts, boolean ssoPost) {
        loadUrlWithEnvironment(url, allowedHosts, ssoPost, getEnvironmentType());
    }

    /**
     * The request is organization-linked only when organizationInfo has a non-empty ID, and linked
     * requests never use a direct URL.
     */
    public void loadUrlWithEnvironment(String url, List allowedHosts, boolean ssoPost, int environmentId) {
        // Link the request to the current organization when one is known
        if(organizationInfo == null || TextUtil.isNullOrEmpty(organizationInfo.getOrganizationID())) {
            loadLoginUrl(url, allowedHosts, ssoPost, environmentId, false, "");
        } else {
            loadLoginUrl(url, allowedHosts, ssoPost, environmentId, true, organizationInfo.getOrganizationID());
        }
    }

    public void loadUrlWithOrganization(String url, List allowedHosts, boolean ssoPost, boolean organizationLinked, String currentOrganizationId) {
        loadLoginUrl(url, allowedHosts, ssoPost, getEnvironmentType(), organizationLinked, currentOrganizationId);
    }

    public void loadLoginUrl(String url, List allowedHosts, boolean ssoPost, int environmentId, boolean organizationLinked, String currentOrganizationId) {
        // Any earlier pending login is dropped; the parameters travel in the listener and become
        // pendingLogin only when the queue completes.
        this.pendingLogin = null;
        loginQueueListener = success -> startLoginRequest(url, allowedHosts, ssoPost, environmentId, organizationLinked, currentOrganizationId, success);
        WebSessionManager.addWebSessionQueueCompleteListener(true, loginQueueListener);
    }

    /**
     * Called once the web session queue has finished processing. Requests a direct MyChart URL when
     * the existing session can be reused, otherwise requests a login token.
     */
    private void startLoginRequest(String url, List allowedHosts, boolean ssoPost, int environmentId, boolean organizationLinked, String currentOrganizationId, boolean success) {
        this.pendingLogin = new LoginRequest(url, allowedHosts, ssoPost, environmentId, organizationLinked, currentOrganizationId);
        // directUrlMode is recorded even when the token path is taken below, so logout and
        // onDestroy follow it for the rest of the activity.
        this.directUrlMode = !organizationLinked && WebSessionManager.isDirectUrlSupported(AppEnvironment.getCurrentOrganization());

        // Any failed check falls back to the token path, e.g. a failed session queue or a saved
        // environment type that differs from the current one.
        if(!success || !canUseDirectUrl(organizationLinked) || !this.directUrlMode) {
            requestLoginToken();
            return;
        }
        UserContext userCtx = SessionManager.get().getContext(WebServer.currentServer, AppEnvironment.getCurrentUser());
        PatientContext patientCtx = SessionManager.get().getContext(WebServer.currentServer, AppEnvironment.getCurrentUser(), AppEnvironment.getPatientStore().getPatient(environmentId));
        ArrayList<com.brivitra.patientengagement.core.mychartweb.Parameter> params = null;
        // Each allowed-hosts element is read as a Parameter and copied into a new Parameter with
        // the same name and value.
        if (allowedHosts != null) {
            params = new ArrayList();
            Iterator i = allowedHosts.iterator();
            while(i.hasNext()) {
                Parameter par = (Parameter) i.next();
                params.add(new com.brivitra.patientengagement.core.mychartweb.Parameter(par.getName(), par.getValue()));
            }
        }

        MyChartWebArgs args = new MyChartWebArgs(userCtx, patientCtx, url, params);

        WebServiceCall myChartUrlJob = WebSessionWebServiceAPI.requestMyChartUrl(args);
        // A null job means no request could be built, so the token path runs instead.
        if (myChartUrlJob != null) {
            myChartUrlJob.setCompleteListener((WebServiceCompleteListener<GetMyChartUrlResponse>) response -> onMyChartUrlResponse(response))
                    .setErrorListener(webServiceError -> onMyChartUrlError(webServiceError)).run();
        }
        else {
            this.requestLoginToken();
        }
    }

    private void onSessionQueueComplete(boolean success) {
        this.requestLoginToken();
    }

    /**
     * Loads the redirect URL returned for the direct URL request, or falls back to requesting a login token.
     */
    private void onMyChartUrlResponse(GetMyChartUrlResponse response) {
        // Printing is enabled only if the application allows it; it is never disabled here.
        if(isPrintingSupported()) {
            setPrintEnabled(true);
        }

        // A blank redirect falls back to a token request. Otherwise the redirect is loaded with no
        // post data, and loginRetryPending is armed for one retry.
        if(StringUtils2.isNullOrWhiteSpace(response.getRedirectURL())) {
            requestLoginToken();
        }
        else {
            loginRetryPending = true;
            loadWebUrl(response.getRedirectURL(), response.getAllowedHosts(), false, "", null);
        }
    }

    private void onMyChartUrlError(WebServiceError webServiceError) {
        requestLoginToken();
    }

    public void loadWebUrl(String url, List allowedHosts, boolean ssoPost, String postData, OrganizationInfo orgInfo) {
        // orgInfo replaces organizationInfo only when it is non-null.
        if(orgInfo != null) {
            organizationInfo = orgInfo;
        }

        if(allowedHosts != null) {
            // Each host is lower-cased and added through addAllowedHost; null or blank entries are
            // skipped.
            for(Iterator allowedUrlsIter = allowedHosts.iterator(); allowedUrlsIter.hasNext(); addAllowedHost((String) allowedUrlsIter.next())) {
                ;
            }
        }
        // Populate baseUrl used for loading in webView
        baseUrl = url;
        // The URL's own host is always allowed.
        addAllowedHost(Uri.parse(url).getHost());

        // Post data is replaced only for SSO posts; otherwise any earlier value stays.
        if(ssoPost) {
            this.postData = postData;
        }

        // Set MobileOptimizedCookie
        ApplicationUrlUtils.setMobileOptimizedCookie(Uri.parse(url));

        // A valid URL is loaded after the session queue completes, through initializeWebView; an
        // invalid one shows the server error and logs out.
        if (URLUtil.isValidUrl(baseUrl)) {
            registerSessionListener();
        }
        else {
            showServerError();
        }
    }

    @Override
    public boolean handleUrl(WebView view, String url) {

        // First, handle any potential login error.
        boolean handled = handleLoginErrorUrl(url);

        // Then, the default handling
        if(!handled) {
            // Login-error URLs are consumed first; others go to the parent's handling.
            handled = super.handleUrl(view, url);
        }

        // Default behavior
        if(!handled){
            // Once a logout URL has been seen, the next URL that is not handled closes the
            // activity; otherwise the URL is checked for logout and workflow markers.
            if (onLogoutPage) {
                finish();
            } else {
                // Are we headed to the logout page?
                onLogoutPage = isLogoutUrl(url);
                // Handle workflow starts
                handleWorkflowUrl(url);
            }
        }
        return handled;
    }

    @Override
    public void onPageLoaded(WebView view, String url) {
        // The page has arrived, so the 20-second watchdog is stopped.
        if (pageLoadTimer != null) {
            pageLoadTimer.cancel();
        }

        if (StringUtils2.isNullOrWhiteSpace(url)) {
            // This is a low level error.
            super.showServerError();
        } else if (onLogoutPage) {
            // The user has reached the log out page - we are done.
            webView.setVisibility(View.GONE);
            // Reaching the logout page hides the view and ends the activity.
            finish();
        } else {

            if (!pageLoaded) {
                pageLoaded = true;
            }

            // didLoadOnce is set for every load that is not the logout page, valid or not.
            didLoadOnce = true;
            // An error page counts as loaded, but it shows the server error and logs out.
            if (!isValidPage(url)) {
                showServerError();
            } else {
                cancelRequested = false;
                // Each valid page checks the continue-later button again for the options menu.
                checkPreviousStep();
                // baseUrl2 is set once, from the first valid page.
                if (TextUtil.isNullOrEmpty(baseUrl2)) {
                    Uri uri = Uri.parse(url);
                    baseUrl2 = uri.getScheme() + "://" + uri.getHost();
                }
            }
        }
    }
}

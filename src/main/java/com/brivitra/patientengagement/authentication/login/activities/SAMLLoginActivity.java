package com.brivitra.patientengagement.authentication.login.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.authentication.R;
import com.brivitra.patientengagement.authentication.login.models.menuitems.LoginMethod;
import com.brivitra.patientengagement.authentication.login.utilities.SamlError;
import com.brivitra.patientengagement.authentication.login.utilities.SamlSessionManager;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.IMyChartRefComponentAPI;
import com.brivitra.patientengagement.core.permissions.PermissionRequester;
import com.brivitra.patientengagement.core.permissions.WebkitPermissionHandler;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.utilities.AlertUtil;
import com.brivitra.patientengagement.core.utilities.ApplicationUrlUtils;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager;
import com.brivitra.patientengagement.core.webview.EpicWebViewClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 *  The activity to display the SAML login page in a WebView.
 */
public class SAMLLoginActivity extends PreloginActivity {

    /** Value: a string - com.brivitra.patientengagement.authentication.broadcast.SAMLLoginActivity#ACTION_SAML_LOGIN */
    public static final String ACTION_SAML_LOGIN =
            "com.brivitra.patientengagement.authentication.broadcast.SAMLLoginActivity#ACTION_SAML_LOGIN";
    /** Value: a string - SAMLLoginActivity#EXTRA_SAML_LOGIN_ORG_ID */
    public static final String EXTRA_SAML_LOGIN_ORG_ID = "SAMLLoginActivity#EXTRA_SAML_LOGIN_ORG_ID";
    /** Value: a string - SAMLLoginActivity#EXTRA_SAML_LOGIN_USERNAME */
    public static final String EXTRA_SAML_LOGIN_USERNAME = "SAMLLoginActivity#EXTRA_SAML_LOGIN_USERNAME";
    /** Value: a string - SAMLLoginActivity#EXTRA_SAML_LOGIN_TOKEN */
    public static final String EXTRA_SAML_LOGIN_TOKEN = "SAMLLoginActivity#EXTRA_SAML_LOGIN_TOKEN";

    /** Key for SAML url */
    private static final String SAML_URL_KEY = "SAML_URL_KEY";
    /** Key for the idp URL parameter */
    private static final String IDP_KEY = "idp";
    private static final String STATUS_BAR_KEY = "STATUS_BAR_KEY";
    private static final String ORG_KEY = "ORG_KEY";

    /** The item that shows the loading activity */
    private View _loadingView;
    /** The webview to display the webpage for SAML login */
    private WebView _webView;
    /** The domains to clear when a SAML login is complete */
    private final List<String> _domainsToClearForSaml = new ArrayList<>(1);
    private IPEOrganization _samlServer;
    private WebkitPermissionHandler webkitPermissionInstance;
    private ActivityResultLauncher<String[]> resultLauncher;

    private final WebViewClient _webViewClient = new EpicWebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            _loadingView.setVisibility(View.GONE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Lowercased with a fixed locale so the path checks below match regardless of case and
            // the device language. Query values are still read from the original url, so tokens
            // and usernames keep their case.
            String lowerUrl = url.toLowerCase(Locale.US);
            Uri uri = Uri.parse(lowerUrl);
            if (uri == null) { //Invalid uri
                return false;
            }
            String linkScheme = uri.getScheme();
            String linkHost = uri.getHost();
            if (linkScheme == null || linkHost == null) { //Load a null link? Just don't.
                return false;
            }

            // Null when the starting intent carried no Parcelable organization. Every navigation
            // then ends with the default error.
            IPEOrganization samlServer = getSamlServerOf(SAMLLoginActivity.this);
            if (samlServer == null) {
                String messageNoSamlServerConfigured = getResources().getString(R.string.wp_login_saml_error_default);
                showMessageAndExitOf(SAMLLoginActivity.this, messageNoSamlServerConfigured);
                return true;
            }

            String linkDomainWithProtocol = linkScheme + "://" + linkHost;

            boolean domainTriedLoginAlready = SamlSessionManager.domainDidTryLogin(linkDomainWithProtocol);
            //If they've logged in before and they're being redirected to the saml login bye.asp page, then they have logged out of saml
            if (domainTriedLoginAlready && lowerUrl.contains("/bye.asp")) {
                // Removed before exiting, so the next attempt on this domain is not treated as a
                // logout.
                SamlSessionManager.removeDomainTriedLogin(linkDomainWithProtocol);
                String msgSamlLogout = getResources().getString(R.string.wp_saml_logout_popup_message);
                showMessageAndExitOf(SAMLLoginActivity.this, msgSamlLogout);
                SamlSessionManager.setIdpNameForSAMLSession(null);
                return true;
            }
            if (lowerUrl.contains("/authentication/saml/showmobileloginpage")) {
                UrlQuerySanitizer query = new UrlQuerySanitizer();
                // Without this, getValue returns null for token, username and skipCache, since
                // none of them are registered.
                query.setAllowUnregisteredParamaters(true);
                // Parsed from the original url, not lowerUrl, so the token and username keep their
                // case.
                query.parseUrl(url);
                String token = query.getValue("token");
                String username = query.getValue("username");
                boolean didCompleteLogin = false;
                if (!StringUtils2.isNullOrWhiteSpace(token)) {
                    String skipCache = query.getValue("skipCache");
                    // With skipCache=1 the cookies are stored to persistent storage, otherwise they are cached.
                    if (!StringUtils2.isNullOrWhiteSpace(skipCache) && "1".equals(skipCache)) {
                        SamlSessionManager.setLogoutDomainAndSkipCache(lowerUrl.substring(0, lowerUrl.indexOf("/authentication/saml/showmobileloginpage")));
                        SamlSessionManager.storeCookiesForDomainsToPersistentStorage(SAMLLoginActivity.this, SAMLLoginActivity.this.getDomainsToClearForSaml(SAMLLoginActivity.this), samlServer);
                    }
                    else {
                        SamlSessionManager.cacheSamlCookies(SAMLLoginActivity.this, SAMLLoginActivity.this.getDomainsToClearForSaml(SAMLLoginActivity.this), linkDomainWithProtocol, lowerUrl.substring(0, lowerUrl.indexOf("/authentication/saml/showmobileloginpage")), samlServer);
                    }
                    SAMLLoginActivity.performLoginOf(SAMLLoginActivity.this, username, token);
                    didCompleteLogin = true;
                }
                // Cookies are stored or cached above before the visited domains are cleared here.
                // Reversing the order would drop the session cookies.
                for (String domainToClear : SAMLLoginActivity.this.getDomainsToClearForSaml(SAMLLoginActivity.this)) {
                    IMyChartRefComponentAPI api = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
                    if (api != null) {
                        api.clearCookiesInDomain(domainToClear, true);
                    }
                }
                SAMLLoginActivity.this.getDomainsToClearForSaml(SAMLLoginActivity.this).clear();
                // With no token, false lets the WebView load the login page itself.
                return didCompleteLogin;
            }
            // Non-http schemes, such as tel: or mailto:, go to another app. True stops the WebView
            // from loading them, even when no app can handle them.
            if (!lowerUrl.startsWith("http://") && !lowerUrl.startsWith("https://")) {
                //leading to non-http link
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url).normalizeScheme());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(getBaseContext(), com.brivitra.patientengagement.core.R.string.wp_generic_missingapplicationbrowser, Toast.LENGTH_LONG).show();
                }
                return true;
            }
            //leading to a http or https link
            String samlError = getSamlErrorMessageOf(SAMLLoginActivity.this, url, lowerUrl);
            if (!StringUtils2.isNullOrWhiteSpace(samlError)) {
                //saml error occurs

                //if the error page reports a samlLoggedIn code, the SAML cookies are
                //stored to persistent storage when a samlToken is present, otherwise cached.
                Uri errorUri = Uri.parse(url);
                String errorCode = errorUri.getQueryParameter("samlLoggedIn");
                if (!StringUtils2.isNullOrWhiteSpace(errorCode)) {
                    String storedSamlToken = errorUri.getQueryParameter("samlToken");
                    String domainNotToClear = linkDomainWithProtocol;
                    if (lowerUrl.contains("/authentication/saml/showmobileerrorpage"))
                        domainNotToClear = lowerUrl.substring(0, lowerUrl.indexOf("/authentication/saml/showmobileerrorpage"));
                    if (!StringUtils2.isNullOrWhiteSpace(storedSamlToken)) {
                        SamlSessionManager.setLogoutDomainAndSkipCache(domainNotToClear);
                        SamlSessionManager.setSamlToken(storedSamlToken);
                        SamlSessionManager.storeCookiesForDomainsToPersistentStorage(SAMLLoginActivity.this, SAMLLoginActivity.this.getDomainsToClearForSaml(SAMLLoginActivity.this), samlServer);
                    }
                    else {
                        SamlSessionManager.cacheSamlCookies(SAMLLoginActivity.this, SAMLLoginActivity.this.getDomainsToClearForSaml(SAMLLoginActivity.this), linkDomainWithProtocol, domainNotToClear, samlServer);
                    }
                }
                // errorCode is passed as the idp name. It is only stored when it is not blank.
                exitSamlWorkflowOf(SAMLLoginActivity.this, view, errorCode);
                showMessageAndExitOf(SAMLLoginActivity.this, samlError);
                return true;
            }
            //no saml error, remember the page's domain and path so its cookies can be cleared later
            getDomainsToClearForSaml(SAMLLoginActivity.this).add(linkDomainWithProtocol + uri.getPath());
            return false;
        }
    };

    /**
     * Method that creates the intent that can be started to get into SAML login flow.
     * @param context The context that is used to create the intent.
     * @param samlUrl The full SAML URL.
     * @param samlServer The SAML server.
     * @param statusBarColor The color of the status bar.
     * @return The intent that can be started to get into SAML login flow.
     */
    public static Intent getSamlIntent (Context context, String samlUrl, IPEOrganization samlServer, int statusBarColor) {
        Intent intent = new Intent(context, SAMLLoginActivity.class);
        intent.putExtra(SAML_URL_KEY, samlUrl);
        intent.putExtra(STATUS_BAR_KEY, statusBarColor);
        // A non-Parcelable server is dropped. getSamlServer then returns null, getOrgId returns
        // "", and no stored cookies are injected.
        if (samlServer instanceof Parcelable) {
            intent.putExtra(ORG_KEY, (Parcelable) samlServer);
        }
        return intent;
    }

    /**
     * The parameter name matches case-insensitively. If it appears more than once, the last value
     * wins.
     */
    private static String getOidcUrlFromUri(Uri uri) {
        String oidcUrl = null;
        for (String parameterName : uri.getQueryParameterNames()) {
            if (parameterName.equalsIgnoreCase("oidcurl")) {
                oidcUrl = uri.getQueryParameter(parameterName);
            }
        }
        return oidcUrl;
    }

    private String getOrgId() {
        if (getSamlServer() != null) {
            return getSamlServer().getIdentifier();
        }
        return "";
    }

    /**
     * Reads the intent extra once and caches it. Returns null when the extra is absent or is not
     * an IPEOrganization.
     */
    private IPEOrganization getSamlServer() {
        if (_samlServer != null)
            return _samlServer;
        else if (getIntent().hasExtra(ORG_KEY)) {
            Parcelable org = getIntent().getParcelableExtra(ORG_KEY);
            if (org instanceof IPEOrganization) {
                _samlServer = (IPEOrganization) org;
                return _samlServer;
            }
        }
        return null;
    }

    /**
     * @param uri The uri to parse.
     * @return The saml url if there is one. NULL otherwise.
     */
    private static String getSamlUrlFromUri (Uri uri) {
        // The parameter name matches case-insensitively. If it appears more than once, the last
        // value wins.
        String samlUrl = null;
        for (String parameterName : uri.getQueryParameterNames()) {
            if (parameterName.equalsIgnoreCase("samlurl")) {
                samlUrl = uri.getQueryParameter(parameterName);
            }
        }
        return samlUrl;
    }

    /**
     * Check if the login method is a saml login method
     * @param loginMethod the login method to check
     * @return true if the login method is a saml login method
     */
    public static boolean isSamlLoginMethod (LoginMethod loginMethod) {
        return isUriForInternalSamlLogin(loginMethod.getUri()) || isUriForExternalSaml(loginMethod.getUri());
    }

    /**
     * @param loginMethodUrl A url for a login method.
     * @return True if the url's idp parameter matches the idp of the current SAML session.
     */
    private static boolean isSamlLoginUrlAlreadyLoggedIn (String loginMethodUrl) {
        // With no stored idp, nothing counts as logged in.
        String storedIdp = SamlSessionManager.getIdpNameForSAMLSession();
        if (StringUtils2.isNullOrWhiteSpace(storedIdp)) {
            return false;
        }

        Uri uri = Uri.parse(loginMethodUrl);
        for (String parameterName : uri.getQueryParameterNames()) {
            // Both the parameter name and the idp value compare case-insensitively.
            if (IDP_KEY.equalsIgnoreCase(parameterName) && storedIdp.equalsIgnoreCase(uri.getQueryParameter(parameterName))) {
                return true;
            }
        }
        return false;
    }

    /**
     * @param uri a URI to check.
     * @return True if this is a link to an External SAML login page that needs to be worked on. False otherwise.
     */
    public static boolean isUriForExternalSaml(@Nullable String uri) {
        // True only when the host is "samlexternal", ignoring case. Null or blank input gives
        // false.
        if (StringUtils2.isNullOrWhiteSpace(uri))
            return false;
        return StringUtils2.isEqualIgnoreCase(Uri.parse(uri).getHost(), "samlexternal");
    }

    /**
     * Check if a Uri is a SAML Uri.
     * @param uri The uri to check.
     * @return True if uri is a Saml Uri.
     */
    public static boolean isUriForInternalSaml (Uri uri) {
        if (uri == null) {
            return false;
        }

        return StringUtils2.isEqualIgnoreCase(uri.getHost(), "saml");
    }

    /**
     * @param uri The uri to check.
     * @return True if the uri is for a SAML login method.
     */
    private static boolean isUriForInternalSamlLogin (String uri) {
        Uri theUri = Uri.parse(uri);
        if (!isUriForInternalSaml(theUri)) {
            return false;
        }
        // The inner samlurl query value decides this, not the outer uri. It must contain
        // "/authentication/saml/login", ignoring case.
        String samlUrl = getSamlUrlFromUri(theUri);
        if (StringUtils2.isNullOrWhiteSpace(samlUrl)) {
            return false;
        }
        samlUrl = samlUrl.toLowerCase();
        return samlUrl.contains("/authentication/saml/login");
    }

    /**
     * @param uri The uri to check
     * @return true if the uri is for oidc for a specific URL
     */
    private static boolean isUriForOidc(Uri uri) {
        if (uri == null) {
            return false;
        }
        return StringUtils2.isEqualIgnoreCase(uri.getHost(), "oidcexternal");
    }

    /**
     * Checks if a uri is for OIDC login
     * @param uri the uri to check
     * @return true if URI is an open ID URI
     */
    public static boolean isUriForOidcLogin(String uri) {
        // True only for host "oidcexternal" with an oidcurl parameter containing "/openid".
        Uri theUri = Uri.parse(uri);
        if (!isUriForOidc(theUri)) {
            return false;
        }
        String oidcUrl = getOidcUrlFromUri(theUri);
        if (StringUtils2.isNullOrWhiteSpace(oidcUrl)) {
            return false;
        }
        oidcUrl = oidcUrl.toLowerCase();
        return oidcUrl.contains("/openid");
    }

    /**
     * @param uri The uri to check.
     * @return if the uri is for a SAML logout.
     */
    public static boolean isUriForSamlLogout (String uri) {
        Uri theUri = Uri.parse(uri);
        if (!isUriForInternalSaml(theUri)) {
            return false;
        }
        String samlUrl = getSamlUrlFromUri(theUri);
        if (StringUtils2.isNullOrWhiteSpace(samlUrl)) {
            return false;
        }
        samlUrl = samlUrl.toLowerCase();
        return samlUrl.contains("/authentication/saml/logout") || samlUrl.contains("/home/logout") || samlUrl.contains("/logout.ashx");
    }

    /**
     * A fresh idp wipes the WebView cookies, restores stored ones and records the domain as having
     * tried login. An idp that is already logged in keeps its cookies and, if one is stored, gets
     * the samlToken appended.
     */
    private void launchUrl () {
        //The URL is the URL to the starting SAML login page.
        String url = getIntent().getStringExtra(SAML_URL_KEY);
        String storedSamlToken = SamlSessionManager.getSamlToken();
        if (!isSamlLoginUrlAlreadyLoggedIn(url)) {
            Uri uri = Uri.parse(url);
            clearAndInjectSamlLoginCookies();
            // This record is what lets shouldOverrideUrlLoading treat a later bye.asp redirect on
            // this domain as a SAML logout.
            SamlSessionManager.addDomainTriedLogin(uri.getScheme() + "://" + uri.getHost());
        }
        else if (!StringUtils2.isNullOrWhiteSpace(storedSamlToken)) {
            url = ApplicationUrlUtils.addQueryParamToUrl(url, "samlToken", storedSamlToken);
        }
        _loadingView.setVisibility(View.VISIBLE);
        _webView.loadUrl(url);
    }

    private void clearAndInjectSamlLoginCookies () {
        // Removes every WebView cookie, not only those for the SAML domain, before the stored SAML
        // cookies are set.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();

        Set<String> samlCookies = SamlSessionManager.getStoredCookiesForSAML(this, getOrgId());
        IPEOrganization samlServer = getSamlServer();
        // Injection is skipped when nothing is stored for this org or no server was passed.
        if (samlCookies.size() > 0 && samlServer != null) {
            CookieManager cm = CookieManager.getInstance();
            cm.setAcceptCookie(true);
            String samlCookiesDomain = samlServer.getSamlLoginDomainToUseForCookiesToPersist();
            // All stored cookies are set on the single domain the server names for persisted SAML
            // cookies.
            for (String cookie : samlCookies) {
                cm.setCookie(samlCookiesDomain, cookie);
            }
            cm.flush();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setUpWebView () {
        WebSettings webSettings = _webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Pages are always fetched from the network, so a cached login page is never reused.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setDomStorageEnabled(true);
        // With multiple windows off, links that target a new window load in this WebView and still
        // pass through shouldOverrideUrlLoading.
        webSettings.setSupportMultipleWindows(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);

        _webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                // Kept so the permission result callback registered in onCreate can pass its
                // result to the handler for the latest request.
                webkitPermissionInstance = PermissionRequester.handleWebkitPermissionRequest(SAMLLoginActivity.this,
                                                                                             request, resultLauncher);
            }
        });
        // The client is set before the first load so redirects from the starting page are
        // intercepted.
        _webView.setWebViewClient(_webViewClient);
        launchUrl();
    }

    /**
     * A login method is hidden once its idp is logged in. A logout method is hidden while its idp
     * is not logged in.
     */
    public static boolean shouldHideSamlLoginMethod(LoginMethod loginMethod) {
        if (isUriForInternalSamlLogin(loginMethod.getUri())) {
            //Check if we are already logged into the idp
            if (isSamlLoginUrlAlreadyLoggedIn(getSamlUrlFromUri(Uri.parse(loginMethod.getUri())))) {
                //We are already logged in to this idp, hide this uri.
                return true;
            }
        }
        //Hide a SAML logout method while its idp is not logged in.
        return isUriForSamlLogout(loginMethod.getUri()) && !(isSamlLoginUrlAlreadyLoggedIn(getSamlUrlFromUri(Uri.parse(loginMethod.getUri()))));
    }

    private void showMessageAndExit (String message) {
        // The WebView is hidden so no further pages can be used while the message shows. Pressing
        // OK finishes the activity.
        _webView.setVisibility(View.GONE);
        AlertUtil.AlertFragment alert = AlertUtil.makeAlertFragment(getBaseContext(), null, null, message, false);
        alert.addOKButton(this, (dialog, which) -> finish());
        alert.show(getSupportFragmentManager(), null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate because AndroidX requires result launchers to be registered
        // before the activity starts.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                                                   result -> {
                                                           if (webkitPermissionInstance != null) {
                                                               webkitPermissionInstance.handleResult();
                                                           }
                                                   });
        setContentView(R.layout.wp_saml_login_activity);
        _webView = findViewById(R.id.wp_webview);
        _loadingView = findViewById(R.id.wp_loading_view);
        // Both views must be found first, because launchUrl uses _loadingView and _webView.
        setUpWebView();
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Back moves through the WebView history and only finishes the activity on the
                // first page.
                if (SAMLLoginActivity.getWebView(SAMLLoginActivity.this).canGoBack()) {
                    SAMLLoginActivity.getWebView(SAMLLoginActivity.this).goBack();
                }
                else {
                    finish();
                }
            }
        });
    }

    public static void exitSamlWorkflowOf(SAMLLoginActivity instance, WebView view, String idp) {
        instance.exitSamlWorkflow(view, idp);
    }

    /**
     * Clears cookies for every domain visited in this attempt, then empties the list so they are
     * not cleared twice.
     */
    private void exitSamlWorkflow(WebView webView, String idp) {
        for (String domainToClear : _domainsToClearForSaml) {
            IMyChartRefComponentAPI api = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.MyChartRef, IMyChartRefComponentAPI.class);
            if (api != null) {
                api.clearCookiesInDomain(domainToClear, true);
            }
        }
        _domainsToClearForSaml.clear();
        //Go back to the first page of the history.
        int currentIndex = webView.copyBackForwardList().getCurrentIndex();
        // Returns to the first history entry. For example, current index 3 gives
        // goBackOrForward(-3).
        webView.goBackOrForward(-currentIndex);
        if (!StringUtils2.isNullOrWhiteSpace(idp)) {
            SamlSessionManager.setIdpNameForSAMLSession(idp);
        }

    }

    /**
     * Get the key that is used to get the "message" for this saml error.
     * @param url The URL for the saml error.
     * @return the key for this saml error that contains the message(s).
     */
    private @Nullable String getKeyForSamlError (String url) {
        // Expects the lowercased url. Returns null for any other page, which the caller treats as
        // no error.
        if (url.contains("/default.asp")) {
            return "msg";
        }
        // The trailing "?" requires a query, so the bare error page path does not match.
        if (url.contains("/authentication/saml/showmobileerrorpage?")) {
            return "message";
        }
        return null;
    }

    /**
     * Get the message that this saml error is trying to convey. This method will parse the url for the appropriate
     * parameter that contains the error.
     * @param url The url for the saml error.
     * @return the message contained in the URL.
     */
    private String getMessageForSamlError (String url, String lowerUrl) {
        // The key is chosen from the lowercased url, but values are read from the original so
        // messages keep their case. The result is "" when neither error page matches.
        String messageKey = getKeyForSamlError(lowerUrl);
        String message = "";
        if (!StringUtils2.isNullOrWhiteSpace(messageKey)) {
            UrlQuerySanitizer query = new UrlQuerySanitizer();
            query.setAllowUnregisteredParamaters(true);
            // Registered as space-legal so spaces in the message survive sanitizing.
            query.registerParameter(messageKey, UrlQuerySanitizer.getSpaceLegal());
            query.parseUrl(url);
            String status = query.getValue("status");
            // A status takes precedence over the message parameter.
            if (StringUtils2.isNullOrWhiteSpace(status)) {
                // No status: use the message parameter
                message = query.getValue(messageKey);
            }
            else {
                // Map the status to a saml error
                SamlError samlError;
                try {
                    // valueOf matches the enum name exactly, including case, and throws for any
                    // other value. That value then maps to UNKNOWN_ERROR.
                    samlError = SamlError.valueOf(status);
                } catch (Exception e) {
                    samlError = SamlError.UNKNOWN_ERROR;
                }
                Uri urlUri = Uri.parse(url);
                message = samlError.getErrorMessageWithCode(this, urlUri.getQueryParameter("samlLoggedIn"));
            }
        }
        return message;
    }

    public static WebView getWebView(SAMLLoginActivity instance) {
        return instance._webView;
    }

    public static ActivityResultLauncher<String[]> getResultLauncher(SAMLLoginActivity instance) {
        return instance.resultLauncher;
    }

    public static void performLoginOf(SAMLLoginActivity instance, String userName, String token) {
        instance.performLogin(userName, token);
    }

    private void performLogin(String userName, String token) {
        // A null username becomes "" so the broadcast extra is never null. The token is non-blank,
        // as checked by the only caller.
        if (userName == null) {
            userName = "";
        }
        Intent intent = new Intent(ACTION_SAML_LOGIN);
        intent.putExtra(EXTRA_SAML_LOGIN_ORG_ID, getOrgId());
        intent.putExtra(EXTRA_SAML_LOGIN_USERNAME, userName);
        intent.putExtra(EXTRA_SAML_LOGIN_TOKEN, token);
        // The broadcast is sent before finish so the receiver gets the org, username and token
        // from this attempt.
        BroadcastManager.sendLocalBroadcast(this, intent);
        finish();
    }

    public static void showMessageAndExitOf(SAMLLoginActivity instance, String message) {
        instance.showMessageAndExit(message);
    }

    public static void setWebkitPermissionInstance(SAMLLoginActivity instance, WebkitPermissionHandler webkitPermissionInstance) {
        instance.webkitPermissionInstance = webkitPermissionInstance;
    }

    public static List<String> getDomainsToClearForSaml(SAMLLoginActivity instance) {
        return instance._domainsToClearForSaml;
    }

    public static View getLoadingView(SAMLLoginActivity instance) {
        return instance._loadingView;
    }

    public static String getSamlErrorMessageOf(SAMLLoginActivity instance, String url, String lowerUrl) {
        return instance.getMessageForSamlError(url, lowerUrl);
    }

    public static IPEOrganization getSamlServerOf(SAMLLoginActivity instance) {
        return instance.getSamlServer();
    }
}

package com.brivitra.patientengagement.authentication.login.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.brivitra.patientengagement.authentication.IAuthenticationComponentHostingApplication;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.utilities.ApplicationUrlUtils;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.webview.EpicWebViewClient;

import java.lang.ref.WeakReference;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Manages operations related to a SAML session.
 *
 * This class is meant to be a depiction of a single SAML session for a single org.
 * As such, there is a singleton that is stored,
 * and when a new instance is needed, a full clear deletes that single instance.
 *
 * This class also keeps track of domains that have tried to log in.
 */
public class SamlSessionManager {

    public static final String SAML_LOGIN_PERSISTED_COOKIES_KEY = "PERSISTEDCOOKIESKEY";

    private static final String HOME_LOGOUT_PATH = "/Home/Logout";
    private static final String HOME_LOGIN_PAGE = "Authentication/Login";
    private static final String DEFAULT_PAGE = "default.asp";
    private static final String ACTION_LOGOUT_VALUE = "logout";
    private static final String SAML_SHARED_PREFS = "SAMLSession";

    /**
     * The singleton starts non-null. It becomes null only after a completed logout calls
     * setInstance(null), and the static getters below check for that case.
     */
    private static SamlSessionManager _instance = new SamlSessionManager();
    /**
     * This set is static, so it outlives every instance swap and setInstance(null).
     */
    private static final Set<String> domainTriedLogin = new HashSet<>();
    private static String _externalJumpLogoutUrl = null;

    private final Handler _handler;
    private WeakReference<ISamlLogoutListener> _listener;

    private WebView _webViewReference;
    private String _logoutDomain;

    //Maps domain to its associated cookies.
    private final Map<String, String> _domainCookies = new HashMap<>();
    private String _idpName;
    private String cachedSamlToken;

    /**
     * This static copy survives the singleton being replaced or nulled. getIdpNameForSAMLSession
     * falls back to it when there is no instance.
     */
    private static String cachedIdpName;

    private SamlSessionManager() {
        _handler = new Handler(Looper.getMainLooper());
    }

    /**
     * The logout timeout is 10 * 1000 = 10,000 ms, i.e. 10 seconds.
     */
    private final long TIMEOUT_DELAY = 10 * 1000;
    /**
     * This is kept as one field because removeCallbacks only cancels the exact Runnable object
     * that was posted.
     */
    private final Runnable onTimeoutCallback = this::onSamlLogoutTimeout;
    /**
     * This is only ever set to true. Once one logout starts, later logout calls on the same
     * instance complete immediately until a new instance replaces it.
     */
    private boolean _isCurrentlyLoggingOut = false;

    public static void addDomainTriedLogin(String domain) {
        domainTriedLogin.add(domain);
    }

    public static void notifyLogoutListener(SamlSessionManager instance) {
        instance.fireListener();
    }

    /**
     * Sets the instance.
     */
    public static void setInstance(SamlSessionManager instance) {
        _instance = instance;
    }

    public static void cacheExternalLogoutUrl(String url) {
        String lowerCaseUrl = url.toLowerCase();
        int endIdx = lowerCaseUrl.indexOf("/authentication/saml/login");
        String baseUrl = lowerCaseUrl.substring(0, endIdx);

        _externalJumpLogoutUrl = baseUrl + "/Authentication/Saml/Logout";
    }

    /**
     * Caches the cookies for a SAML session in a new instance of this class, storing the cookies
     * to persist for the domains that tried to log in and the cookies of the login domain.
     *
     * @param context application context
     * @param samlIdpDomainsTriedLogin domains that tried to log in
     * @param loginDomain the domain that successfully logged in
     * @param customLogoutUrl the domain used for logging out
     * @param organizationInfo organization information
     */

    public static void cacheSamlCookies(Context context, List<String> samlIdpDomainsTriedLogin,
                                        String loginDomain, String customLogoutUrl,
                                        IPEOrganization organizationInfo) {
        // The new instance must exist before storeCookiesForDomainsToPersistentStorage runs,
        // because that method writes into _instance._domainCookies. Replacing the instance also
        // drops any cached token, instance IdP name and skip-cache flag.
        _instance = new SamlSessionManager();
        CookieManager cookieManager = CookieManager.getInstance();
        _instance._domainCookies.clear();

        // This also puts each tried domain's cookie string into the new instance's map, alongside
        // the login domain added below.
        SamlSessionManager.storeCookiesForDomainsToPersistentStorage(context,
                samlIdpDomainsTriedLogin, organizationInfo);

        String cookiesForLoginDomain = cookieManager.getCookie(loginDomain);

        if (cookiesForLoginDomain != null) {
            _instance._domainCookies.put(loginDomain, cookiesForLoginDomain);
        }
        // The logout URL is built later as this value plus "/Home/Logout".
        _instance._logoutDomain = customLogoutUrl;
    }

    private void cleanupSamlTimeout() {
        _handler.removeCallbacks(onTimeoutCallback);
    }

    public static void clearExternalLogoutUrl(){
        _externalJumpLogoutUrl = null;
    }

    public static boolean domainDidTryLogin(String domain) {
        return domainTriedLogin.contains(domain);
    }

    private void fireListener() {
        // Cancelling the timer first keeps the timeout from firing the listener again later. If
        // the weakly held listener has already been collected, nobody is notified.
        cleanupSamlTimeout();
        if (_listener != null) {
            ISamlLogoutListener listener = _listener.get();
            _listener = null;
            if (listener != null) {
                listener.onComplete();
            }
        }
    }

    /**
     * Gets the cookies that should be persisted for the organization's SAML login domain.
     *
     * @param orgInfo organization info information
     * @param domain domain to compare with the organization's SAML login domain
     * @param cookieString full cookie list
     * @return gives array of cookies that should be persisted, or null if the domain does not match or no cookies are configured to persist
     */
    public static ArrayList<String> getCookiesToPersist(IPEOrganization orgInfo, String domain, String cookieString) {
        // This returns null when no login domain is configured, when the host differs, or when no
        // cookie names are configured. It returns an empty list when none of the cookies match.
        String loginDomainToUse = orgInfo.getSamlLoginDomainToUseForCookiesToPersist();

        if(StringUtils2.isNullOrWhiteSpace(loginDomainToUse)) {
            return null;
        }

        // Only the host is compared, case-insensitively. domain must be a full URL, because
        // URI.create throws on an unparsable string and gives a null host for a bare host name.
        URI uri = URI.create(domain);
        String authNDomain = uri.getHost();
        if(!StringUtils2.isEqualIgnoreCase(authNDomain, loginDomainToUse)) {
            return null;
        }

        ArrayList<String> cookiesToPersist = orgInfo.getSamlLoginCookiesToPersist();

        if(cookiesToPersist == null || cookiesToPersist.isEmpty()) {
            return null;
        }

        ArrayList<String> cookiesToSaveForLoginDomain = new ArrayList<>();
        // Example: "a=1; SID=xy" with persist names [SID] yields ["SID=xy"]. Names match
        // case-sensitively after trimming.
        String[] cookies = cookieString.split(";");

        for(String cookie : cookies) {
            String cookieName = cookie.split("=")[0];
            if(cookiesToPersist.contains(cookieName.trim())) {
                cookiesToSaveForLoginDomain.add(cookie.trim());
            }
        }

        return cookiesToSaveForLoginDomain;
    }

    public static String getExternalLogoutUrl() {
        return _externalJumpLogoutUrl;
    }

    private String getIdpName() {
        return _idpName;
    }

    public static String getIdpNameForSAMLSession() {
        if(_instance == null) {
            return cachedIdpName;
        }

        return _instance.getIdpName();
    }

    public static String getSamlToken() {
        if (_instance == null) {
            return null;
        }
        return _instance.cachedSamlToken;
    }

    /**
     * Retrieves the cookies for a given domain that need to persisted for SAML logins.
     *
     * @param context application context
     * @param domain domain to look for
     * @return set of cookies to persist for SAML login, or empty list if none.
     */
    public static Set<String> getStoredCookiesForSAML(Context context, String domain) {
        SharedPreferences preferences = context.getSharedPreferences(SAML_SHARED_PREFS, Context.MODE_PRIVATE);
        // Entries are written under orgInfo.getIdentifier(), so domain must be that identifier to
        // find them. The result is copied so the set owned by SharedPreferences is never modified
        // by callers.
        Set<String> storedCookiesForSAML = preferences.getStringSet(domain + SAML_LOGIN_PERSISTED_COOKIES_KEY, new HashSet<String>());

        if(storedCookiesForSAML instanceof HashSet) {
            return new HashSet<>(storedCookiesForSAML);
        } else {
            return new HashSet<>();
        }
    }

    public static boolean hasSessionToClear() {
        // A session counts only with a non-blank logout URL plus either skip-cache mode or at
        // least one cached domain cookie string.
        return _instance != null &&
               !StringUtils2.isNullOrWhiteSpace(_instance._logoutDomain) &&
               (_instance.canSkipCache || (_instance._domainCookies.size() > 0));
    }

    /**
     * Logs out of SAML, but checks for an external URL that was captured beforehand.
     */

    public static void logoutOfSaml(Context context, boolean samlLogoutUseAppWebviewOnly,
                                    final ISamlLogoutListener listener) {
        String externalUrl = getExternalLogoutUrl();
        // The external URL is consumed before use, so a later logout does not reuse it.
        boolean clearing = !StringUtils2.isNullOrWhiteSpace(externalUrl);
        clearExternalLogoutUrl();

        if (clearing) {
            // context must be an Activity here. The listener completes right away without waiting
            // for the browser.
            if (!samlLogoutUseAppWebviewOnly) {
                //Redirect to user's browser
                ApplicationUrlUtils.launchBrowser((Activity)context, externalUrl);
            }
            // listener is called without a null check on this path and on the one below, so it
            // must be non-null.
            listener.onComplete();
            return;
        }

        if (hasSessionToClear()) {
            logoutOfSamlSession(context, listener);
        } else {
            listener.onComplete();
        }
    }

    /**
     * Logs out of SAML. This takes care of SAML session retrieval and clearing, and it should only
     * be called if {@link SamlSessionManager#hasSessionToClear()} would return true.
     */

    private static void logoutOfSamlSession(Context context, final ISamlLogoutListener listener) {
        // A null listener is allowed on this path.
        if (_instance == null || _instance._isCurrentlyLoggingOut) {
            if (listener != null)
                listener.onComplete();
            return;
        }

        // Use the _isCurrentlyLoggingOut boolean to prevent multiple concurrent executions.
        _instance._isCurrentlyLoggingOut = true;
        _instance.logoutOfSamlSessionInstance(context, listener);
    }

    private void logoutOfSamlSessionInstance(Context context, final ISamlLogoutListener listener) {
        if (listener != null) {
            _listener =  new WeakReference<ISamlLogoutListener>(listener);
            // The 10 s timer is armed only when there is a listener to notify. It completes the
            // logout if the WebView never reaches a logged-out page.
            _handler.postDelayed(onTimeoutCallback, TIMEOUT_DELAY);
        }

        if (StringUtils2.isNullOrWhiteSpace(_logoutDomain)) {
            fireListener();
            return;
        }

        // The cached cookies are put back into the shared CookieManager so the logout request
        // carries the session. Pieces split on ";" keep their leading space.
        if (!canSkipCache) {
            CookieManager manager = CookieManager.getInstance();

            for (String domain : _domainCookies.keySet()){
                String[] cookiesToSet = _domainCookies.get(domain).split(";");
                for(String cookieToSet : cookiesToSet) {
                    manager.setCookie(domain, cookieToSet);
                }
            }
        }

        // The WebView is held in a field so it stays referenced while the logout page loads.
        _webViewReference = new WebView(context);
        WebSettings webSettings = _webViewReference.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        _webViewReference.setWebChromeClient(new WebChromeClient());
        _webViewReference.setWebViewClient(new EpicWebViewClient() {

            private boolean isAuthenticationLogin(Uri uri) {
                if (uri.getPath() == null)
                    return false;
                return uri.getPath().toLowerCase().endsWith(HOME_LOGIN_PAGE.toLowerCase());
            }
            /**
             * Returns true if this is the logout action of the default page.
             */
            private boolean isDefaultLogout(Uri uri) {
                String pageName = uri.getLastPathSegment();
                if (StringUtils2.isNullOrWhiteSpace(pageName)) {
                    return false;
                }

                String actionValue = uri.getQueryParameter("action");

                // Example: ".../default.asp?action=logout" matches, case-insensitively, on both
                // the page name and the action value.
                return pageName.equalsIgnoreCase(DEFAULT_PAGE) && ACTION_LOGOUT_VALUE.equalsIgnoreCase(actionValue);
            }

            /**
             * Returns true once the logout has reached either the default page's logout or the login page.
             */
            private boolean isFullyLoggedOut(Uri uri) {
                return isDefaultLogout(uri) || isAuthenticationLogin(uri);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Uri uri = request.getUrl();

                if (isFullyLoggedOut(uri)) {
                    // Only navigations that pass through this method count as logged out. The
                    // current instance is nulled afterwards, so hasSessionToClear returns false
                    // from then on.
                    notifyLogoutListener(SamlSessionManager.this);
                    setInstance(null);
                }

                return super.shouldOverrideUrlLoading(view, request);
            }
        });

        String logoutUrl = _logoutDomain + HOME_LOGOUT_PATH;

        _webViewReference.loadUrl(logoutUrl);
    }

    private void onSamlLogoutTimeout() {
        fireListener();
        if (_webViewReference != null) {
            _webViewReference.destroy();
            _webViewReference = null;
        }
    }

    public static void removeDomainTriedLogin(String domain) {
        domainTriedLogin.remove(domain);
    }

    private void setIdpName(String idpName) {
        this._idpName = idpName;
    }

    public static void setIdpNameForSAMLSession(String idpName) {
        // The static copy is set even when there is no instance, so it survives until the next
        // call.
        cachedIdpName = idpName;

        if(_instance == null) {
            return;
        }

        _instance.setIdpName(idpName);
    }

    /**
     * Creates a new instance of the {@link SamlSessionManager} and sets the logout domain.
     *
     * Also marks the object to not use any local cache of cookies.
     */

    public static void setLogoutDomainAndSkipCache(String logoutDomain) {
        // This discards any cached cookies. With canSkipCache set, logout only loads the page and
        // does not replay cookies, and hasSessionToClear needs only the logout URL.
        _instance = new SamlSessionManager();
        _instance._logoutDomain = logoutDomain;
        _instance.canSkipCache = true;
    }

    public static void setOverrideExternalLogoutUrl(String externalUrl) {
        _externalJumpLogoutUrl = externalUrl;
    }

    private boolean canSkipCache = false;

    public static void setSamlToken(String samlToken) {
        if (_instance == null) {
            return;
        }
        // The token lives on the instance, so replacing or nulling the singleton discards it.
        _instance.cachedSamlToken = samlToken;
    }

    private static void storeCookiesForDomainToPersistentStorage(Context context, IPEOrganization orgInfo, String domain, String domainToCookieMap) {
        ArrayList<String> cookiesToPersist = SamlSessionManager.getCookiesToPersist(orgInfo, domain, domainToCookieMap);

        if(cookiesToPersist != null && cookiesToPersist.size() > 0) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(SAML_SHARED_PREFS, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();

            // Every domain writes to the same organization key, so the last domain with matching
            // cookies wins. commit writes synchronously.
            editor.putStringSet(orgInfo.getIdentifier() + SAML_LOGIN_PERSISTED_COOKIES_KEY, new HashSet<>(cookiesToPersist));
            editor.commit();
        }
    }

    public static void storeCookiesForDomainsToPersistentStorage(Context context, List<String> domains, IPEOrganization orgInfo) {
        CookieManager cookieManager = CookieManager.getInstance();

        // Clear previous session
        SharedPreferences sharedPrefs = context.getSharedPreferences(SAML_SHARED_PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        // The old entry is removed first so a login with no matching cookies leaves nothing stale
        // behind.
        editor.remove(orgInfo.getIdentifier() + SAML_LOGIN_PERSISTED_COOKIES_KEY);
        editor.commit();

        for (String domain : domains) {
            String cookiesForDomainString = cookieManager.getCookie(domain);
            // Domains with no cookies are neither cached nor persisted.
            if (cookiesForDomainString == null) {
                continue;
            }

            // _instance must be non-null whenever a domain has cookies.
            if (!_instance.canSkipCache) {
                _instance._domainCookies.put(domain, cookiesForDomainString);
            }

            IAuthenticationComponentHostingApplication.getInstance();

            storeCookiesForDomainToPersistentStorage(context, orgInfo, domain, cookiesForDomainString);
        }
    }

    public interface ISamlLogoutListener {
        void onComplete();
    }
}

/*
 * Routes deeplinks opened from the login side of the app, before a user signs in. A link string is
 * parsed, and its scheme chooses between the custom feature router, the system browser, or a
 * failure toast. On the custom path, the host names a feature and the query parameters are read
 * into a map with lowercased keys, which each launcher scans. Launchers open SAML or OIDC sign-in,
 * in-app or browser pages, another app, or a long-text dialog, or they hand the link to the
 * deeplink component. Org-select links instead finish, log out, or redirect to the login screen.
 * All members are static and keep no state beyond the public string fields; needed components are
 * fetched from ComponentRegistry on each call, and a missing one makes the call return quietly.
 */
package com.brivitra.patientengagement.authentication.login.utilities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.brivitra.patientengagement.authentication.IAuthenticationComponentHostingApplication;
import com.brivitra.patientengagement.authentication.R;
import com.brivitra.patientengagement.authentication.login.activities.LoginActivity;
import com.brivitra.patientengagement.authentication.login.activities.PreloginInternalWebViewActivity;
import com.brivitra.patientengagement.authentication.login.activities.SAMLLoginActivity;
import com.brivitra.patientengagement.authentication.login.fragments.LongTextDialogFragment;
import com.brivitra.patientengagement.authentication.login.models.OrganizationLogin;
import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.DeepLinkComponentAPI;
import com.brivitra.patientengagement.core.deeplink.DeepLink;
import com.brivitra.patientengagement.core.deeplink.DeepLinkContext;
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier;
import com.brivitra.patientengagement.core.deeplink.DeepLinkOption;
import com.brivitra.patientengagement.core.deeplink.DeepLinkParam;
import com.brivitra.patientengagement.core.session.IPEOrganization;
import com.brivitra.patientengagement.core.session.IPETheme;
import com.brivitra.patientengagement.core.session.OrganizationContext;
import com.brivitra.patientengagement.core.session.RemoteOrgJumper;
import com.brivitra.patientengagement.core.utilities.AlertUtil;
import com.brivitra.patientengagement.core.utilities.ApplicationUrlUtils;
import com.brivitra.patientengagement.core.utilities.BrowserUtil;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.utilities.ToastUtil;
import com.brivitra.patientengagement.core.utilities.broadcast.BroadcastManager;
import com.brivitra.patientengagement.core.webservice.UserAgentProvider;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class PreloginDeeplinkManager {

    // Prefix of custom Epic deeplinks carrying an HTTP-style feature
    public static String EpicHttpPrefix = "epichttp://";
    /**
     * Compared without case against the link scheme in handleDeeplink.
     */
    public static String EpicMyChartScheme = "epicmychart";
    /**
     * Used both as the org-select query key and as the key in the legacy path form "orgid=VALUE".
     * It must stay lowercase because parsed query keys are lowercased before lookup.
     */
    public static String OrgIdParameter = "orgid";
    /**
     * Host values matched without case in the feature router, together with LongStringHtmlFeature
     * below.
     */
    public static String LongStringFeature = "longstring";
    // Query parameter holding the long string's text, i.e. ?string=...
    public static String LongStringFeatureParameter = "string";
    public static String LongStringHtmlFeature = "longstringhtml";
    /**
     * Key for the warn flag in the org-select map, where it is stored as the text "true" or
     * "false".
     */
    public static String WarnUponSwitchingParameter = "warn-upon-switching";

    public static void handleDeeplink(Context context, OrganizationLogin organization, String deeplink) {
        try {
            Uri uri = Uri.parse(deeplink);
            if (uri == null) {
                return;
            }

            String scheme = uri.getScheme();
            if (StringUtils2.isNullOrWhiteSpace(scheme)) {
                ToastUtil.makeText(context, R.string.wp_login_feature_failed, Toast.LENGTH_SHORT).show();
                return;
            }

            IAuthenticationComponentHostingApplication authComponentHostingApp = IAuthenticationComponentHostingApplication.getInstance();
            // When the hosting application instance is unavailable, the link is dropped without
            // any toast.
            if (authComponentHostingApp == null) {
                return;
            }
            // This is null when no application component is registered. Since
            // equalsIgnoreCase(null) is false, only the two fixed schemes can then match.
            String appScheme = Optional.ofNullable(ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class))
                    .map(appComponent -> appComponent.getAppLaunchScheme(context))
                    .orElse(null);

            if (scheme.equalsIgnoreCase("epichttp") || scheme.equalsIgnoreCase(EpicMyChartScheme) || scheme.equalsIgnoreCase(appScheme)) {
                launchEpicHttpDeeplink(context, organization, uri);
            }
            else if (scheme.equalsIgnoreCase("https") || scheme.equalsIgnoreCase("http")) {
                Intent intent = BrowserUtil.getBrowserIntent(deeplink);
                // NEW_TASK lets the start succeed when the context is not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            else {
                ToastUtil.makeText(context, R.string.wp_login_feature_failed, Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            // Generic error because we don't know what exception arose here
            ToastUtil.makeText(context, R.string.wp_login_feature_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Overload for an already built DeepLink. A null link is ignored; otherwise its URL string is
     * parsed again through the string path.
     */
    public static void handleDeeplink(Context context, OrganizationLogin organization, DeepLink deeplink) {
        if (deeplink != null) {
            handleDeeplink(context, organization, deeplink.getUrl());
        }
    }

    /**
     * Appends the organization's id as "orgid" and the app launch scheme as "scheme" to baseUrl,
     * with each value run through Uri.encode first. Returns null when no application component is
     * registered. Callers use the result as the browser URL for external sign-in.
     */
    private static String createExternalSsoUrl(Context context, String baseUrl, OrganizationLogin organization) {
        ApplicationComponent appComponent = ComponentRegistry.getComponentAPIProvider()
                .get(ComponentAPIKey.Application, ApplicationComponent.class);
        if (appComponent == null) {
            return null;
        }
        String encodedOrgId = Uri.encode(organization.getOrgId());
        String encodedScheme = Uri.encode(appComponent.getAppLaunchScheme(context));

        baseUrl = ApplicationUrlUtils.addQueryParamToUrl(baseUrl, "orgid", encodedOrgId);
        baseUrl = ApplicationUrlUtils.addQueryParamToUrl(baseUrl, "scheme", encodedScheme);
        return baseUrl;
    }

    /**
     * Re-encodes a query value that Uri has already decoded into UTF-8 percent form. It then
     * restores : @ ? = & / # and + as literal characters, and turns spaces into %20. Trace for "a
     * b+c/d": URLEncoder gives "a+b%2Bc%2Fd", the "+" swap gives "a%20b%2Bc%2Fd", "%2F" gives
     * "a%20b%2Bc/d", and the final "%2B" swap gives "a%20b+c/d".
     */
    private static String encodeForDeepLinkUri(String str) throws UnsupportedEncodingException {
        return URLEncoder.encode(str, String.valueOf(StandardCharsets.UTF_8))
                .replace("%3A", ":")
                .replace("%40", "@")
                .replace("%3F", "?")
                .replace("+", "%20")
                .replace("%3D", "=")
                .replace("%26", "&")
                .replace("%2F", "/")
                .replace("%23", "#")
                .replace("%2B", "+"); // this one needs to be at the bottom, else it will also catch
        // a decoded incoming "+" and decode it
    }

    /**
     * Acts on an org-select map. When the user is fully signed in, a target equal to the current
     * patient context's org finishes the calling activity, and a blank target shows a not-found
     * popup. Any other target logs out and passes the id and warn flag along. When the user is not
     * signed in, the login screen is started if needed and the id is broadcast locally.
     */
    private static void executeOrgSelect(Context context, Map<String, String> params) {
        String orgId = getOrgSelectId(params);
        // parseBoolean also turns a missing value into false.
        boolean warnUponSwitching = Boolean.parseBoolean(params.get(PreloginDeeplinkManager.WarnUponSwitchingParameter));

        // Log out if we are currently signed in, then forward the orgid
        ApplicationComponent appComponent = ComponentRegistry.getComponentAPIProvider().
                get(ComponentAPIKey.Application, ApplicationComponent.class);
        if (appComponent != null && appComponent.isFullyAuthenticated()) {
            // Check to see if the current org is the one we are switching to, so we don't force a switch
            OrganizationContext currentPatientContext = appComponent.getCurrentPatientContext();
            IPEOrganization currentOrg = currentPatientContext.getOrganization();
            // A null orgId never equals a real identifier, so that case falls through to the blank
            // check below.
            boolean currentOrgIsTargetOrg = currentOrg != null && currentOrg.getIdentifier().equals(orgId);

			// The context must be an Activity here, because it is cast in order to finish it.
			if (currentOrgIsTargetOrg) {
				// User should not see a change upon deeplink launching this deeplink, as we are already authenticated to this org
				((Activity)context).finish();
			} else if (StringUtils2.isNullOrWhiteSpace(orgId)) {
                showEmptyOrgIdPopup(context);
			} else {
                appComponent.logout(context, orgId, false, warnUponSwitching);
            }
        } else {
			// This is an exact class comparison, so a subclass of LoginActivity as context would
			// still start a new LoginActivity.
			if (LoginActivity.class != context.getClass()) {
				// Launch the LoginActivity if it isn't the current activity
				Intent intent = new Intent(context, LoginActivity.class);
				intent.putExtra("IAuthenticationComponentAPI#EXTRA_ORG_SELECT_ORG_ID", orgId);
				intent.putExtra("IAuthenticationComponentAPI#EXTRA_WARN_UPON_SWITCHING", warnUponSwitching);
				context.startActivity(intent);
			}

			// Broadcast to login screen
			Intent intent = new Intent("com.brivitra.patientengagement.authentication.broadcast.LoginFragment#ACTION_ORG_SELECTED");
			intent.putExtra("IAuthenticationComponentAPI#EXTRA_ORG_SELECT_ORG_ID", orgId);
			intent.putExtra("IAuthenticationComponentAPI#EXTRA_WARN_UPON_SWITCHING", warnUponSwitching);
			BroadcastManager.sendLocalBroadcast(context, intent);
		}
    }

    /**
     * Reads an org id from a last path segment of the form "orgid=VALUE", ignoring the key's case.
     * For ".../orgid=1234", the segment splits into ["orgid", "1234"] and yields "1234".
     * "orgid=1=2" splits into three parts and "other=5" has the wrong key, so both give an empty
     * result.
     */
    private static Optional<String> getOrgIdFromLegacyOrgSelectUri(Uri orgSelectUri) {
        return Optional.ofNullable(orgSelectUri.getLastPathSegment())
                .map(segment -> segment.split("="))
                .filter(segmentParts -> segmentParts.length == 2 && segmentParts[0].equalsIgnoreCase(OrgIdParameter))
                .map(segmentParts -> segmentParts[1]);
    }

    private static String getOrgSelectId(Map<String, String> params) {
        return params.get(OrgIdParameter);
    }

    /**
     * Builds the map that executeOrgSelect reads. It holds the lowercased query parameters, adds
     * "orgid" from the legacy path form only when the query lacks it, and always overwrites any
     * warn-upon-switching value from the link with the caller's flag.
     */
    private static Map<String, String> getOrgSelectParameters(Uri orgSelectUri, boolean warnUponSwitching){
        Map<String, String> params = parseQueryStringParameters(orgSelectUri);

        if (!params.containsKey(OrgIdParameter)) {
            // No normal OrgId, check for it being the path
            getOrgIdFromLegacyOrgSelectUri(orgSelectUri).ifPresent(path -> {
                params.put(OrgIdParameter, path);
            });
        }

        params.put(WarnUponSwitchingParameter, String.valueOf(warnUponSwitching));

        return params;
    }

    /**
     * Public entry for org-select links. The feature router calls it with warnUponSwitching set to
     * true.
     */
    public static void handleOrgSelectDeeplink(Context context, String orgSelectDeeplink, boolean warnUponSwitching){
        Uri orgSelectUri = Uri.parse(orgSelectDeeplink);
        if (orgSelectUri == null) {
            return;
        }
        Map<String, String> params = getOrgSelectParameters(orgSelectUri, warnUponSwitching);
        executeOrgSelect(context, params);
    }

    /**
     * Hands a link to the deeplink component, then broadcasts locally that a prelogin deeplink was
     * registered. With a non-blank orgId, the link is marked to keep the login page from switching
     * orgs and carries the org id and the prelogin-internal context. With a blank id it runs
     * unchanged. Without a deeplink component nothing happens, not even the broadcast.
     */
    public static void handlePreloginMyChartDeepLink(Context context, String orgId, Uri uri) {
        DeepLinkComponentAPI deepLinkAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.DeepLinkManager, DeepLinkComponentAPI.class);
        if (deepLinkAPI == null) {
            return;
        }

        DeepLink deepLink = deepLinkAPI.constructDeepLinkFromUri(uri);
        if (!StringUtils2.isNullOrWhiteSpace(orgId)) {
            deepLink.getLaunchOptions().add(DeepLinkOption.PreventSwitchOrgsOnLoginPage);

            Map<DeepLinkParam, Object> params = deepLink.getParams();
            params.put(DeepLinkParam.OrgId, orgId);
            params.put(DeepLinkParam.Context, DeepLinkContext.PreloginInternalDeeplink);
        }

        deepLinkAPI.execute(context, deepLink);

        Intent intent = new Intent("com.brivitra.patientengagement.authentication.broadcast.IAuthenticationComponentAPI#PRELOGIN_DEEPLINK_REGISTERED");
        BroadcastManager.sendLocalBroadcast(context, intent);
    }

    /**
     * Opens another app from the "androidappuri" or "appuri" parameter. If starting it throws, the
     * method opens "androidappstoreurl" instead, with NEW_TASK and RESET_TASK_IF_NEEDED. The loops
     * keep the last matching key, so when both app keys are present the winner depends on HashMap
     * order. Nothing happens without an app URI, or when the launch fails and no store URL is
     * given.
     */
    private static void launchApplication(Context context, Map<String, String> params) {
        String uriOfApp = null;
        for (String uriOfAppKey : params.keySet()) {
            if (uriOfAppKey.equalsIgnoreCase("androidappuri") || uriOfAppKey.equalsIgnoreCase("appuri")) {
                uriOfApp = params.get(uriOfAppKey);
            }
        }

        if (StringUtils2.isNullOrWhiteSpace(uriOfApp)) {
            return;
        }

        String uriOfAppStore = null;
        for (String uriOfAppKey : params.keySet()) {
            if (uriOfAppKey.equalsIgnoreCase("androidappstoreurl")) {
                uriOfAppStore = params.get(uriOfAppKey);
            }
        }

        Intent storeIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriOfApp));
        try {
            context.startActivity(storeIntent);
        } catch (Exception e) {
            // The app could not be launched; fall back to the store URL if there is one
            if (StringUtils2.isNullOrWhiteSpace(uriOfAppStore)) {
                return;
            }

            // Load up the app store.
            Intent storeIntent2 = new Intent(Intent.ACTION_VIEW, Uri.parse(uriOfAppStore));
            storeIntent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(storeIntent2);
        }
    }

    /**
     * Opens the "url" parameter in the system browser in a new task; a missing or blank url does
     * nothing. Keys are already lowercased by parseQueryStringParameters, so the case-insensitive
     * match behaves like an exact lookup.
     */
    private static void launchExternalWebview(Context context, Map<String, String> params) {
        String uri = null;
        for (String key : params.keySet()) {
            if (key.equalsIgnoreCase("url")) {
                uri = params.get(key);
            }
        }

        if (StringUtils2.isNullOrWhiteSpace(uri)) {
            return;
        }

        Intent webIntent = BrowserUtil.getBrowserIntent(uri);
        webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(webIntent);
    }

    /**
     * Opens the "url" parameter in PreloginInternalWebViewActivity, limited to the org's allowed
     * prelogin hosts. With addIncludeAuth, it adds passcode=1 and biologin=1 when each is set up
     * for the org. The appversion and locale parameters are always added. A null organization or a
     * blank url does nothing.
     */
    private static void launchInternalWebview(Context context, OrganizationLogin organization, Map<String, String> params, boolean addIncludeAuth) {
        if (organization == null) {
            return;
        }

        String uri = null;
        for (String key : params.keySet()) {
            if (key.equalsIgnoreCase("url")) {
                uri = params.get(key);
            }
        }

        if (StringUtils2.isNullOrWhiteSpace(uri)) {
            return;
        }

        if (addIncludeAuth) {
            if (organization.getPhonebookEntry().hasPasscodeSetUp()) {
                uri = ApplicationUrlUtils.addQueryParamToUrl(uri, "passcode", "1");
            }

            if (organization.getPhonebookEntry().hasBiometricsSetUp(context)) {
                uri = ApplicationUrlUtils.addQueryParamToUrl(uri, "biologin", "1");
            }
        }

        uri = ApplicationUrlUtils.addQueryParamToUrl(uri, "appversion", "11.3.3");
        uri = ApplicationUrlUtils.addLocaleQueryParamToUrl(context, uri);
        String[] hostsArray = organization.getPhonebookEntry().getPreloginAllowedHosts().toArray(new String[0]);

        // We don't want this deeplink sitting around for later if a user launches this one.
        DeepLinkComponentAPI deepLinkComponentAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.DeepLinkManager, DeepLinkComponentAPI.class);
        // A missing deeplink component only skips the clear; the web view still opens.
        if (deepLinkComponentAPI != null) {
            deepLinkComponentAPI.clearDeepLinkPendedForLogin();
        }

        context.startActivity(PreloginInternalWebViewActivity.getWebViewIntent(context, uri, hostsArray, addIncludeAuth, organization.getOrgId(), organization.getLoginTheme(context)));
    }

    /**
     * Shows the "string" parameter in a dialog. With useHtml it is an HTML LongTextDialogFragment
     * limited to the org's allowed hosts; otherwise it is a plain alert with an OK button. Nothing
     * is shown when the organization is null, the text is blank, or the context is not a
     * FragmentActivity.
     */
    private static void launchLongString(Context context, OrganizationLogin organization, Map<String, String> params, boolean useHtml) {
        if (organization == null) {
            return;
        }

        String text = null;
        for (String key : params.keySet()) {
            if (key.equalsIgnoreCase(LongStringFeatureParameter)) {
                try {
                    // Reverses encodeForDeepLinkUri. Each literal "+" becomes "%2B" before
                    // decoding so it stays a plus, while "%20" becomes a space. For example,
                    // "a%20b+c/d" becomes "a%20b%2Bc/d" and decodes to "a b+c/d". If UTF-8 were
                    // unsupported, the raw value would be used.
                    text = URLDecoder.decode(params.get(key).replace("+", "%2B"), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    text = params.get(key);
                }
            }
        }

        if (StringUtils2.isNullOrWhiteSpace(text)) {
            return;
        }

        FragmentManager fragmentManager = null;
        if (context instanceof FragmentActivity) {
            fragmentManager = ((FragmentActivity)context).getSupportFragmentManager();
        }

        if (fragmentManager == null) {
            return;
        }

        Collection<? extends String> tempHosts = organization.getPhonebookEntry().getPreloginAllowedHosts();
        // Copies the allowed-host collection into an array sized from it, in iteration order, for
        // the dialog factory.
        String[] hostsArray = new String[tempHosts.size()];
        int i = 0;
        for (String host : tempHosts) {
            hostsArray[i] = host;
            i++;
        }

        DialogFragment fragment;
        if (useHtml) {
            fragment = LongTextDialogFragment.getInstance(text, hostsArray, organization.getOrgId(), organization.getLoginTheme(context));
        } else {
            AlertUtil.AlertFragment alert = AlertUtil.makeAlertFragment(context, (IPETheme) null, (CharSequence) null, (CharSequence) text, Boolean.TRUE);
            alert.addOKButton(context, null);
            fragment = alert;
        }

        fragment.show(fragmentManager, null);
    }

    /**
     * Opens the first "oidcurl" parameter in the browser in a new task. It first adds
     * mobileVersion from UserAgentProvider, then the org id and app scheme through
     * createExternalSsoUrl. A null organization or a blank URL does nothing.
     */
    private static void launchOidcWorkflow(Context context, OrganizationLogin organization, Map<String, String> params) {
        if (organization == null) {
            return;
        }

        String uri = null;
        for (String key : params.keySet()) {
            if (key.equalsIgnoreCase("oidcurl")) {
                uri = params.get(key);
                break;
            }
        }

        if (StringUtils2.isNullOrWhiteSpace(uri)) {
            return;
        }

        uri = ApplicationUrlUtils.addQueryParamToUrl(uri, "mobileVersion", UserAgentProvider.getInstance().getEpicVersion());
        uri = createExternalSsoUrl(context, uri, organization);
        Intent webIntent = BrowserUtil.getBrowserIntent(uri);
        webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(webIntent);
    }

    /**
     * Starts SAML sign-in from the "samlurl" parameter after adding mobileVersion. External mode
     * caches that URL for logout, then adds the org id and scheme and opens the browser; because
     * caching comes first, the cached copy lacks those two parameters. In-app mode clears any
     * cached URL and starts SAMLLoginActivity, tinted with the org's status bar color.
     */
    private static void launchSamlWorkflow(Context context, OrganizationLogin organization, Map<String, String> params, boolean isExternal) {
        if (organization == null) {
            return;
        }

        String uri = null;
        for (String key : params.keySet()) {
            if (key.equalsIgnoreCase("samlurl")) {
                uri = params.get(key);
                break;
            }
        }

        if (StringUtils2.isNullOrWhiteSpace(uri)) {
            return;
        }

        IPEOrganization currentOrg = null;
        // currentOrg stays null when the phonebook entry is not an IPEOrganization, and it is
        // passed on as null.
        if (organization.getPhonebookEntry() instanceof IPEOrganization) {
            currentOrg = (IPEOrganization)organization.getPhonebookEntry();
        }

        uri = ApplicationUrlUtils.addQueryParamToUrl(uri, "mobileVersion", UserAgentProvider.getInstance().getEpicVersion());
        if (isExternal) {
            // Cache the external SAML URL for logout
            SamlSessionManager.cacheExternalLogoutUrl(uri);

            uri = createExternalSsoUrl(context, uri, organization);
            Intent webIntent = BrowserUtil.getBrowserIntent(uri);
            webIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(webIntent);
        } else {
            // Clear any cached external logout URL before the in-app SAML login
            SamlSessionManager.clearExternalLogoutUrl();
            context.startActivity(SAMLLoginActivity.getSamlIntent(context, uri, currentOrg, organization.getLoginTheme(context).getBrandedColor(context, IPETheme.BrandedColor.STATUS_BAR_TINT_COLOR)));
        }
    }

    /**
     * Stores each query parameter under its lowercased name, with the value re-encoded by
     * encodeForDeepLinkUri. Names that differ only in case share one key, so the later one in
     * iteration order wins. Only the first value of a repeated name is read. If UTF-8 encoding
     * failed, the decoded value would be kept as is.
     */
    private static Map<String, String> parseQueryStringParameters(Uri uri) {
        Map<String, String> queryParamMap = new HashMap<>();
        for (String key : uri.getQueryParameterNames()) {
            try {
                String result = encodeForDeepLinkUri(uri.getQueryParameter(key));
                queryParamMap.put(key.toLowerCase(), result);
            } catch (UnsupportedEncodingException e) {
                queryParamMap.put(key.toLowerCase(), uri.getQueryParameter(key));
            }
        }
        return queryParamMap;
    }

    /**
     * Routes a custom-scheme link by its lowercased host, which serves as the feature name. Org
     * select is checked first and receives the whole URI. Token login only records the URI with
     * RemoteOrgJumper. preloginpage adds the auth flags only when the application component
     * reports a submitted app. Any unknown feature goes to the deeplink component through the
     * handler above, with an empty org id when there is no organization.
     */
    private static void launchEpicHttpDeeplink(Context context, OrganizationLogin organization, Uri uri) {
        String uriHost = uri.getHost();
        if (StringUtils2.isNullOrWhiteSpace(uriHost)) {
            return;
        }

        String feature = uriHost.toLowerCase();
        if (StringUtils2.isNullOrWhiteSpace(feature)) {
            return;
        }

        // Org select is handled on its own, before the query parameters are parsed
        if(feature.equalsIgnoreCase(DeepLinkFeatureIdentifier.ORG_SELECT.getFeatureString())){
            handleOrgSelectDeeplink(context, uri.toString(), true);
            return;
        }

        // Parsed only after the org-select check, because that path builds its own map from the
        // URI.
        Map<String, String> params = parseQueryStringParameters(uri);

        if (feature.equalsIgnoreCase("saml")) {
            launchSamlWorkflow(context, organization, params, false);
        } else if (feature.equalsIgnoreCase("samlexternal")) {
            launchSamlWorkflow(context, organization, params, true);
        } else if (feature.equalsIgnoreCase("oidcexternal")) {
            launchOidcWorkflow(context, organization, params);
        } else if (feature.equalsIgnoreCase("internalwebview")) {
            launchInternalWebview(context, organization, params, false);
        } else if (feature.equalsIgnoreCase("preloginpage")) {
            ApplicationComponent appComponent = ComponentRegistry.getComponentAPIProvider()
                    .get(ComponentAPIKey.Application, ApplicationComponent.class);
            launchInternalWebview(context, organization, params, appComponent != null && appComponent.isEpicSubmittedApp());
        } else if (feature.equalsIgnoreCase("externalwebview")) {
            launchExternalWebview(context, params);
        } else if (feature.equalsIgnoreCase("nativeapp")) {
            launchApplication(context, params);
        } else if (feature.equalsIgnoreCase(LongStringFeature)) {
            launchLongString(context, organization, params, false);
        } else if (feature.equalsIgnoreCase(LongStringHtmlFeature)) {
            launchLongString(context, organization, params, true);
        } else if (feature.equalsIgnoreCase(DeepLinkFeatureIdentifier.TOKEN_LOGIN.getFeatureString())) {
            RemoteOrgJumper.setJumpUri(uri.toString());
        } else {
            handlePreloginMyChartDeepLink(context, organization != null ? organization.getOrgId() : "", uri);
        }
    }

    /**
     * Shows an organization-not-found alert whose OK button finishes the activity. The context
     * must be a FragmentActivity, since it is cast for both the finish and the fragment manager.
     */
    private static void showEmptyOrgIdPopup(Context context) {
        final FragmentActivity contextActivity = (FragmentActivity) context;
        AlertUtil.AlertFragment alert = AlertUtil.makeAlertFragment(context, (IPETheme) null, context.getString(R.string.wp_login_organization_not_found_title), context.getString(R.string.wp_login_organization_not_found_null_message), Boolean.TRUE);
        alert.addOKButton(context, (dialog, which) -> contextActivity.finish());
        alert.show(contextActivity.getSupportFragmentManager(), null);
    }
}

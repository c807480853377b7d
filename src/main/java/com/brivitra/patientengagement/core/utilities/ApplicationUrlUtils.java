package com.brivitra.patientengagement.core.utilities;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.webkit.CookieManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.mychartweb.CookieAllowList;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Web addresses in the library: their query parameters, whether the library's web views may show
 * them (their host is one the organization allows) or a browser must, and opening a browser.
 */
public final class ApplicationUrlUtils {

    private static final String[] TRUSTED_EXTERNAL_APP_SCHEMES = {"tel", "sms", "smsto", "mailto", "geo", "market"};

    private ApplicationUrlUtils() {
    }

    /** The address with the parameter added, its value URL-encoded. */
    public static String addQueryParamToUrl(String url, String key, String value) {
        return addQueryParamToUrl(url, key, value, true);
    }

    /**
     * The address with the parameter added; the value is URL-encoded when asked, else added as it
     * is (a value that is already encoded).
     */
    public static String addQueryParamToUrl(String url, String key, String value, boolean encodeValue) {
        if (url == null || key == null || value == null) {
            return url;
        }
        String encodedValue = encodeValue ? Uri.encode(value) : value;
        int fragmentStart = url.indexOf('#');
        String base = fragmentStart >= 0 ? url.substring(0, fragmentStart) : url;
        String fragment = fragmentStart >= 0 ? url.substring(fragmentStart) : "";
        String separator = base.contains("?") ? (base.endsWith("?") || base.endsWith("&") ? "" : "&") : "?";
        return base + separator + Uri.encode(key) + "=" + encodedValue + fragment;
    }

    /** The address with the parameter set to the value, replacing any value it had. */
    @Nullable
    public static String addOrUpdateQueryParamInUrl(@Nullable String url, String key, String value) {
        if (url == null) {
            return null;
        }
        return addQueryParamToUrl(removeQueryParamFromUrl(url, key), key, value);
    }

    /** The address without the parameter (compared without regard to case). */
    public static String removeQueryParamFromUrl(String url, String key) {
        if (url == null || key == null) {
            return url;
        }
        Uri uri = Uri.parse(url);
        if (uri.getQuery() == null) {
            return url;
        }
        Uri.Builder builder = uri.buildUpon().clearQuery();
        for (String name : uri.getQueryParameterNames()) {
            if (!name.equalsIgnoreCase(key)) {
                for (String value : uri.getQueryParameters(name)) {
                    builder.appendQueryParameter(name, value);
                }
            }
        }
        return builder.build().toString();
    }

    /** The address's query parameters, each with its (first) value. */
    @NonNull
    public static Map<String, String> queryParametersAsDictionary(@Nullable String url) {
        Map<String, String> parameters = new LinkedHashMap<>();
        if (url == null) {
            return parameters;
        }
        Uri uri = Uri.parse(url);
        if (uri.isOpaque()) {
            return parameters;
        }
        for (String name : uri.getQueryParameterNames()) {
            String value = uri.getQueryParameter(name);
            parameters.put(name, value != null ? value : "");
        }
        return parameters;
    }

    /** The address with the app's language, so that the page shows in it. */
    public static String addLocaleQueryParamToUrl(Context context, String url) {
        return addOrUpdateQueryParamInUrl(url, "lang", LayoutDirectionUtil.currentPELocale().getCode());
    }

    /**
     * Whether another application (the browser, the phone, ...) should handle the address: it is no
     * web address whose host is one of the allowed hosts or lies under one of them. (The callers read
     * true as "outside": MyChartWebViewClient.isExternalHost negates it, TitledWebViewActivity offers
     * the browser on it.)
     */
    public static boolean applicationShouldHandleUrlWithAllowedHosts(@Nullable String url, @Nullable Collection<String> allowedHosts) {
        if (url == null || allowedHosts == null) {
            return true;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (host == null || scheme == null || !(scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https"))) {
            return true;
        }
        host = host.toLowerCase(Locale.US);
        for (String allowed : allowedHosts) {
            if (allowed == null || allowed.isEmpty()) {
                continue;
            }
            String allowedHost = allowed.toLowerCase(Locale.US);
            if (allowedHost.contains("://")) {
                String parsed = Uri.parse(allowedHost).getHost();
                allowedHost = parsed != null ? parsed : allowedHost;
            }
            if (host.equals(allowedHost) || host.endsWith("." + allowedHost)) {
                return false;
            }
        }
        return true;
    }

    /** Whether the address's host is the given one, e.g. "biologin" in "epichttp://biologin". */
    public static boolean doesURLStringContainHost(@Nullable String url, @NonNull String host) {
        if (url == null) {
            return false;
        }
        String urlHost = Uri.parse(url).getHost();
        return urlHost != null && urlHost.equalsIgnoreCase(host);
    }

    /** Whether the address opens an app of the phone: a call, a text, mail, a map, the store. */
    public static boolean isTrustedExternalApp(@Nullable String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null) {
            return false;
        }
        for (String trusted : TRUSTED_EXTERNAL_APP_SCHEMES) {
            if (trusted.equalsIgnoreCase(scheme)) {
                return true;
            }
        }
        return false;
    }

    /** Opens the address in the phone's browser; nothing happens where there is none. */
    public static void launchBrowser(@NonNull Context context, @Nullable String url) {
        if (url == null) {
            return;
        }
        try {
            context.startActivity(BrowserUtil.getBrowserIntent(url));
        } catch (ActivityNotFoundException e) {
            // No browser on the device.
        }
    }

    /** Opens the address in a browser over the app; the title, where given, is not shown by it. */
    public static void launchInternalBrowser(@NonNull Context context, @Nullable String url, @Nullable String title) {
        launchBrowser(context, url);
    }

    public static boolean hasInternetConnection(@Nullable Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null || manager.getActiveNetwork() == null) {
            return false;
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /** Tells the server of the address that its pages are shown on a phone. */
    public static void setMobileOptimizedCookie(@Nullable Uri uri) {
        if (uri == null || uri.getHost() == null) {
            return;
        }
        String origin = uri.getScheme() + "://" + uri.getHost();
        CookieManager.getInstance().setCookie(origin, "MobileOptimized=true; path=/");
    }

    /**
     * A server address as the library keeps it: without surrounding spaces and trailing slashes,
     * and with "https://" where it names no scheme; null stays null.
     */
    @Nullable
    public static String normalizeUrl(@Nullable String url) {
        if (url == null) {
            return null;
        }
        String normalized = url.trim();
        while (normalized.endsWith("/")) {
            normalized = normalized.substring(0, normalized.length() - 1);
        }
        if (!normalized.isEmpty() && !normalized.contains("://")) {
            normalized = "https://" + normalized;
        }
        return normalized;
    }

    /**
     * Drops the cookies of the address's origin (its scheme and host); with keepAllowListed, those
     * named on the CookieAllowList stay.
     */
    public static void clearCookies(@Nullable String url, boolean keepAllowListed) {
        // Nothing to clear without a base URL.
        if (StringUtils2.isNullOrWhiteSpace(url)) {
            return;
        }

        Uri baseUri = Uri.parse(url);
        String baseUriWithScheme = baseUri.getScheme() + "://" + baseUri.getHost();

        Set<String> cookiesToKeep = keepAllowListed ? CookieAllowList.getInstance().getCookiesInAllowList() : Collections.emptySet();
        CookieManager cookieManager = CookieManager.getInstance();
        String cookies = cookieManager.getCookie(baseUriWithScheme);

        if (!StringUtils2.isNullOrWhiteSpace(cookies)) {
            // Splits the cookie header into entries.
            String[] cookiesList = cookies.split(";");
            for (String cookieToCheck : cookiesList) {
                String[] pair = cookieToCheck.split("=", 2);
                if (pair.length > 1) {
                    String key = pair[0].trim();
                    if (!cookiesToKeep.contains(key)) {
                        cookieManager.setCookie(baseUriWithScheme, key + "=; expires=Wed, 30 Dec 2015 23:59:59 GMT;");
                    }
                }
            }

            // Flushed only when cookies were present.
            cookieManager.flush();
        }
    }
}

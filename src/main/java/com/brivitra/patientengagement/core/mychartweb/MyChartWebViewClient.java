/*
 * Routes every navigation, page lifecycle event, load error and sub-resource request of a WebView
 * to a Listener, deciding where each URI should go. handleUrl first rewrites the URI with
 * rewriteDeepLinkUri, then classifies it through resolveDestination, which relies on the is*
 * predicates and on host and allowedHosts. It then calls the matching listener method and may stop
 * the current page. onPageStarted and onPageFinished share timeoutTimer: a 20-second timeout is
 * armed when a page starts and cancelled when one finishes. shouldInterceptRequest fetches web
 * blob files through OkHttp to choose between a file download and inline HTML, then falls back to
 * DeepCacheResources.
 */
package com.brivitra.patientengagement.core.mychartweb;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.URLUtil;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.DeepLinkComponentAPI;
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier;
import com.brivitra.patientengagement.core.extensions.uri.UriExtensions;
import com.brivitra.patientengagement.core.mychartweb.cache.DeepCacheResources;
import com.brivitra.patientengagement.core.okhttp.OkHttpClientProvider;
import com.brivitra.patientengagement.core.utilities.ApplicationUrlUtils;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.web.MimeType;
import com.brivitra.patientengagement.core.webview.EpicWebViewClient;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Custom WebViewClient for MyChartWebView.
 */
public class MyChartWebViewClient extends EpicWebViewClient {

    /**
     * Listener to listen for callbacks from MyChartWebViewClient.
     */
    public interface Listener  {
        /**
         * Called at the start of every page load, after the new timeout has already been armed.
         */
        void onPageStarted(String url);
        void onPageCommitVisible(String url);
        void onPageFinished(String url);
        void onHttpError();
        /**
         * Gate for onReceivedHttpError: when this returns false, HTTP status errors never reach
         * onHttpError.
         */
        boolean shouldOverrideHttpErrorWithStatusCode();
        /**
         * Its return value becomes handleUrl's result, where true means the WebView does not load
         * the URI itself and the page is also stopped. The flag is true for the MyChart host and
         * for default.asp login redirects without a token.
         */
        boolean shouldOverrideUrlLoadingInMyChart(Uri uri, boolean isHostedMyChart);
        void onAbandonCurrentLoginRedirect();
        void onMyChartLoginRedirect();
        boolean shouldAllowNavigation(Uri uri);
        void launchInExternalApp(Uri uri, boolean isTrusted);
        void launchInExternalBrowser(Uri uri, @Nullable GetLoginTokenResponse token);
        void launchEpicHttpInMyChart(Uri uri);
        void downloadAndDisplayFile(Uri uri, String mimeType);
        /**
         * Posted to the WebView's thread from the timer thread 20 seconds after a page starts,
         * unless the timer was cancelled first.
         */
        void onTimeout();
        /**
         * The view passed here is destroyed right after this call returns, so it is no longer
         * usable afterwards.
         */
        void onWebViewCrash(WebView webView);
        void logoutAndClose();
        void onMyChartError();
        void setIsShowingWebBlobHtmlFile(boolean isShowingHtmlFile);
    }

    /**
     * The Destinations within the WebView that this class will handle
     */
    public enum Destination {
        MyChartWebsite,
        OtherAllowedWebsite,
        DisallowedWebsite,
        AllowedPdf,
        DisallowedPdf,
        ExternalApp,
        TrustedExternalApp,
        LoginRedirect,
        LoginRedirectAbandonCurrent,
        Error,
        EpicHttp
    }

    public final Listener listener;
    // The app's host and list of allowed hosts to reach
    public String host = "";
    /**
     * Holds only the extra hosts, not host. getAllowedHosts merges host in, while isExternalHost
     * reads this list directly without it.
     */
    public final List<String> allowedHosts = new ArrayList<>();
    /**
     * Replaced on each page start and cancelled when a page finishes or cancelTimeout runs; only
     * cancelTimeout sets it back to null.
     */
    public Timer timeoutTimer;

    /**
     * When false, handleUrl skips classification and returns true without notifying the listener,
     * so the WebView does not follow the link.
     */
    public boolean handleUrlLoading = true;

    /**
     * Constructor.
     * @param listener The listener.
     */
    public MyChartWebViewClient(Listener listener) {
        super();
        this.listener = listener;
    }

    /**
     * Returns the app launch scheme of the registered application component.
     * @param context The context from which you are checking the scheme.
     * @return The app launch scheme, or null if no application component is registered.
     */
    public static String getAppLaunchScheme(@NonNull Context context) {
        // Returns null when no ApplicationComponent is registered. resolveDestination then
        // compares schemes against null, which never matches.
        return Optional.ofNullable((ApplicationComponent)ComponentRegistry.getComponentAPIProvider()
            .get(ComponentAPIKey.Application, ApplicationComponent.class))
            .map(application -> getAppLaunchSchemeFrom(context, application))
            .orElse(null);
    }

    /**
     * Has no null check on application; getAppLaunchScheme calls it only when a component is
     * registered.
     */
    public static String getAppLaunchSchemeFrom(@NonNull Context context, ApplicationComponent application){
        return application.getAppLaunchScheme(context);
    }

    /**
     * Rewrites a MyChart uri that carries a destination parameter into a driving directions deep link.
     * @param uri The uri to rewrite.
     * @return The driving directions deep link uri, or the original uri if it cannot be rewritten.
     */
    public final Uri rewriteDeepLinkUri(Uri uri){
        // isMyChartHost runs first. It is false for opaque URIs such as mailto:, which have no
        // host and whose getQueryParameterNames would throw UnsupportedOperationException.
        if(!isMyChartHost(uri) || !uri.getQueryParameterNames().contains("destination")){
            return uri;
        }

        // Ask-from-patient-initiated links are left as they are.
        if(!StringUtils2.isNullOrWhiteSpace(uri.toString()) &&
           uri.toString().toLowerCase().contains("askfrompatientinitiated?destination")){
            return uri;
        }

        String destinationParameter = uri.getQueryParameter("destination");
        if(destinationParameter == null){
            return uri;
        }

        DeepLinkComponentAPI deepLinkComponentAPI = ComponentRegistry.getComponentAPIProvider()
                                            .get(ComponentAPIKey.DeepLinkManager, DeepLinkComponentAPI.class);
        if(deepLinkComponentAPI == null){
            return uri;
        }

        return Uri.parse(deepLinkComponentAPI.constructEpicHttpDeepLink(DeepLinkFeatureIdentifier.DRIVING_DIRECTIONS,  new HashMap<String, String>() {{
            put("address", destinationParameter);
        }}).getUrl());
    }

    /**
     * @return A set of the hosts that the web view client is allowed to navigate to
     */
    public Set<String> getAllowedHosts() {
        // Works on a copy, so callers changing the returned set do not affect allowedHosts; a null
        // or blank host is left out.
        Set<String> allowedHosts = new HashSet<>(this.allowedHosts);
        if (StringUtils2.isNullOrWhiteSpace(this.host)) {
            return allowedHosts;
        }
        allowedHosts.add(this.host);
        return allowedHosts;
    }

    /**
     * @return The host of the current environment.
     */
    public String getHost() {
        return this.host;
    }

    /**
     * @param allowedHosts The set of hosts that the client is allowed to navigate to in addition to the
     * set host
     */
    public void setAllowedHosts(Collection<String> allowedHosts) {
        // Replaces rather than merges the previous hosts, and duplicates in the argument are kept
        // because the backing store is a list.
        this.allowedHosts.clear();
        this.allowedHosts.addAll(allowedHosts);
    }

    /**
     * @param host The host that the user is making navigation calls to
     */
    public void setHost(String host) {
        this.host = host;
    }

    /**
     * Runs the request synchronously on the calling thread, copying only the WebView's URL and
     * request headers into an OkHttp GET. It returns null on IOException, and a non-null result
     * must be closed by the caller, as shouldInterceptRequest does through closeResponse or by
     * handing the body stream to the WebView.
     */
    public final Response executeRequest(WebResourceRequest request) {
        try {
            Request.Builder builder = new Request.Builder()
                    .url(request.getUrl().toString());
            for (Map.Entry<String,String> entry : request.getRequestHeaders().entrySet()) {
                builder.header(entry.getKey(), entry.getValue());
            }
            okhttp3.Request okHttpRequest = builder.build();
            return OkHttpClientProvider.getClient().newCall(okHttpRequest).execute();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Yields the raw Content-Type value, e.g. "text/html; charset=utf-8", only for a 200 response
     * that has a body with a content type; any other status or a null response gives null.
     */
    public final String getContentType(Response response) {
        if (response == null) {
            return null;
        }
        int statusCode = response.code();
        ResponseBody responseBody = response.body();
        if (statusCode == 200 && responseBody != null && responseBody.contentType() != null) {
            return Objects.requireNonNull(responseBody.contentType()).toString();
        }
        return null;
    }

    /**
     * True only for bye.asp on the MyChart host when Uri.getBooleanQueryParameter reads
     * skipAbandonCurrent as true, i.e. present and not "false" or "0". So
     * .../bye.asp?skipAbandonCurrent=1 qualifies, while a bare .../bye.asp falls through to
     * isLoginRedirect instead.
     */
    public final boolean isAbandonCurrentLoginRedirect(Uri uri) {
        if (!isMyChartHost(uri)) {
            return false;
        }

        String lastUrlPathSegment = uri.getLastPathSegment();
        if (StringUtils2.isNullOrWhiteSpace(lastUrlPathSegment)) {
            return false;
        }

        boolean skipAbandonCurrent = false;
        // Query lookups throw on opaque URIs, hence the isHierarchical guard before reading the
        // parameter.
        if (uri.isHierarchical()) {
            skipAbandonCurrent = uri.getBooleanQueryParameter("skipAbandonCurrent", false);
        }

        return lastUrlPathSegment.equalsIgnoreCase("bye.asp") && skipAbandonCurrent;
    }

    /**
     * Has no host check and no hierarchical guard. resolveDestination reaches it only for http or
     * https URLs on the MyChart host, which parse as hierarchical.
     */
    public final boolean isPostLogoutRedirect(Uri uri) {
        String postLogoutMode = "postlogoutmode";
        String paramValue = uri.getQueryParameter(postLogoutMode);
        return paramValue != null &&
                (paramValue.equalsIgnoreCase("intentredirect") || paramValue.equalsIgnoreCase("welcomewizardoverview"));
    }

    /**
     * Returns true for the MyChart host, and otherwise the negation of
     * ApplicationUrlUtils.applicationShouldHandleUrlWithAllowedHosts over allowedHosts.
     * isAllowedNavigation treats a true result here as permission to navigate.
     */
    public final boolean isExternalHost(Uri uri){
        // If this uri is for my chart host, then return early as we know we want to handle it.
        if(isMyChartHost(uri)){
            return true;
        }

        return !ApplicationUrlUtils.applicationShouldHandleUrlWithAllowedHosts(uri.toString(), allowedHosts);
    }

    /**
     * Matches the last path segment case-insensitively, so .../KeepAlive counts. On the MyChart
     * host, resolveDestination maps it to Error.
     */
    public final boolean isKeepAlive(Uri uri) {
        return uri.getLastPathSegment() != null && uri.getLastPathSegment().equalsIgnoreCase("keepalive");
    }

    /**
     * Order matters: bye.asp and action=logout win even when a token is present, while a non-blank
     * token vetoes only login and default.asp. Example: default.asp?token=abc is false,
     * default.asp is true, and bye.asp?token=abc is true.
     */
    public final boolean isLoginRedirect(Uri uri) {
        if (!isMyChartHost(uri)) {
            return false;
        }

        String lastUrlPathSegment = uri.getLastPathSegment();
        if (StringUtils2.isNullOrWhiteSpace(lastUrlPathSegment)) {
            return false;
        }

        String token = null;
        String action = null;
        if (uri.isHierarchical()) {
            token = uri.getQueryParameter("token");
            action = uri.getQueryParameter("action");
        }

        if (lastUrlPathSegment.equalsIgnoreCase("bye.asp")) {
            return true;
        }

        if ("logout".equalsIgnoreCase(action)) {
            return true;
        }

        if (!StringUtils2.isNullOrWhiteSpace(token)) {
            return false;
        }

        if(lastUrlPathSegment.equalsIgnoreCase("login")) {
            return true;
        }

        return lastUrlPathSegment.equalsIgnoreCase("default.asp");
    }

    /**
     * Compares only the media type before any parameters, case-insensitively, so "TEXT/HTML;
     * charset=utf-8" matches; a null content type never matches.
     */
    public final boolean isHtmlMimeType(String contentType) {
        return contentType != null && contentType.split(";")[0].trim().equalsIgnoreCase("text/html");
    }

    public final boolean isPdfMimeType(String contentType) {
        return contentType != null && contentType.split(";")[0].trim().equalsIgnoreCase("application/pdf");
    }

    /**
     * Closing the body releases the OkHttp response resources. A null response, as executeRequest
     * returns on IOException, is simply ignored.
     */
    private static void closeResponse(Response response) {
        if (response != null && response.body() != null) {
            Objects.requireNonNull(response.body()).close();
        }
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        super.onPageCommitVisible(view, url);
        listener.onPageCommitVisible(url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        // Reads the field once into a local, so the null check and the cancel act on the same
        // timer. The field is not cleared here, and cancelling an already-cancelled Timer has no
        // effect.
        Timer localTimer = timeoutTimer;
        if(localTimer != null){
            localTimer.cancel();
        }

        Uri uri =  Uri.parse(url);

        // Start pages are reported like error pages, so a finished load of a bare inside.asp or of
        // home reaches onMyChartError instead of onPageFinished.
        if(isErrorPage(uri) || isStartPage(uri)){
            listener.onMyChartError();
        }else{
            listener.onPageFinished(url);
        }
    }

    @Override
    public void onPageStarted(final WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);

        // Cancelling the previous timer means a chain of page starts, such as redirects, leaves
        // only the newest timeout pending.
        Timer localTimer = timeoutTimer;
        if(localTimer != null){
            localTimer.cancel();
        }

        // Notify the listener if the page has not finished loading within 20 seconds.
        timeoutTimer = new Timer();
        // The TimerTask runs on the Timer's own background thread, so onTimeout is posted to the
        // WebView to reach the listener on the view's thread.
        timeoutTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                webView.post(listener::onTimeout);
            }
        }, 20000L);
        listener.onPageStarted(url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        // Unlike onReceivedHttpError, connection-level errors always reach onHttpError, whichever
        // resource request failed, because the request is not inspected.
        listener.onHttpError();
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        // Only statuses of 400 and above count, and only when the listener opts in.
        if (listener != null
            && listener.shouldOverrideHttpErrorWithStatusCode() && errorResponse != null
            && errorResponse.getStatusCode() >= 400) {
            listener.onHttpError();
        }
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        // Returning true tells the framework the render-process loss was handled, so the app
        // process is not killed. The listener is told first, and the view is destroyed only
        // afterwards; with a null view, the default handling applies.
        if (view == null){
            return super.onRenderProcessGone(null, detail);
        } else {
            listener.onWebViewCrash(view);
            view.destroy();
            return true;
        }
    }

    /**
     * Has no host check, so err.asp on any host counts. Only the first comma-separated token of
     * mode matters: mode=error,details is an error page and mode=details,error is not, while
     * mode="," splits into an empty array, which the length check turns into false.
     */
    public final boolean isErrorPage(Uri uri) {
        String lastUrlPathSegment = uri.getLastPathSegment();
        String mode = null;
        if (uri.isHierarchical()) {
            mode = uri.getQueryParameter("mode");
        }

        if (lastUrlPathSegment == null) {
            return false;
        }

        if(lastUrlPathSegment.equalsIgnoreCase("err.asp")){
            return true;
        }

        if (lastUrlPathSegment.equalsIgnoreCase("inside.asp") && mode != null) {
            String[] modeTokens = mode.split(",");
            if (modeTokens.length > 0) {
                return modeTokens[0].equalsIgnoreCase("error");
            }
        }

        return false;
    }

    /**
     * The workflow step comes from MyChartWebWorkflowStep.fromUrl and stays NONE for opaque URIs.
     * inside.asp counts only with no mode, no action and no workflow step, while home counts
     * unless the step is COMPLETE_AND_CLOSE.
     */
    public final boolean isStartPage(Uri uri) {
        if (!isMyChartHost(uri)) {
            return false;
        }

        String lastUrlPathSegment = uri.getLastPathSegment();
        String mode = null;
        String action = null;
        MyChartWebViewFragmentManager.MyChartWebWorkflowStep myChartWebWorkflowStep = MyChartWebViewFragmentManager.MyChartWebWorkflowStep.NONE;
        if (uri.isHierarchical()) {
            mode = uri.getQueryParameter("mode");
            action = uri.getQueryParameter("action");
            myChartWebWorkflowStep = MyChartWebViewFragmentManager.MyChartWebWorkflowStep.fromUrl(uri);
        }

        if (StringUtils2.isNullOrWhiteSpace(lastUrlPathSegment)) {
            return false;
        }

        boolean isInsideAspStart = false;
        if (lastUrlPathSegment.equalsIgnoreCase("inside.asp") && mode == null && action == null && myChartWebWorkflowStep == MyChartWebViewFragmentManager.MyChartWebWorkflowStep.NONE) {
            isInsideAspStart = true;
        }

        boolean isHomeStart = false;
        if (lastUrlPathSegment.equalsIgnoreCase("home") && myChartWebWorkflowStep != MyChartWebViewFragmentManager.MyChartWebWorkflowStep.COMPLETE_AND_CLOSE) {
            isHomeStart = true;
        }

        return isInsideAspStart || isHomeStart;
    }

    /**
     * The comparison is exact apart from case, so subdomains of host do not match; null URIs and
     * URIs without a host never count as MyChart.
     */
    public final boolean isMyChartHost(Uri uri) {
        if (uri == null) {
            return false;
        }

        if (uri.getHost() == null) {
            return false;
        }

        return uri.getHost().equalsIgnoreCase(host);
    }

    /**
     * The suffix check is case-sensitive and ignores the query, so report.pdf?x=1 matches but
     * REPORT.PDF does not.
     */
    public final boolean isPdfUri(Uri uri) {
        String lastPathSegment = uri.getLastPathSegment();
        if (lastPathSegment == null) {
            return false;
        }

        return lastPathSegment.endsWith(".pdf");
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // With no listener, both the blob handling and the deep-cache lookup are skipped.
        if (listener == null) {
            return super.shouldInterceptRequest(view, request);
        }
        Uri uri = request.getUrl();
        // The match on "webblobfile.asp?" is case-insensitive over the whole URL. The blocking
        // network calls below run inside this WebView callback, which the framework invokes off
        // the UI thread.
        if (isMyChartHost(uri) && uri.toString().toLowerCase().contains("webblobfile.asp?")) {
            // Blob files are fetched to check their content type. PDFs are handed to the listener,
            // HTML with HTTP status code 200 is loaded into the WebView. In all other cases,
            // nothing is intercepted.
            Response response = this.executeRequest(request);
            String contentType = this.getContentType(response);
            closeResponse(response);
            if (this.isPdfMimeType(contentType)) {
                // stopLoading is posted because WebView methods must run on the UI thread. The
                // empty-body response keeps the WebView from fetching the PDF itself while the
                // listener downloads it.
                view.post(view::stopLoading);
                this.listener.downloadAndDisplayFile(request.getUrl(), contentType);
                return new WebResourceResponse(null, null, new ByteArrayInputStream(new byte[0]));
            } else if (this.isHtmlMimeType(contentType)) {
                // The first response was already closed, so the HTML is fetched a second time. On
                // success, its open body stream passes to the returned WebResourceResponse instead
                // of being closed here.
                response = this.executeRequest(request);
                if (response != null) {
                    int statusCode = response.code();
                    ResponseBody responseBody = response.body();
                    if (statusCode == 200 && responseBody != null) {
                        this.listener.setIsShowingWebBlobHtmlFile(true);
                        return new WebResourceResponse(contentType, null, responseBody.byteStream());
                    }
                    // A second fetch that is not a 200 with a body is closed and falls through to
                    // the deep-cache check.
                    closeResponse(response);
                }
            }
        }
        // Reached for every other request and for blob files that were neither a PDF nor servable
        // HTML; a null result leaves the load to the base client.
        WebResourceResponse resourceFromDeepCache = DeepCacheResources.getResourceFromDeepCache(request, true);
        if(resourceFromDeepCache != null) {
            return resourceFromDeepCache;
        }
        return super.shouldInterceptRequest(view, request);
    }

    /**
     * Checks if a given url matches the configuration provided for this instance of MyChartWebViewClient.
     * @param uri The uri to check
     * @param context The relative context
     * @return True if your webview can navigate to the specified uri. False otherwise
     */
    public final boolean isAllowedNavigation(Uri uri, Context context) {
        // Navigation is allowed when any of three conditions holds: the scheme equals the app
        // launch scheme (case-insensitive), isExternalHost is true, or the listener agrees.
        ApplicationComponent applicationComponent = ((ApplicationComponent)ComponentRegistry.getComponentAPIProvider()
            .get(ComponentAPIKey.Application, ApplicationComponent.class));
        String appLaunchScheme = applicationComponent != null ?
                                 applicationComponent.getAppLaunchScheme(context) :
                                 null;

        boolean isNativeAppLaunch = uri.getScheme() != null && uri.getScheme().equalsIgnoreCase(appLaunchScheme);
        boolean shouldHostHandleUrl = isExternalHost(uri);
        return isNativeAppLaunch ||
                shouldHostHandleUrl ||
                (listener != null && listener.shouldAllowNavigation(uri));
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return handleUrl(view, request.getUrl());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handleUrl(view, Uri.parse(url));
    }

    /**
     * The result is true, meaning the WebView does not load the URI, unless a branch sets it
     * false. When handleUrlLoading is off or the listener is not a Fragment, nothing is notified
     * and true is returned. Example: a network URL to a disallowed host resolves to
     * DisallowedWebsite, is opened in the external browser, and the page is stopped.
     */
    public final boolean handleUrl(WebView view, Uri navigatingToUri){
        boolean shouldOverrideUrlLoading = true;
        boolean stopLoading = false;
        if(handleUrlLoading) {
            // Navigation is only handled when the listener is a fragment, since a context is needed.
            if (listener instanceof Fragment) {
                Context context = ((Fragment) listener).getContext();

                //Rewrite the outbound link if this is something that we support.
                navigatingToUri = rewriteDeepLinkUri(navigatingToUri);

                Destination destination = resolveDestination(navigatingToUri, context);
                switch(destination){
                    case MyChartWebsite:
                        stopLoading = true;
                        // The listener decides here. If it returns false, the WebView loads the
                        // URI and stopLoading is skipped, because both flags must be true.
                        shouldOverrideUrlLoading =
                                listener.shouldOverrideUrlLoadingInMyChart(navigatingToUri, true);
                        break;
                    case OtherAllowedWebsite:
                        stopLoading = true;
                        shouldOverrideUrlLoading =
                                listener.shouldOverrideUrlLoadingInMyChart(navigatingToUri, false);
                        break;
                    case DisallowedWebsite:
                        stopLoading = true;
                        listener.launchInExternalBrowser(navigatingToUri, null);
                        break;
                    case AllowedPdf:
                        stopLoading = true;
                        listener.downloadAndDisplayFile(navigatingToUri,  MimeType.PDF.getRawValue());
                        break;
                    case DisallowedPdf:
                    case ExternalApp:
                        stopLoading = true;
                        // DisallowedPdf shares the untrusted external-app path with ExternalApp.
                        listener.launchInExternalApp(navigatingToUri, false);
                        break;
                    case TrustedExternalApp:
                        stopLoading = true;
                        listener.launchInExternalApp(navigatingToUri, true);
                        break;
                    case Error:
                        stopLoading = true;
                        listener.onMyChartError();
                        break;
                    case LoginRedirectAbandonCurrent:
                        stopLoading = true;
                        listener.onAbandonCurrentLoginRedirect();
                        break;
                    case LoginRedirect:
                        stopLoading = true;
                        boolean isLogout = false;
                        boolean isStartLocation = false;
                        String lastPathSegment = navigatingToUri.getLastPathSegment();
                        String token =  navigatingToUri.getQueryParameter("token");
                        String action = navigatingToUri.getQueryParameter("action");
                        if(!StringUtils2.isNullOrWhiteSpace(action)){
                            isLogout = "logout".equalsIgnoreCase(action);
                        }

                        if(!StringUtils2.isNullOrWhiteSpace(lastPathSegment)){
                            isStartLocation = "default.asp".equalsIgnoreCase(lastPathSegment);
                        }

                        // Logout takes priority over the other cases. A default.asp without a
                        // token is loaded as a MyChart page, and every other login redirect, such
                        // as bye.asp or login, goes to onMyChartLoginRedirect.
                        if (isLogout) {
                            listener.logoutAndClose();
                        }
                        else if(isStartLocation && StringUtils2.isNullOrWhiteSpace(token)){
                            shouldOverrideUrlLoading =
                                    listener.shouldOverrideUrlLoadingInMyChart(navigatingToUri, true);
                        } else{
                            listener.onMyChartLoginRedirect();
                        }

                        break;
                    case EpicHttp:
                        // stopLoading stays false here, so the current page is not stopped for
                        // EpicHttp links.
                        shouldOverrideUrlLoading = true;
                        listener.launchEpicHttpInMyChart(navigatingToUri);
                        break;
                    default:
                        stopLoading = true;
                        shouldOverrideUrlLoading = false;
                        break;
                }
            }
        }

        if( shouldOverrideUrlLoading && stopLoading){
            view.stopLoading();
        }
        return shouldOverrideUrlLoading;
    }

    /**
     * Cancels the timeout
     */
    public void cancelTimeout() {
        // Unlike onPageFinished, this also clears the field, so a later call does nothing until a
        // new page start arms another timer.
        Timer localTimer = timeoutTimer;
        if(localTimer != null){
            localTimer.cancel();
            timeoutTimer = null;
        }
    }

    /**
     * Searches through all possible routes through this view to determine where the provided uri navigates to.
     * Uris starting with epichttp:// or using the app launch scheme resolve to EpicHttp.
     * @param navigatingToUri The uri to test.
     * @param context The context from which you are looking at the uri.
     * @return The resolved destination of this uri.
     */
    public Destination resolveDestination(final Uri navigatingToUri, Context context){
        String appLaunchScheme = getAppLaunchScheme(context);
        if(!(navigatingToUri.toString().toLowerCase().startsWith("epichttp://")) &&
           (navigatingToUri.getScheme() == null || !navigatingToUri.getScheme().equalsIgnoreCase(appLaunchScheme))) {

            if(ApplicationUrlUtils.isTrustedExternalApp(navigatingToUri.toString())){
                return Destination.TrustedExternalApp;
            }

            // A blob URI whose origin is not allowed falls through here. Since blob: is not a
            // network URL, it then resolves to ExternalApp.
            if (UriExtensions.isBlobUri(navigatingToUri)) {
                Uri blobOriginUri = UriExtensions.getBlobOriginUri(navigatingToUri);
                if (blobOriginUri != null && this.isAllowedNavigation(blobOriginUri, context)) {
                    return Destination.OtherAllowedWebsite;
                }
            }

            if (!URLUtil.isNetworkUrl(navigatingToUri.toString())) {
                return Destination.ExternalApp;
            } else {
                // This test runs on the whole lowercased string before the host check, so even a
                // MyChart URL whose query ends in .TXT becomes DisallowedWebsite.
                if(navigatingToUri.toString().toLowerCase().endsWith(".txt")) {
                    return Destination.DisallowedWebsite;
                } else if (isMyChartHost(navigatingToUri)) {
                    if (isErrorPage(navigatingToUri) || isKeepAlive(navigatingToUri)) {
                        return Destination.Error;
                    } else {
                        // Abandon-current is checked before isLoginRedirect because bye.asp also
                        // satisfies isLoginRedirect. Post-logout redirects are checked before it
                        // too, so they stay on the site even for login or default.asp. Example:
                        // bye.asp?skipAbandonCurrent=true gives LoginRedirectAbandonCurrent, while
                        // bye.asp alone gives LoginRedirect.
                        if (isAbandonCurrentLoginRedirect(navigatingToUri)) {
                           return Destination.LoginRedirectAbandonCurrent;
                        }
                        else if(isPostLogoutRedirect(navigatingToUri)){
                            return Destination.MyChartWebsite;
                        }
                        else if (isLoginRedirect(navigatingToUri)) {
                            return Destination.LoginRedirect;
                        }  else if (isPdfUri(navigatingToUri)) {
                            return Destination.AllowedPdf;
                        } else {
                            return Destination.MyChartWebsite;
                        }
                    }
                } else {
                    // PDFs on other allowed hosts become AllowedPdf; anything not allowed goes to
                    // the external browser via DisallowedWebsite.
                    if (isAllowedNavigation(navigatingToUri, context)) {
                        return isPdfUri(navigatingToUri) ?  Destination.AllowedPdf : Destination.OtherAllowedWebsite;
                    } else {
                        return Destination.DisallowedWebsite;
                    }
                }
            }
        }else{
            return  Destination.EpicHttp;
        }
    }

}

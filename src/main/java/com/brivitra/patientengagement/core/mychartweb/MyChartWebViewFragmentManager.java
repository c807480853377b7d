/*
 * Default hooks that a MyChartWebViewFragment calls at each stage of its life and navigation; most
 * do nothing or pass straight back to the fragment, so subclasses override only what they need. A
 * workflow step is read from the "moworkflow" query parameter on two paths: page loads go through
 * shouldOverrideAllowedPageLoad into checkWorkflowStep, and intercepted requests go through
 * onEpicHttpRequest, which also forwards them to the registered deep link component. Close, error
 * and forced logout all end in the fragment's logoutAndClose. The only state is an argument Bundle
 * that is created lazily.
 */
package com.brivitra.patientengagement.core.mychartweb;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.Toast;

import com.brivitra.patientengagement.core.R;
import com.brivitra.patientengagement.core.component.ApplicationComponent;
import com.brivitra.patientengagement.core.component.ComponentAPIKey;
import com.brivitra.patientengagement.core.component.ComponentRegistry;
import com.brivitra.patientengagement.core.component.DeepLinkComponentAPI;
import com.brivitra.patientengagement.core.deeplink.DeepLink;
import com.brivitra.patientengagement.core.deeplink.DeepLinkFeatureIdentifier;
import com.brivitra.patientengagement.core.deeplink.DeepLinkOption;
import com.brivitra.patientengagement.core.deeplink.H2GContextHandler;
import com.brivitra.patientengagement.core.model.PEOrganizationInfo;
import com.brivitra.patientengagement.core.utilities.ApplicationUrlUtils;
import com.brivitra.patientengagement.core.utilities.StringUtils2;
import com.brivitra.patientengagement.core.webview.WebViewCrashUtils;

import java.util.List;

/**
 * Default behaviour for a MyChartWebViewFragment.
 */
public class MyChartWebViewFragmentManager implements H2GContextHandler {

    /**
     * Maps the value of the "moworkflow" query parameter to a step, ignoring case, so
     * "?moworkflow=CompleteAndClose" gives COMPLETE_AND_CLOSE.
     */
    public enum MyChartWebWorkflowStep {
        NONE(""),
        COMPLETE("complete"),
        COMPLETE_AND_CLOSE("completeandclose");

        private final String _rawValue;

        MyChartWebWorkflowStep(String rawValue) {
            _rawValue = rawValue;
        }

        public static MyChartWebWorkflowStep fromUrl(Uri url) {
            // Android's Uri.getQueryParameter throws UnsupportedOperationException on opaque URIs
            // such as "mailto:x", so these return NONE before the lookup.
            if (url == null || url.isOpaque()) {
                return NONE;
            }

            // The value is null when the parameter is absent; equalsIgnoreCase(null) is false for
            // every step, so absent or unknown values fall through to NONE.
            String value = url.getQueryParameter("moworkflow");
            for (MyChartWebWorkflowStep step : MyChartWebWorkflowStep.values()) {
                if (step._rawValue.equalsIgnoreCase(value)) {
                    return step;
                }
            }
            return NONE;
        }
    }

    /**
     * Set through setArgs, which accepts null; getArgs then replaces null with an empty Bundle.
     */
    private Bundle _args;

    public void focusSearchBarInput() {
    }

    public void showLoadingView(MyChartWebViewFragment myChartWebViewFragment) {
        myChartWebViewFragment.showLoadingView();
    }

    public void hideLoadingView(MyChartWebViewFragment myChartWebViewFragment) {
        myChartWebViewFragment.hideLoadingView();
    }

    public void onBackNavigationStarted(MyChartWebViewFragment myChartWebViewFragment) {
    }

    public void onBroadcastReceived(MyChartWebViewFragment myChartWebViewFragment, String action) {
        // By default, every received action reloads the page, whatever the action is.
        myChartWebViewFragment.reload();
    }

    public void onCloseWindow(MyChartWebViewFragment myChartWebViewFragment) {
        // A window closing from script is handled the same way as MyChart asking to close.
        onMyChartRequestsClose(myChartWebViewFragment);
    }

    public void onCreateView(MyChartWebViewFragment myChartWebViewFragment) {
    }

    public void onDetach(MyChartWebViewFragment myChartWebViewFragment) {
    }

    public void onEpicHttpRequest(MyChartWebViewFragment myChartWebViewFragment, DeepLink epicRequest, PEOrganizationInfo externalOrganizationInfo) {
        WebView webView = myChartWebViewFragment.getWebView();
        // The crash check comes first, so a crash link neither closes the fragment nor reaches the
        // deep link component.
        if (webView != null && WebViewCrashUtils.shouldCrashWebView(epicRequest.getUrl())) {
            WebViewCrashUtils.crashWebView(webView);

            // Do not pass crash links to the deep link component.
            return;
        }

        // The close check reads the original URL, before moworkflow is removed below. Closing does
        // not stop the request from being forwarded afterwards.
        boolean requestsClose = deepLinkRequestsClose(epicRequest);
        if (requestsClose) {
            onWorkflowCompleteAndClose(myChartWebViewFragment);
        }

        DeepLinkComponentAPI deepLinkComponentAPI = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.DeepLinkManager, DeepLinkComponentAPI.class);
        if (deepLinkComponentAPI != null) {
            // The request sent on carries the URL with the moworkflow parameter removed, so the
            // component never sees the workflow marker.
            DeepLink requestToPassToComponent = epicRequest.copyWithNewUrl(ApplicationUrlUtils.removeQueryParamFromUrl(epicRequest.getUrl(), "moworkflow"));

            // This is a case-insensitive substring match on the whole request string. A forced
            // logout here still lets the request be executed afterwards.
            if (requestToPassToComponent.toString().toLowerCase().contains(DeepLinkFeatureIdentifier.LOGOUT.getFeatureString())) {
                onForcedLogout(myChartWebViewFragment);
            }

            // Every forwarded request is marked to switch person context and carries the external
            // organization passed in, which may be null.
            requestToPassToComponent.getLaunchOptions().add(DeepLinkOption.SwitchPersonContext);
            requestToPassToComponent.setExternalOrgInfo(externalOrganizationInfo);
            deepLinkComponentAPI.execute(myChartWebViewFragment.getContext(), requestToPassToComponent);
        }
    }

    public void onEpicPxMobileIntegrationReady() {
    }

    public void onFallbackToJumpToken(MyChartWebViewFragment myChartWebViewFragment) {
    }

    public void onForcedLogout(MyChartWebViewFragment myChartWebViewFragment) {
        // The fragment is closed first. The app-wide logout runs only if an Application component
        // is registered, and the activity is finished with result code 10001 only while the
        // fragment is attached.
        myChartWebViewFragment.logoutAndClose();
        ApplicationComponent component = ComponentRegistry.getComponentAPIProvider().get(ComponentAPIKey.Application, ApplicationComponent.class);
        if (component != null) {
            component.logout(myChartWebViewFragment.getContext(), null, false, false);
        }

        Activity ctx = myChartWebViewFragment.getActivity();
        if (ctx != null) {
            ctx.setResult(10001);
            ctx.finish();
        }

    }

    public void onHttpError(MyChartWebViewFragment myChartWebViewFragment) {
    }

    /**
     *
     * @param myChartWebViewFragment the fragment for the MyChart Web window.
     */
    public void onMyChartError(final MyChartWebViewFragment myChartWebViewFragment) {
        Context context = myChartWebViewFragment.getContext();
        final Activity activity = myChartWebViewFragment.getActivity();
        // The toast needs both a context and an activity; when either is missing, no message is
        // shown, but the fragment is still logged out and closed below.
        if (context != null && activity != null) {
            // Checks every link in the getter chains used below, so the specific message cannot
            // throw a NullPointerException.
            boolean hasOrgInfo = myChartWebViewFragment.getOrganization() != null &&
                                myChartWebViewFragment.getArgs() != null &&
                                myChartWebViewFragment.getArgs().getPatientContext() != null &&
                                myChartWebViewFragment.getArgs().getPatientContext().getOrganization() != null;

            if (myChartWebViewFragment.isFromH2GDeepLink() && hasOrgInfo) {
                // Retrieve host organization information
                String hostOrgName = myChartWebViewFragment.getOrganization().getOrganizationName();
                // The brand name comes from the patient context's organization, while the host
                // name comes from the fragment's own organization.
                String hostOrgBrandName = myChartWebViewFragment.getArgs().getPatientContext().getOrganization().getMyChartBrandName();

                // Construct error message. Error text depends on whether or not we can get the org's name.
                String errorMessage = StringUtils2.isNullOrWhiteSpace(hostOrgName) ?
                        context.getString(R.string.wp_community_deeplink_error_message_no_org_name, hostOrgBrandName) :
                        context.getString(R.string.wp_community_deeplink_error_message, hostOrgBrandName, hostOrgName);

                // Show the toast on the UI thread
                activity.runOnUiThread(() ->
                    Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
                );
            } else {
                // Used for errors that did not come from an H2G deep link, or when organization
                // details are missing.
                activity.runOnUiThread(() ->
                    Toast.makeText(context, R.string.wp_generic_servererror, Toast.LENGTH_SHORT).show()
                );
            }
        }

        myChartWebViewFragment.logoutAndClose();
    }

    public void onMyChartRequestsClose(MyChartWebViewFragment myChartWebViewFragment) {
        myChartWebViewFragment.logoutAndClose();
    }

    public void onPageFinished(MyChartWebViewFragment myChartWebViewFragment) {
        myChartWebViewFragment.resetButtonVisibility();
        // The loading view stays up while a file download is in progress, even after the page
        // finishes.
        if (!myChartWebViewFragment._isDownloadingFile) {
            this.hideLoadingView(myChartWebViewFragment);
        }
    }

    public void onPageStarted(MyChartWebViewFragment myChartWebViewFragment, String url) {
        // Paired with onPageFinished, which hides this view again unless a download is running.
        this.showLoadingView(myChartWebViewFragment);
    }

    public void onPause(MyChartWebViewFragment myChartWebViewFragment) {
    }

    public void onResume(MyChartWebViewFragment myChartWebViewFragment) {
    }

    public void onWebViewStateChanged(MyChartWebViewFragment myChartWebViewFragment, String url) {
    }

    public void onWebViewWillClose(MyChartWebViewFragment myChartWebViewFragment, MyChartWebViewFragment.ActionCallback<Void> callback) {
        // The default lets the close go ahead at once; an override can call the callback later to
        // delay closing.
        callback.onActionComplete(null);
    }

    public boolean shouldDisableLayoutTransitions() {
        return false;
    }

    public boolean allowPopupInterruption() {
        return true;
    }

    public boolean allowLaunchOutsideApp() {
        return true;
    }

    public void onWorkflowComplete(MyChartWebViewFragment myChartWebViewFragment) {
    }

    public void onWorkflowCompleteAndClose(MyChartWebViewFragment myChartWebViewFragment) {
        myChartWebViewFragment.logoutAndClose();
    }

    /**
     * Whether the fragment requests onboarding to be hidden, or not.
     *
     * Default is false.
     *
     * @return true if onboarding should be hidden, false otherwise.
     */
    public boolean shouldSuppressOnboarding() {
        return false;
    }

    public boolean shouldObserveRefreshBroadcast() {
        return true;
    }

    public List<String> getBroadcastActionsToReceive() {
        // Null means no extra broadcast actions beyond the refresh broadcast.
        return null;
    }

    public boolean shouldOverrideAllowedPageLoad(MyChartWebViewFragment myChartWebViewFragment, Uri url, boolean isDeveloperMode) {
        // Used only for its side effect: the workflow hooks run on allowed page loads. The false
        // return leaves loading to the fragment. For example, "...?moworkflow=complete" calls
        // onWorkflowComplete, which does nothing by default.
        checkWorkflowStep(myChartWebViewFragment, url);
        return false;
    }

    public boolean shouldAllowNavigation(Uri url) {
        // By default, no URL is given extra permission to navigate.
        return false;
    }

    public boolean shouldOverrideHttpErrorWithStatusCode() {
        return false;
    }

    @Override
    public boolean supportsH2GLaunchContext() { return true; }

    public Bundle getArgs() {
        // Never returns null, so callers can put values without checking first.
        if (_args == null) {
            _args = new Bundle();
        }

        return _args;
    }

    public void setArgs(Bundle args) {
        _args = args;
    }

    public void setSearchBarInputValue(String inputValue) {
    }

    private boolean deepLinkRequestsClose(DeepLink deepLink) {
        // Parses the request's URL string and asks fromUrl for the step; only "completeandclose",
        // in any case, returns true.
        return MyChartWebWorkflowStep.fromUrl(Uri.parse(deepLink.getUrl())) == MyChartWebWorkflowStep.COMPLETE_AND_CLOSE;
    }

    private void checkWorkflowStep(MyChartWebViewFragment myChartWebViewFragment, Uri url) {
        MyChartWebWorkflowStep step = MyChartWebWorkflowStep.fromUrl(url);

        // COMPLETE only notifies, while COMPLETE_AND_CLOSE by default logs out and closes the
        // fragment.
        switch (step) {
            case COMPLETE:
                onWorkflowComplete(myChartWebViewFragment);
                break;
            case COMPLETE_AND_CLOSE:
                onWorkflowCompleteAndClose(myChartWebViewFragment);
                break;
            case NONE:
                break;
        }
    }
}

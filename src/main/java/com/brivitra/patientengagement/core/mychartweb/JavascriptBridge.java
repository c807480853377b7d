package com.brivitra.patientengagement.core.mychartweb;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONTokener;

import java.lang.ref.WeakReference;

/**
 * The two-way link between a MyChart page and the screen that shows it. The page calls the
 * methods marked {@link JavascriptInterface} (as window.Android) to tell the screen what it needs;
 * the screen asks the page about its state (unsaved changes, a save, leaving) through the page's
 * WP.Events functions and gets the answers in callbacks on the main thread.
 */
public class JavascriptBridge {

    /**
     * What a page may ask of the screen that shows it.
     */
    public interface JavascriptBridgeListener {
        void resetIdleTimer();

        void setSearchBarInputValue(String value);

        void setWebViewStateChanged(String action);

        void setWebViewTitle(String title);

        void focusSearchBarInput();

        void onJavascriptRequestsClose();

        void disableCloseButton();

        void reenableCloseButton();

        void onEpicPxMobileIntegrationReady();
    }

    private final WeakReference<Activity> _activity;
    private final WeakReference<WebView> _webView;
    private final JavascriptBridgeListener _listener;

    public JavascriptBridge(Activity activity, WebView webView, JavascriptBridgeListener listener) {
        _activity = new WeakReference<>(activity);
        _webView = new WeakReference<>(webView);
        _listener = listener;
    }

    // region calls from the page (on the web view's bridge thread; handed to the main thread)

    @JavascriptInterface
    public void resetIdleTimer() {
        onMainThread(_listener::resetIdleTimer);
    }

    @JavascriptInterface
    public void setSearchBarInputValue(String value) {
        onMainThread(() -> _listener.setSearchBarInputValue(value));
    }

    @JavascriptInterface
    public void setWebViewStateChanged(String action) {
        onMainThread(() -> _listener.setWebViewStateChanged(action));
    }

    @JavascriptInterface
    public void setWebViewTitle(String title) {
        onMainThread(() -> _listener.setWebViewTitle(title));
    }

    @JavascriptInterface
    public void focusSearchBarInput() {
        onMainThread(_listener::focusSearchBarInput);
    }

    @JavascriptInterface
    public void closeWebView() {
        onMainThread(_listener::onJavascriptRequestsClose);
    }

    @JavascriptInterface
    public void disableCloseButton() {
        onMainThread(_listener::disableCloseButton);
    }

    @JavascriptInterface
    public void reenableCloseButton() {
        onMainThread(_listener::reenableCloseButton);
    }

    @JavascriptInterface
    public void epicPxMobileIntegrationReady() {
        onMainThread(_listener::onEpicPxMobileIntegrationReady);
    }

    // endregion

    // region calls to the page

    /** The path of the page's logout page (null when it names none). */
    public void requestLogoutPath(MyChartWebViewFragment.ActionCallback<String> callback) {
        evaluate("WP.Events.getLogoutPath()", result -> callback.onActionComplete(asString(result)));
    }

    /** Tells the page that the user did something, so that its own idle timer starts again. */
    public void notifyActivity() {
        evaluate("WP.Events.notifyActivity()", null);
    }

    /** Whether the page has changes that a save would keep. */
    public void checkSaveNeeded(MyChartWebViewFragment.ActionCallback<Boolean> callback) {
        evaluate("WP.Events.isSaveNeeded()", result -> callback.onActionComplete(asBoolean(result)));
    }

    /** Whether the page has changes that leaving would lose. */
    public void checkUnsavedChanges(MyChartWebViewFragment.ActionCallback<Boolean> callback) {
        evaluate("WP.Events.hasUnsavedChanges()", result -> callback.onActionComplete(asBoolean(result)));
    }

    /** Lets the page ask the user whether to give up its changes; true when they chose to keep them. */
    public void confirmAbandon(MyChartWebViewFragment.ActionCallback<Boolean> callback) {
        evaluate("WP.Events.confirmAbandon()", result -> callback.onActionComplete(asBoolean(result)));
    }

    public void abandonChanges() {
        evaluate("WP.Events.abandonChanges()", null);
    }

    public void saveChanges() {
        evaluate("WP.Events.saveChanges()", null);
    }

    /** Saves the page's changes and leaves it once saved. */
    public void saveAndLeave() {
        evaluate("WP.Events.saveAndLeave()", null);
    }

    /** Whether the page wants to be told before it is left. */
    public void checkNavigateAwayNeeded(MyChartWebViewFragment.ActionCallback<Boolean> callback) {
        evaluate("WP.Events.isNavigateAwayNeeded()", result -> callback.onActionComplete(asBoolean(result)));
    }

    public void notifyNavigateAway() {
        evaluate("WP.Events.navigateAway()", null);
    }

    // endregion

    private void onMainThread(Runnable runnable) {
        Activity activity = _activity.get();
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(runnable);
        }
    }

    private void evaluate(String script, @Nullable MyChartWebViewFragment.ActionCallback<String> callback) {
        onMainThread(() -> {
            WebView webView = _webView.get();
            if (webView == null) {
                return;
            }
            webView.evaluateJavascript(script, result -> {
                if (callback != null) {
                    callback.onActionComplete(result);
                }
            });
        });
    }

    /** A script's answer (JSON) as a boolean: only true is true. */
    private static boolean asBoolean(@Nullable String result) {
        return "true".equals(result);
    }

    /** A script's answer (JSON) as a string: null when it is no string. */
    @Nullable
    private static String asString(@Nullable String result) {
        if (result == null) {
            return null;
        }
        try {
            Object value = new JSONTokener(result).nextValue();
            return value instanceof String ? (String) value : null;
        } catch (JSONException e) {
            return null;
        }
    }
}

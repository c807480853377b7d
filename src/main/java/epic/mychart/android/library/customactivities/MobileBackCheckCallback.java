/*
 * Second step of the back-press chain started by PopupCheckCallback. It receives the result of the
 * page's mobile-back availability script and, when the page reports support, runs the page's own
 * back handler; otherwise it asks the page whether a mobile_back event handler is bound and passes
 * the answer to MobileBackFallbackCallback.
 */
package epic.mychart.android.library.customactivities;

import android.webkit.ValueCallback;

import epic.mychart.android.library.utilities.TextUtil;

class MobileBackCheckCallback implements ValueCallback<String> {
    final PopupCheckCallback popupCallback;

    public MobileBackCheckCallback(PopupCheckCallback popupCallback) {
        this.popupCallback = popupCallback;
    }

    public void onMobileBackAvailable(String mobileBackAvailableResult) {
        // evaluateJavascript returns results JSON-encoded, so the script's string true arrives
        // with its quote marks; null, the quoted false or anything else takes the fallback.
        if (!TextUtil.isNullOrEmpty(mobileBackAvailableResult) && mobileBackAvailableResult.equals("\"true\"")) {
            popupCallback.activity.runScriptOnUi("javascript:(function(){" + popupCallback.activity.mobileBackInvokeScript + "})()");

        } else {
            // If no mobile back check fallback mobile back trigger
            popupCallback.activity.webView.evaluateJavascript(popupCallback.activity.mobileBackCheckScript, new MobileBackFallbackCallback(this));
        }
    }

    @Override
    public void onReceiveValue(String value) {
        onMobileBackAvailable(value);
    }
}

/*
 * Last step of the back-press chain. When the page has a mobile_back handler bound on window, that
 * event is triggered; otherwise back falls to goBackInWebView, which uses WebView history or the
 * workflow's previous-step button.
 */
package epic.mychart.android.library.customactivities;

import android.webkit.ValueCallback;

import epic.mychart.android.library.utilities.TextUtil;

class MobileBackFallbackCallback implements ValueCallback<String> {
    final MobileBackCheckCallback mobileBackCallback ;

    public MobileBackFallbackCallback(MobileBackCheckCallback mobileBackCallback) {
        this.mobileBackCallback = mobileBackCallback;
    }

    public void onMobileBackCheckResult(String mobileBackCheckResult) {
        // The check script returns the string true only when the handler exists, and nothing
        // otherwise, which arrives as null or the text null; both lead to the default back.
        if (!TextUtil.isNullOrEmpty(mobileBackCheckResult) && mobileBackCheckResult.equals("\"true\"")) {
            // Invoke mobile back trigger
            mobileBackCallback.popupCallback.activity.runScriptOnUi("javascript:(function(){" + mobileBackCallback.popupCallback.activity.mobileBackTriggerScript + "})()");
        } else {
            // Default back
            mobileBackCallback.popupCallback.activity.goBackInWebView();
        }
    }

    @Override
    public void onReceiveValue(String value) {
        onMobileBackCheckResult(value);
    }
}

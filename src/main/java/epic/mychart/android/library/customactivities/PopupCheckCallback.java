package epic.mychart.android.library.customactivities;

import android.webkit.ValueCallback;

import epic.mychart.android.library.utilities.TextUtil;

class PopupCheckCallback implements ValueCallback<String> {
    final JavaScriptWebViewActivity activity;
    public PopupCheckCallback(JavaScriptWebViewActivity activity) {
        this.activity = activity;
    }

    public void onPopupCountResult(String popupCountResult) {
        // evaluateJavascript returns the count as JSON, so no popup is "0". One or more popups
        // go to the popup check; none goes to the mobile back check.
        if (!TextUtil.isNullOrEmpty(popupCountResult) && !popupCountResult.equals("0")) {
            // Check popup is on top
            activity.checkChildOrgPopup();
        } else {
            // Check if mobile back is available
            activity.webView.evaluateJavascript(activity.mobileBackAvailableScript, new MobileBackCheckCallback(this));
        }
    }

    @Override
    public void onReceiveValue(String value) {
        onPopupCountResult(value);
    }
}

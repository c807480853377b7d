package com.brivitra.patientengagement.core.webview;

import android.content.Context;
import android.widget.Toast;

import com.brivitra.patientengagement.core.R;

/**
 * What the screens that host a web view tell the user about it.
 */
public final class WebViewUtil {

    private WebViewUtil() {
    }

    /**
     * Tells the user that the page stopped (its web view's renderer went away) and was closed.
     */
    public static void showWebViewCrashedToast(Context context) {
        Toast.makeText(context, R.string.wp_webview_crashed_message, Toast.LENGTH_LONG).show();
    }
}

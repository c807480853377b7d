package us.zoom.zapp.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.widget.LinearLayout;

import us.zoom.hybrid.safeweb.core.ZmSafeWebView;

public class ZappContainerLayout extends LinearLayout {

    @Nullable
    private String appId;
    @Nullable
    private ZmSafeWebView safeWebView;
    @NonNull
    private String webviewId = "";

    public ZappContainerLayout(@NonNull Context context) {
        super(context);
    }

    public ZappContainerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** Holds app appId's page webView, which the engine knows as webviewId. */
    public void bindApp(@NonNull String appId, @NonNull ZmSafeWebView webView, @NonNull String webviewId) {
        this.appId = appId;
        this.safeWebView = webView;
        this.webviewId = webviewId;
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Nullable
    public String getAppId() {
        return appId;
    }

    @Nullable
    public ZmSafeWebView getSafeWebView() {
        return safeWebView;
    }

    @NonNull
    public String getWebviewId() {
        return webviewId;
    }
}

/*
 * A LinearLayout that carries an app id, a safe web view and a web view id, each read through a
 * getter; nothing in this class assigns them after construction.
 */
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
    /**
     * Initialized at declaration, so getWebviewId never returns null, unlike getAppId and
     * getSafeWebView.
     */
    @NonNull
    private String webviewId = "";

    public ZappContainerLayout(@NonNull Context context) {
        super(context);
    }

    public ZappContainerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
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

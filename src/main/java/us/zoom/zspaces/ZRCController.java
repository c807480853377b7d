package us.zoom.zspaces;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.core.helper.Logger2;
import us.zoom.libtools.utils.StringUtils2;
import us.zoom.zspaces.view.ZRCFragment;

/**
 * The content of the rooms sheet (ZRCFragment): a web view that opens the deep link the sheet is
 * shown with. The sheet hands its lifecycle calls here.
 */
public class ZRCController {
    private static final String TAG = "ZRCController";

    @NonNull
    private final ZRCFragment fragment;
    @Nullable
    private WebView webView;
    @Nullable
    private String currentUrl;

    public ZRCController(@NonNull ZRCFragment fragment) {
        this.fragment = fragment;
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
    }

    @NonNull
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        webView = new WebView(inflater.getContext());
        root.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    public void onResume() {
        if (webView != null) {
            webView.onResume();
        }
    }

    /** Opens the link in the sheet's web view; it becomes the current url. */
    public void navigateTo(@Nullable String url) {
        if (StringUtils2.isEmptyOrNull(url) || webView == null) {
            return;
        }
        Logger2.info(TAG, "navigateTo " + url);
        currentUrl = url;
        webView.loadUrl(url);
    }

    /** With no pending link the sheet opens the page it showed last, if any. */
    public void executeBusinessForNavigate() {
        if (currentUrl != null && webView != null) {
            webView.loadUrl(currentUrl);
        }
    }

    /** Forgets the page the last action opened, before another action's link opens. */
    public void clearPending() {
        currentUrl = null;
    }

    @Nullable
    public String getCurrentUrl() {
        return currentUrl;
    }

    /** The web view while the sheet has its view; null after it is taken down. */
    @Nullable
    public WebView getSafeWebView() {
        return webView;
    }

    public void onDestroyView() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    public void onDestroy() {
        currentUrl = null;
    }
}

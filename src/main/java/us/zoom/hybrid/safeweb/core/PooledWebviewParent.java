package us.zoom.hybrid.safeweb.core;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Frame that holds a web view taken from the pool.
 */
public class PooledWebviewParent extends FrameLayout {

    @Nullable
    private WebView webView;

    public PooledWebviewParent(@NonNull Context context) {
        super(context);
    }

    public PooledWebviewParent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PooledWebviewParent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The web view this frame holds, made and added on first use. */
    @NonNull
    public WebView getSafeWebview() {
        if (webView == null) {
            webView = new WebView(getContext());
            addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return webView;
    }

    /** Ties the web view to {@code owner}: it is removed and destroyed when the owner is. */
    public void setLifecyceOwner(@NonNull LifecycleOwner owner) {
        owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner source) {
                if (webView != null) {
                    removeView(webView);
                    webView.destroy();
                    webView = null;
                }
            }
        });
    }
}

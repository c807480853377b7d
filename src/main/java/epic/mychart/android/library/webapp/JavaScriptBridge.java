package epic.mychart.android.library.webapp;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

/**
 * The object a web app page reaches as window.Android: the page's scripts answer the screen's
 * questions through it (whether an element is there, the path of a link), ask the screen to close,
 * and tell it the page's title and whether digital wallets may be used. Each answer is handed to
 * the listener the screen set for it last, on the main thread.
 */
public class JavaScriptBridge {

    /** Told the page's title. */
    public interface BridgeCallbacks {
        void onPageTitleReceived(String title);
    }

    /** Told whether the element the screen asked about is on the page. */
    public interface BridgeLoadListener {
        void onElementFound();

        void onElementNotFound();
    }

    /** Told when the page asks to close, or hands over a link's path. */
    public interface BridgeNavigationListener {
        void onCloseWindow();

        void onUriPath(String path);
    }

    /** Told whether the page may offer digital wallets. */
    public interface WalletSupportListener {
        void onWalletSupportChanged(boolean enabled);
    }

    private final WeakReference<Activity> activity;
    @Nullable
    private BridgeCallbacks bridgeCallbacks;
    @Nullable
    private BridgeLoadListener bridgeLoadListener;
    @Nullable
    private BridgeNavigationListener bridgeNavigationListener;
    @Nullable
    private WalletSupportListener walletSupportListener;
    private boolean downloadsEnabled;

    public JavaScriptBridge(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public void setBridgeCallbacks(@Nullable BridgeCallbacks bridgeCallbacks) {
        this.bridgeCallbacks = bridgeCallbacks;
    }

    public void setBridgeLoadListener(@Nullable BridgeLoadListener bridgeLoadListener) {
        this.bridgeLoadListener = bridgeLoadListener;
    }

    public void setBridgeNavigationListener(@Nullable BridgeNavigationListener bridgeNavigationListener) {
        this.bridgeNavigationListener = bridgeNavigationListener;
    }

    public void setWalletSupportListener(@Nullable WalletSupportListener walletSupportListener) {
        this.walletSupportListener = walletSupportListener;
    }

    public void setDownloadsEnabled(boolean downloadsEnabled) {
        this.downloadsEnabled = downloadsEnabled;
    }

    /** The number of matching elements (a count script's value): found when above zero. */
    @JavascriptInterface
    public void findElement(int count) {
        BridgeLoadListener listener = bridgeLoadListener;
        if (listener == null) {
            return;
        }
        onMainThread(count > 0 ? listener::onElementFound : listener::onElementNotFound);
    }

    @JavascriptInterface
    public void closeWindow() {
        BridgeNavigationListener listener = bridgeNavigationListener;
        if (listener != null) {
            onMainThread(listener::onCloseWindow);
        }
    }

    @JavascriptInterface
    public void getUriPath(String path) {
        BridgeNavigationListener listener = bridgeNavigationListener;
        if (listener != null) {
            onMainThread(() -> listener.onUriPath(path));
        }
    }

    @JavascriptInterface
    public void setPageTitle(String title) {
        BridgeCallbacks callbacks = bridgeCallbacks;
        if (callbacks != null) {
            onMainThread(() -> callbacks.onPageTitleReceived(title));
        }
    }

    @JavascriptInterface
    public void setDigitalWalletSupported(boolean enabled) {
        WalletSupportListener listener = walletSupportListener;
        if (listener != null) {
            onMainThread(() -> listener.onWalletSupportChanged(enabled));
        }
    }

    /** Whether the page may offer files for download. */
    @JavascriptInterface
    public boolean isDownloadSupported() {
        return downloadsEnabled;
    }

    private void onMainThread(Runnable runnable) {
        Activity current = activity.get();
        if (current != null && !current.isFinishing()) {
            current.runOnUiThread(runnable);
        }
    }
}

package us.zoom.unite.logic;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import us.zoom.core.helper.Logger2;
import us.zoom.hybrid.safeweb.core.ZmSafeWebView;

/**
 * The unite logic of a web page shown as a fragment: the fragment hands it its lifecycle, the page
 * view is the unite UI, and the page's web view is paused and resumed with the fragment.
 */
public abstract class UniteFragmentLogic<T extends Fragment> extends UniteBaseLogic<T> {

    private static final String TAG = "UniteFragmentLogic";

    protected UniteFragmentLogic(@NonNull T fragment, @NonNull UniteLogicConfig config) {
        super(fragment, config);
    }

    protected UniteFragmentLogic(@NonNull T fragment, @NonNull UniteLogicConfig config, @NonNull UniteUi ui) {
        super(fragment, config, ui);
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        Logger2.info(TAG, "%s onCreate", getUniteName());
    }

    @NonNull
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return mUi.onCreateView(inflater, container, savedInstanceState);
    }

    public void onResume() {
        ZmSafeWebView webView = getSafeWebViewWrapper().getWebView();
        if (webView != null) {
            webView.onResume();
        }
    }

    public void onPause() {
        ZmSafeWebView webView = getSafeWebViewWrapper().getWebView();
        if (webView != null) {
            webView.onPause();
        }
    }

    /** A hidden page's web view pauses and resumes when shown, unless the options turn that off. */
    public void onHiddenChanged(boolean hidden) {
        if (!mConfig.getOptions().isSwitchEnabled()) {
            return;
        }
        if (hidden) {
            onPause();
        } else {
            onResume();
        }
    }

    public void onDestroyView() {
        destroyWebView();
        mUi.onDestroyView();
    }

    public void onDestroy() {
        Logger2.info(TAG, "%s onDestroy", getUniteName());
    }

    /** The unite page opens no screen for a result itself; the result is only logged. */
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        Logger2.info(TAG, "%s onActivityResult requestCode=%d resultCode=%d", getUniteName(), requestCode, resultCode);
    }

    /** The unite page asks for no permission itself; the answer is only logged. */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        Logger2.info(TAG, "%s onRequestPermissionsResult requestCode=%d", getUniteName(), requestCode);
    }
}

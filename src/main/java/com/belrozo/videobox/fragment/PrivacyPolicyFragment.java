/*
 * Shows the privacy statement in a pooled web view. onCreateView inflates the layout, takes the
 * web view from its pooled parent and wires the top bar's back action to finishFragment. onResume
 * then loads the statement's address each time the page comes to the front. The webView field
 * links the two steps: it is set once the view is built, and onResume skips the load while it is
 * still null.
 */
package com.belrozo.videobox.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.util.NavigationPage;

import us.zoom.hybrid.safeweb.core.PooledWebviewParent;
import us.zoom.libtools.utils.StringUtils2;
import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.uicommon.fragment.ZMDialogFragment;
import us.zoom.videomeetings.R;

/**
 * The privacy statement page, opened as TermsOfServiceFragment is: it loads the privacy
 * statement's address (NavigationPage.getPrivacyStatementUrl) in its web view, when there is one.
 */
public class PrivacyPolicyFragment extends ZMDialogFragment {

    /**
     * Set in onCreateView and read in onResume; null before the view exists.
     */
    @Nullable
    private WebView webView;

    public static void show(@Nullable Fragment parentFragment) {
        if (parentFragment == null) {
            return;
        }
        SimpleActivity.show(parentFragment, PrivacyPolicyFragment.class.getName(), new Bundle(), 0, 3, 0);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zm_privacy_policy, container, false);
        PooledWebviewParent poolWrapper = view.findViewById(R.id.webviewPage);
        webView = poolWrapper.getSafeWebview();
        // The pooled parent gets the view's lifecycle owner, not the fragment's own, so it follows
        // this view's lifetime.
        poolWrapper.setLifecyceOwner(getViewLifecycleOwner());
        // The progress bar is hidden at once, and nothing in this class shows it again.
        view.findViewById(R.id.webLoadingProgress).setVisibility(View.GONE);
        ZMPrismDefaultTopBar topBar = view.findViewById(R.id.topBar);
        topBar.setActionListener(new ZMPrismDefaultTopBar.ActionListener() {
            @Override
            public void onBack() {
                finishFragment(true);
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The address is read again on every resume, so coming back to the page reloads it. A null
        // or empty address leaves the web view as it was.
        String url = NavigationPage.getPrivacyStatementUrl();
        if (webView != null && !StringUtils2.isEmptyOrNull(url)) {
            webView.loadUrl(url);
        }
    }
}

/*
 * Wraps a LinearLayout screen made of a ZMPrismDefaultTopBar, a ProgressBar and a
 * PooledWebviewParent. inflate creates the tree from zm_community_standards and passes its root to
 * bind. bind resolves the three children by ID, in that order, into public final fields, and
 * getRoot exposes the LinearLayout itself.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.hybrid.safeweb.core.PooledWebviewParent;
import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.videomeetings.R;

public final class ZmCommunityStandardsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ZMPrismDefaultTopBar topBar;
    public final ProgressBar webLoadingProgress;
    public final PooledWebviewParent webviewPage;

    private ZmCommunityStandardsBinding(LinearLayout rootView, ZMPrismDefaultTopBar topBar, ProgressBar webLoadingProgress, PooledWebviewParent webviewPage) {
        this.rootView = rootView;
        this.topBar = topBar;
        this.webLoadingProgress = webLoadingProgress;
        this.webviewPage = webviewPage;
    }

    /**
     * Each lookup runs only when the one before it succeeded, and missingId is set first so the
     * failure message names the first child not found. For example, a missing webLoadingProgress
     * is reported even if webviewPage is also absent, because webviewPage is then never searched.
     */
    public static ZmCommunityStandardsBinding bind(View view) {
        int missingId = R.id.topBar;
        ZMPrismDefaultTopBar topBar = (ZMPrismDefaultTopBar) ViewBindings.findChildViewById(view, R.id.topBar);
        if (topBar != null) {
            missingId = R.id.webLoadingProgress;
            ProgressBar webLoadingProgress = (ProgressBar) ViewBindings.findChildViewById(view, R.id.webLoadingProgress);
            if (webLoadingProgress != null) {
                missingId = R.id.webviewPage;
                PooledWebviewParent webviewPage = (PooledWebviewParent) ViewBindings.findChildViewById(view, R.id.webviewPage);
                if (webviewPage != null) {
                    // Each found view is cast to a fixed type, and the root is cast to
                    // LinearLayout. A view with the right ID but another type throws
                    // ClassCastException instead of the missing-view NullPointerException.
                    return new ZmCommunityStandardsBinding((LinearLayout) view, topBar, webLoadingProgress, webviewPage);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static ZmCommunityStandardsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater never attaches the root itself, so bind always receives the inflated
     * LinearLayout. addView attaches it only on request, which requires a non-null viewGroup.
     */
    public static ZmCommunityStandardsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_community_standards, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}

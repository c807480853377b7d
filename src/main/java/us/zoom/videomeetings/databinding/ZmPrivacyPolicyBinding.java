/*
 * Binds the zm_privacy_policy layout, rooted in a LinearLayout, to a ZMPrismDefaultTopBar, a
 * progress bar and a PooledWebviewParent. The inflate methods build the tree and hand its root to
 * bind. bind looks up the three children by ID in a fixed order and passes them to the private
 * constructor, which stores them in final fields. An absent view stops binding with a
 * NullPointerException that names the view's resource.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.hybrid.safeweb.core.PooledWebviewParent;
import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.videomeetings.R;

public final class ZmPrivacyPolicyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ZMPrismDefaultTopBar topBar;

    @NonNull
    public final ProgressBar webLoadingProgress;

    @NonNull
    public final PooledWebviewParent webviewPage;

    @NonNull
    public static ZmPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so no parent layout parameters apply to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters; attaching is always off here so that the
        // inflated root, not the parent, reaches bind.
        View root = inflater.inflate(R.layout.zm_privacy_policy, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private ZmPrivacyPolicyBinding(@NonNull LinearLayout rootView,
                                   @NonNull ZMPrismDefaultTopBar topBar,
                                   @NonNull ProgressBar webLoadingProgress,
                                   @NonNull PooledWebviewParent webviewPage) {
        this.rootView = rootView;
        this.topBar = topBar;
        this.webLoadingProgress = webLoadingProgress;
        this.webviewPage = webviewPage;
    }

    @NonNull
    public static ZmPrivacyPolicyBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block and is reported by its ID below.
        int id;
        missingId: {
            // The order is topBar, webLoadingProgress, webviewPage; for example, with topBar
            // present and webLoadingProgress absent, the block exits with id set to
            // R.id.webLoadingProgress and webviewPage is never looked up.
            id = R.id.topBar;
            ZMPrismDefaultTopBar topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.webLoadingProgress;
            ProgressBar webLoadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (webLoadingProgress == null) {
                break missingId;
            }

            id = R.id.webviewPage;
            PooledWebviewParent webviewPage = ViewBindings.findChildViewById(rootView, id);
            if (webviewPage == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ZmPrivacyPolicyBinding((LinearLayout) rootView, topBar, webLoadingProgress,
                    webviewPage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

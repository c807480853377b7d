/*
 * Binds the zm_privacy_disclaimer layout, rooted in a LinearLayout, to six typed views: agree and
 * cancel buttons, a title bar, a title text view, a progress bar and a PooledWebviewParent. The
 * inflate methods create the view tree and pass its root to bind. bind finds each child by ID in a
 * fixed order and builds the binding through the private constructor only once all six are found.
 * An absent view ends binding with a NullPointerException naming that view's resource, so a
 * returned binding never holds a null field.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.hybrid.safeweb.core.PooledWebviewParent;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmPrivacyDisclaimerBinding implements ViewBinding {
    /**
     * Private, and exposed only through getRoot, which returns it typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnAgree;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    @NonNull
    public final ZMDynTextSizeTextView txtTitle;

    @NonNull
    public final ProgressBar webLoadingProgress;

    @NonNull
    public final PooledWebviewParent webviewPage;

    @NonNull
    public static ZmPrivacyDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent; the caller attaches getRoot() wherever it is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmPrivacyDisclaimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters, and attaching is always off here so that
        // bind gets the inflated root and not the parent.
        View root = inflater.inflate(R.layout.zm_privacy_disclaimer, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must be non-null or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private ZmPrivacyDisclaimerBinding(@NonNull LinearLayout rootView, @NonNull Button btnAgree,
                                       @NonNull Button btnCancel, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
                                       @NonNull ZMDynTextSizeTextView txtTitle,
                                       @NonNull ProgressBar webLoadingProgress,
                                       @NonNull PooledWebviewParent webviewPage) {
        this.rootView = rootView;
        this.btnAgree = btnAgree;
        this.btnCancel = btnCancel;
        this.panelTitleBar = panelTitleBar;
        this.txtTitle = txtTitle;
        this.webLoadingProgress = webLoadingProgress;
        this.webviewPage = webviewPage;
    }

    @NonNull
    public static ZmPrivacyDisclaimerBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block and is reported by its ID below.
        int id;
        missingId: {
            // The order is btnAgree, btnCancel, panelTitleBar, txtTitle, webLoadingProgress,
            // webviewPage, and the first absent view stops the lookups that follow it.
            id = R.id.btnAgree;
            Button btnAgree = ViewBindings.findChildViewById(rootView, id);
            if (btnAgree == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.panelTitleBar;
            // The generic lookup returns the view as the declared type, so a view of another class
            // under this ID fails with ClassCastException at this assignment.
            ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (panelTitleBar == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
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

            // The layout's root must be a LinearLayout for this cast to succeed.
            return new ZmPrivacyDisclaimerBinding((LinearLayout) rootView, btnAgree, btnCancel,
                    panelTitleBar, txtTitle, webLoadingProgress, webviewPage);
        }
        // Example: if the first five views are found but webviewPage is not, id holds
        // R.id.webviewPage and the message ends with that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

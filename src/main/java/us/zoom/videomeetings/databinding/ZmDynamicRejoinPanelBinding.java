/*
 * Binds the zm_dynamic_rejoin_panel layout: a ProgressBar and two ZMCommonTextView fields under a
 * ConstraintLayout root, which is exposed both as getRoot() and as dynamicRejoinPanel. Either
 * inflate overload passes the new root to bind. bind casts the root, then looks up the three
 * children in turn, and builds the holder only when all of them are found.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmDynamicRejoinPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout dynamicRejoinPanel;
    @NonNull
    public final ProgressBar progressBar3;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ZMCommonTextView txtRejoinMsgMessage;
    @NonNull
    public final ZMCommonTextView txtRejoinMsgTitle;

    private ZmDynamicRejoinPanelBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout dynamicRejoinPanel, @NonNull ProgressBar progressBar3,
            @NonNull ZMCommonTextView txtRejoinMsgMessage,
            @NonNull ZMCommonTextView txtRejoinMsgTitle) {
        this.rootView = rootView;
        this.dynamicRejoinPanel = dynamicRejoinPanel;
        this.progressBar3 = progressBar3;
        this.txtRejoinMsgMessage = txtRejoinMsgMessage;
        this.txtRejoinMsgTitle = txtRejoinMsgTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmDynamicRejoinPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the caller must add getRoot() to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmDynamicRejoinPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout params without adding it,
        // so the return value stays the panel root. attachToParent with a null parent throws in
        // addView.
        View root = inflater.inflate(R.layout.zm_dynamic_rejoin_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmDynamicRejoinPanelBinding bind(@NonNull View rootView) {
        // id holds the view id looked up last, reported if that view is missing
        int id;
        // The lookup order progressBar3, txtRejoinMsgMessage, txtRejoinMsgTitle decides which id
        // the error names when several are missing.
        missingId: {
            ConstraintLayout dynamicRejoinPanel = (ConstraintLayout) rootView;

            id = R.id.progressBar3;
            ProgressBar progressBar3 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar3 == null) {
                break missingId;
            }

            id = R.id.txtRejoinMsgMessage;
            ZMCommonTextView txtRejoinMsgMessage = ViewBindings.findChildViewById(rootView, id);
            if (txtRejoinMsgMessage == null) {
                break missingId;
            }

            id = R.id.txtRejoinMsgTitle;
            ZMCommonTextView txtRejoinMsgTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtRejoinMsgTitle == null) {
                break missingId;
            }

            return new ZmDynamicRejoinPanelBinding((ConstraintLayout) rootView,
                    dynamicRejoinPanel, progressBar3, txtRejoinMsgMessage, txtRejoinMsgTitle);
        }
        // Example: only txtRejoinMsgTitle is missing, so the first two lookups succeed and id is
        // R.id.txtRejoinMsgTitle at the break. getResourceName turns it into the
        // package:id/txtRejoinMsgTitle form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

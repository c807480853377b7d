/*
 * Binds the zm_dynamic_idp_verify_panel layout: an OK Button, a close ImageView and a
 * ZMCommonTextView under a FrameLayout root. The root is reachable both as getRoot() and as
 * dynamicIdpVerify. Inflating goes through bind, which finds each child once by id and throws a
 * NullPointerException naming the first id it cannot find.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmDynamicIdpVerifyPanelBinding implements ViewBinding {
    @NonNull
    public final Button btnOK;
    @NonNull
    public final FrameLayout dynamicIdpVerify;
    @NonNull
    public final ImageView idpBtnClose;
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final ZMCommonTextView txtInfo;

    private ZmDynamicIdpVerifyPanelBinding(@NonNull FrameLayout rootView, @NonNull Button btnOK,
            @NonNull FrameLayout dynamicIdpVerify, @NonNull ImageView idpBtnClose,
            @NonNull ZMCommonTextView txtInfo) {
        this.rootView = rootView;
        this.btnOK = btnOK;
        this.dynamicIdpVerify = dynamicIdpVerify;
        this.idpBtnClose = idpBtnClose;
        this.txtInfo = txtInfo;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmDynamicIdpVerifyPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmDynamicIdpVerifyPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the returned view is the FrameLayout that bind expects. The
        // parent only lends layout params, and attachToParent with a null parent fails in addView.
        View root = inflater.inflate(R.layout.zm_dynamic_idp_verify_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmDynamicIdpVerifyPanelBinding bind(@NonNull View rootView) {
        // id holds the view id looked up last, reported if that view is missing
        int id;
        // Lookups run btnOK, then idpBtnClose, then txtInfo. If both buttons are missing, only
        // btnOK is reported, since the block exits on the first null.
        missingId: {
            id = R.id.btnOK;
            Button btnOK = ViewBindings.findChildViewById(rootView, id);
            if (btnOK == null) {
                break missingId;
            }

            // The cast comes before the remaining lookups, so a root that is not a FrameLayout
            // throws ClassCastException even when idpBtnClose and txtInfo exist.
            FrameLayout dynamicIdpVerify = (FrameLayout) rootView;

            id = R.id.idpBtnClose;
            ImageView idpBtnClose = ViewBindings.findChildViewById(rootView, id);
            if (idpBtnClose == null) {
                break missingId;
            }

            id = R.id.txtInfo;
            // A view with this id whose class is not ZMCommonTextView fails with
            // ClassCastException at this assignment, not with the missing-view message.
            ZMCommonTextView txtInfo = ViewBindings.findChildViewById(rootView, id);
            if (txtInfo == null) {
                break missingId;
            }

            return new ZmDynamicIdpVerifyPanelBinding((FrameLayout) rootView, btnOK,
                    dynamicIdpVerify, idpBtnClose, txtInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

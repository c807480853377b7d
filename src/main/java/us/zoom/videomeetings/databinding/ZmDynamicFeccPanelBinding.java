/*
 * Holds typed references to the views of the zm_dynamic_fecc_panel layout: four ImageView buttons,
 * a ZMPieView and a ConstraintLayout root. Both inflate overloads end in bind, which looks up each
 * child once by id and stores it in a final field. If any child is missing, bind throws a
 * NullPointerException that names that id, so a holder is never built with only some of its views.
 * The root is exposed both by getRoot() and as dynamicFecc.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMPieView;

import us.zoom.videomeetings.R;

public final class ZmDynamicFeccPanelBinding implements ViewBinding {
    @NonNull
    public final ImageView btnClose;
    @NonNull
    public final ImageView btnSwitch;
    @NonNull
    public final ImageView btnZoomIn;
    @NonNull
    public final ImageView btnZoomOut;
    /**
     * Same object as rootView, because bind casts the root itself instead of looking up a child.
     */
    @NonNull
    public final ConstraintLayout dynamicFecc;
    @NonNull
    public final ZMPieView pieView;
    @NonNull
    private final ConstraintLayout rootView;

    private ZmDynamicFeccPanelBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnClose,
            @NonNull ImageView btnSwitch, @NonNull ImageView btnZoomIn, @NonNull ImageView btnZoomOut,
            @NonNull ConstraintLayout dynamicFecc, @NonNull ZMPieView pieView) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnSwitch = btnSwitch;
        this.btnZoomIn = btnZoomIn;
        this.btnZoomOut = btnZoomOut;
        this.dynamicFecc = dynamicFecc;
        this.pieView = pieView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmDynamicFeccPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no layout params from a container and is not attached, so
        // the caller must add getRoot() somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmDynamicFeccPanelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout's own root, which bind
        // needs; parent only supplies layout params. Passing attachToParent true with a null
        // parent throws in addView.
        View root = inflater.inflate(R.layout.zm_dynamic_fecc_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmDynamicFeccPanelBinding bind(@NonNull View rootView) {
        // id holds the view id looked up last, reported if that view is missing
        int id;
        // Each step sets id before it searches, so a break leaves id at the first missing view;
        // when several views are missing, only the first in this order is reported.
        missingId: {
            id = R.id.btnClose;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btnSwitch;
            ImageView btnSwitch = ViewBindings.findChildViewById(rootView, id);
            if (btnSwitch == null) {
                break missingId;
            }

            id = R.id.btnZoomIn;
            ImageView btnZoomIn = ViewBindings.findChildViewById(rootView, id);
            if (btnZoomIn == null) {
                break missingId;
            }

            id = R.id.btnZoomOut;
            ImageView btnZoomOut = ViewBindings.findChildViewById(rootView, id);
            if (btnZoomOut == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout throws ClassCastException here, not the
            // missing-view message.
            ConstraintLayout dynamicFecc = (ConstraintLayout) rootView;

            id = R.id.pieView;
            ZMPieView pieView = ViewBindings.findChildViewById(rootView, id);
            if (pieView == null) {
                break missingId;
            }

            return new ZmDynamicFeccPanelBinding((ConstraintLayout) rootView, btnClose, btnSwitch,
                    btnZoomIn, btnZoomOut, dynamicFecc, pieView);
        }
        // Example: btnClose is found and btnSwitch is absent, so id is R.id.btnSwitch at the break
        // and the message ends in its resource name, of the form package:id/btnSwitch.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives callers typed access to each view of the shared-line call item layout, so no caller has to
 * repeat id lookups. Both inflate overloads inflate the layout resource and pass its root to bind.
 * bind looks up each required child by id in a fixed order. Once every child is found, bind hands
 * them and the root to the private constructor. If any child is absent, it stops at the first gap
 * and throws a NullPointerException that names that id. Otherwise the caller gets one object whose
 * final fields stay fixed to that single view tree.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.baseview.ZMPrismView;
import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.image.ZMPrismImageView;
import us.zoom.prism.layout.ZMPrismConstraintLayout;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

/**
 * Every field is final and is assigned once by the constructor, so a binding always refers to the
 * tree it was built from; a newly inflated item needs a new binding.
 */
public final class ZmSharedLineCallItemBinding implements ViewBinding {
    @NonNull
    public final ZMPrismView bottomDivider;

    @NonNull
    public final Button btnAccept;

    @NonNull
    public final Button btnHangUp;

    /**
     * This is a constraint-layout Group helper, not a drawn widget, but bind still requires it to
     * be present under its id like every other field.
     */
    @NonNull
    public final Group groupMonitors;

    @NonNull
    public final ZMPrismButton ivAction1;

    @NonNull
    public final ZMPrismButton ivAction2;

    @NonNull
    public final ZMPrismImageView ivCallLocked;

    @NonNull
    public final ZMPrismButton ivCallOnJoin;

    @NonNull
    public final ZMPrismButton ivCallStatus;

    @NonNull
    public final ZMPrismButton ivCallStatus2;

    @NonNull
    public final ZMPrismImageView ivE2ee;

    @NonNull
    public final ZMPrismButton ivMoreOptions;

    /**
     * This is kept private and is exposed only through getRoot, which returns it with its concrete
     * layout type.
     */
    @NonNull
    private final ZMPrismConstraintLayout rootView;

    /**
     * bind sets this to the root itself, cast to the layout type, so it is the same object that
     * getRoot returns, not a separate child.
     */
    @NonNull
    public final ZMPrismConstraintLayout layoutLine;

    @NonNull
    public final ZMPrismView lineVerticalDivider;

    @NonNull
    public final Barrier rightActions;

    @NonNull
    public final ZMPrismTextView tvCalleeUserName;

    @NonNull
    public final ZMPrismTextView tvCallerUserName;

    @NonNull
    public final ZMPrismTextView tvDivider;

    @NonNull
    public final ZMPrismTextView tvDividerMonitor;

    /**
     * Typed as a Chronometer despite the tv prefix, so callers can use the Chronometer API on it.
     */
    @NonNull
    public final Chronometer tvDuration;

    @NonNull
    public final ZMPrismTextView tvMonitors;

    @NonNull
    public static ZmSharedLineCallItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has nothing to build layout params from, so the layout_
        // attributes on the XML root are dropped; use the three-argument form when a parent is
        // known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmSharedLineCallItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can give the root matching layout params;
        // attachToRoot is false so that inflate returns the item root rather than the parent.
        View root = inflater.inflate(R.layout.zm_shared_line_call_item, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because addView is called on
            // it directly.
            parent.addView(root);
        }

        // Attaching happens before bind, so the root is already in parent when bind checks for the
        // required children.
        return bind(root);
    }

    @Override
    @NonNull
    public ZMPrismConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The constructor is private, so bind is the only way to create a binding, and each instance
     * it returns has passed every id check.
     */
    private ZmSharedLineCallItemBinding(
        @NonNull ZMPrismConstraintLayout rootView,
        @NonNull ZMPrismView bottomDivider, @NonNull Button btnAccept, @NonNull Button btnHangUp, @NonNull Group groupMonitors,
        @NonNull ZMPrismButton ivAction1, @NonNull ZMPrismButton ivAction2, @NonNull ZMPrismImageView ivCallLocked,
        @NonNull ZMPrismButton ivCallOnJoin, @NonNull ZMPrismButton ivCallStatus, @NonNull ZMPrismButton ivCallStatus2,
        @NonNull ZMPrismImageView ivE2ee, @NonNull ZMPrismButton ivMoreOptions,
        @NonNull ZMPrismConstraintLayout layoutLine, @NonNull ZMPrismView lineVerticalDivider,
        @NonNull Barrier rightActions, @NonNull ZMPrismTextView tvCalleeUserName, @NonNull ZMPrismTextView tvCallerUserName,
        @NonNull ZMPrismTextView tvDivider, @NonNull ZMPrismTextView tvDividerMonitor, @NonNull Chronometer tvDuration,
        @NonNull ZMPrismTextView tvMonitors
    ) {
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
        this.btnAccept = btnAccept;
        this.btnHangUp = btnHangUp;
        this.groupMonitors = groupMonitors;
        this.ivAction1 = ivAction1;
        this.ivAction2 = ivAction2;
        this.ivCallLocked = ivCallLocked;
        this.ivCallOnJoin = ivCallOnJoin;
        this.ivCallStatus = ivCallStatus;
        this.ivCallStatus2 = ivCallStatus2;
        this.ivE2ee = ivE2ee;
        this.ivMoreOptions = ivMoreOptions;
        this.layoutLine = layoutLine;
        this.lineVerticalDivider = lineVerticalDivider;
        this.rightActions = rightActions;
        this.tvCalleeUserName = tvCalleeUserName;
        this.tvCallerUserName = tvCallerUserName;
        this.tvDivider = tvDivider;
        this.tvDividerMonitor = tvDividerMonitor;
        this.tvDuration = tvDuration;
        this.tvMonitors = tvMonitors;
    }

    @NonNull
    public static ZmSharedLineCallItemBinding bind(@NonNull View rootView) {
        // id holds whichever id was requested last, and it is read after the labeled block to name
        // the view that was not found.
        int id;
        // A break out of this block skips the return and falls through to the throw below; the
        // block is left normally only by returning.
        missingId: {
            // Each id is stored before its lookup, so a break reports the first missing view in
            // this order; for example, if btn_accept and tv_monitors are both absent, only
            // btn_accept is named.
            id = R.id.bottom_divider;
            // findChildViewById returns null when nothing matches; a match of the wrong class
            // fails with a ClassCastException at this assignment, not with the missing-view error.
            ZMPrismView bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            id = R.id.btn_accept;
            Button btnAccept = ViewBindings.findChildViewById(rootView, id);
            if (btnAccept == null) {
                break missingId;
            }

            id = R.id.btn_hang_up;
            Button btnHangUp = ViewBindings.findChildViewById(rootView, id);
            if (btnHangUp == null) {
                break missingId;
            }

            id = R.id.group_monitors;
            Group groupMonitors = ViewBindings.findChildViewById(rootView, id);
            if (groupMonitors == null) {
                break missingId;
            }

            id = R.id.iv_action1;
            ZMPrismButton ivAction1 = ViewBindings.findChildViewById(rootView, id);
            if (ivAction1 == null) {
                break missingId;
            }

            id = R.id.iv_action2;
            ZMPrismButton ivAction2 = ViewBindings.findChildViewById(rootView, id);
            if (ivAction2 == null) {
                break missingId;
            }

            id = R.id.iv_call_locked;
            ZMPrismImageView ivCallLocked = ViewBindings.findChildViewById(rootView, id);
            if (ivCallLocked == null) {
                break missingId;
            }

            id = R.id.iv_call_on_join;
            ZMPrismButton ivCallOnJoin = ViewBindings.findChildViewById(rootView, id);
            if (ivCallOnJoin == null) {
                break missingId;
            }

            id = R.id.iv_call_status;
            ZMPrismButton ivCallStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivCallStatus == null) {
                break missingId;
            }

            id = R.id.iv_call_status_2;
            ZMPrismButton ivCallStatus2 = ViewBindings.findChildViewById(rootView, id);
            if (ivCallStatus2 == null) {
                break missingId;
            }

            id = R.id.iv_e2ee;
            ZMPrismImageView ivE2ee = ViewBindings.findChildViewById(rootView, id);
            if (ivE2ee == null) {
                break missingId;
            }

            id = R.id.iv_more_options;
            ZMPrismButton ivMoreOptions = ViewBindings.findChildViewById(rootView, id);
            if (ivMoreOptions == null) {
                break missingId;
            }

            // No lookup is done here and id is left unchanged; the cast throws ClassCastException,
            // before the later lookups, if the root is not a ZMPrismConstraintLayout.
            ZMPrismConstraintLayout layoutLine = (ZMPrismConstraintLayout) rootView;

            id = R.id.line_vertical_divider;
            ZMPrismView lineVerticalDivider = ViewBindings.findChildViewById(rootView, id);
            if (lineVerticalDivider == null) {
                break missingId;
            }

            id = R.id.rightActions;
            Barrier rightActions = ViewBindings.findChildViewById(rootView, id);
            if (rightActions == null) {
                break missingId;
            }

            id = R.id.tv_callee_user_name;
            ZMPrismTextView tvCalleeUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvCalleeUserName == null) {
                break missingId;
            }

            id = R.id.tv_caller_user_name;
            ZMPrismTextView tvCallerUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvCallerUserName == null) {
                break missingId;
            }

            id = R.id.tv_divider;
            ZMPrismTextView tvDivider = ViewBindings.findChildViewById(rootView, id);
            if (tvDivider == null) {
                break missingId;
            }

            id = R.id.tv_divider_monitor;
            ZMPrismTextView tvDividerMonitor = ViewBindings.findChildViewById(rootView, id);
            if (tvDividerMonitor == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            Chronometer tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tv_monitors;
            ZMPrismTextView tvMonitors = ViewBindings.findChildViewById(rootView, id);
            if (tvMonitors == null) {
                break missingId;
            }

            // rootView is cast again here, so the root field and layoutLine end up holding the
            // same reference.
            return new ZmSharedLineCallItemBinding((ZMPrismConstraintLayout) rootView, bottomDivider,
                btnAccept, btnHangUp, groupMonitors, ivAction1, ivAction2, ivCallLocked, ivCallOnJoin,
                ivCallStatus, ivCallStatus2, ivE2ee, ivMoreOptions, layoutLine, lineVerticalDivider,
                rightActions, tvCalleeUserName, tvCallerUserName, tvDivider, tvDividerMonitor,
                tvDuration, tvMonitors);
        }
        // getResourceName gives the package:type/entry form of the id; an id unknown to these
        // resources makes it throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

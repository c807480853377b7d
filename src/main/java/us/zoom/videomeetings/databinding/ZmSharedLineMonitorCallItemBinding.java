/*
 * Gives typed access to the views of the shared-line monitor call item layout. Either inflate
 * overload inflates the layout and passes its root to bind. bind resolves each required child by
 * id in declaration order. layoutLine is filled with the root itself rather than looked up. If
 * every child is found, bind builds the binding through the private constructor. Otherwise it
 * throws a NullPointerException naming the first id it could not find. The fields are final, so
 * one binding always describes one inflated tree.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.baseview.ZMPrismView;
import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.layout.ZMPrismConstraintLayout;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

public final class ZmSharedLineMonitorCallItemBinding implements ViewBinding {
    @NonNull
    public final ZMPrismView bottomDivider;

    @NonNull
    public final ZMPrismButton ivAction1;

    @NonNull
    public final ZMPrismButton ivAction2;

    @NonNull
    public final ZMPrismButton ivMoreOptions;

    @NonNull
    private final ZMPrismConstraintLayout rootView;

    /**
     * This is the root cast to its layout type, so it is the same object returned by getRoot.
     */
    @NonNull
    public final ZMPrismConstraintLayout layoutLine;

    @NonNull
    public final ZMPrismView lineVerticalDivider;

    @NonNull
    public final ZMPrismTextView tvCalleeUserName;

    @NonNull
    public final ZMPrismTextView tvCallerUserName;

    @NonNull
    public final ZMPrismTextView tvDivider;

    /**
     * Typed as a Chronometer, not a text view, so callers can use the Chronometer API on it.
     */
    @NonNull
    public final Chronometer tvDuration;

    @NonNull
    public static ZmSharedLineMonitorCallItemBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the layout_ attributes on the XML root are not turned into layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmSharedLineMonitorCallItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attachToRoot is false so that inflate
        // returns the item root, and the manual addView below needs a non-null parent.
        View root = inflater.inflate(R.layout.zm_shared_line_monitor_call_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    @NonNull
    public ZMPrismConstraintLayout getRoot() {
        return rootView;
    }

    private ZmSharedLineMonitorCallItemBinding(@NonNull ZMPrismConstraintLayout rootView,
        @NonNull ZMPrismView bottomDivider, @NonNull ZMPrismButton ivAction1,
        @NonNull ZMPrismButton ivAction2, @NonNull ZMPrismButton ivMoreOptions,
        @NonNull ZMPrismConstraintLayout layoutLine, @NonNull ZMPrismView lineVerticalDivider,
        @NonNull ZMPrismTextView tvCalleeUserName, @NonNull ZMPrismTextView tvCallerUserName,
        @NonNull ZMPrismTextView tvDivider, @NonNull Chronometer tvDuration) {
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
        this.ivAction1 = ivAction1;
        this.ivAction2 = ivAction2;
        this.ivMoreOptions = ivMoreOptions;
        this.layoutLine = layoutLine;
        this.lineVerticalDivider = lineVerticalDivider;
        this.tvCalleeUserName = tvCalleeUserName;
        this.tvCallerUserName = tvCallerUserName;
        this.tvDivider = tvDivider;
        this.tvDuration = tvDuration;
    }

    @NonNull
    public static ZmSharedLineMonitorCallItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is updated before each lookup, so on a break the id still names the view that was
            // missing; for example, an absent iv_action2 is reported even if tv_duration is also
            // absent.
            id = R.id.bottom_divider;
            // findChildViewById returns null when no matching view is found; a view of another
            // class fails with a ClassCastException here instead.
            ZMPrismView bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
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

            id = R.id.iv_more_options;
            ZMPrismButton ivMoreOptions = ViewBindings.findChildViewById(rootView, id);
            if (ivMoreOptions == null) {
                break missingId;
            }

            // No id is set and no lookup is made; if the root is not a ZMPrismConstraintLayout,
            // this cast throws before the remaining lookups run.
            ZMPrismConstraintLayout layoutLine = (ZMPrismConstraintLayout) rootView;

            id = R.id.line_vertical_divider;
            ZMPrismView lineVerticalDivider = ViewBindings.findChildViewById(rootView, id);
            if (lineVerticalDivider == null) {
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

            id = R.id.tv_duration;
            Chronometer tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            // This is reached only when every lookup succeeded, and rootView and layoutLine are
            // passed as the same reference.
            return new ZmSharedLineMonitorCallItemBinding((ZMPrismConstraintLayout) rootView,
                bottomDivider, ivAction1, ivAction2, ivMoreOptions, layoutLine, lineVerticalDivider,
                tvCalleeUserName, tvCallerUserName, tvDivider, tvDuration);
        }
        // Reached only by a break; getResourceName turns the last assigned id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

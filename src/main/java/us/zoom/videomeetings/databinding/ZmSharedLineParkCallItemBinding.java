/*
 * Gives typed access to the views of the shared-line park call item, whose root is a plain
 * ConstraintLayout. The inflate overloads inflate the layout and pass its root to bind. bind looks
 * up each required child by id, takes layoutLine from the root itself, and then builds the binding
 * through the private constructor. A missing child stops bind with a NullPointerException naming
 * that id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.baseview.ZMPrismView;
import us.zoom.prism.image.ZMPrismImageView;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

public final class ZmSharedLineParkCallItemBinding implements ViewBinding {
    @NonNull
    public final ZMPrismView bottomDivider;

    /**
     * Declared as an ImageView, not a Button; btnPickup below has the same type.
     */
    @NonNull
    public final ImageView btnPark;

    @NonNull
    public final ImageView btnPickup;

    @NonNull
    public final ZMPrismImageView imgStatus;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the same object as the root, because bind assigns the cast root to it.
     */
    @NonNull
    public final ConstraintLayout layoutLine;

    @NonNull
    public final ZMPrismTextView textParkPosition;

    @NonNull
    public final ZMPrismTextView tvDivider;

    @NonNull
    public final Chronometer tvDuration;

    @NonNull
    public final ZMPrismTextView tvParkedStatus;

    @NonNull
    public static ZmSharedLineParkCallItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent drops the root's layout_ attributes, since no layout params can be
        // made for it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmSharedLineParkCallItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the item root is returned; the addView below needs parent
        // to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.zm_shared_line_park_call_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ZmSharedLineParkCallItemBinding(@NonNull ConstraintLayout rootView,
        @NonNull ZMPrismView bottomDivider, @NonNull ImageView btnPark,
        @NonNull ImageView btnPickup, @NonNull ZMPrismImageView imgStatus,
        @NonNull ConstraintLayout layoutLine, @NonNull ZMPrismTextView textParkPosition,
        @NonNull ZMPrismTextView tvDivider, @NonNull Chronometer tvDuration,
        @NonNull ZMPrismTextView tvParkedStatus) {
        this.rootView = rootView;
        this.bottomDivider = bottomDivider;
        this.btnPark = btnPark;
        this.btnPickup = btnPickup;
        this.imgStatus = imgStatus;
        this.layoutLine = layoutLine;
        this.textParkPosition = textParkPosition;
        this.tvDivider = tvDivider;
        this.tvDuration = tvDuration;
        this.tvParkedStatus = tvParkedStatus;
    }

    @NonNull
    public static ZmSharedLineParkCallItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.bottom_divider;
            ZMPrismView bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            // These ids use camelCase while others use snake_case; each is stored in id before its
            // lookup, so a failed lookup is reported under its exact resource name.
            id = R.id.btnPark;
            ImageView btnPark = ViewBindings.findChildViewById(rootView, id);
            if (btnPark == null) {
                break missingId;
            }

            id = R.id.btnPickup;
            ImageView btnPickup = ViewBindings.findChildViewById(rootView, id);
            if (btnPickup == null) {
                break missingId;
            }

            id = R.id.imgStatus;
            ZMPrismImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
            if (imgStatus == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException
            // before textParkPosition is looked up.
            ConstraintLayout layoutLine = (ConstraintLayout) rootView;

            id = R.id.textParkPosition;
            ZMPrismTextView textParkPosition = ViewBindings.findChildViewById(rootView, id);
            if (textParkPosition == null) {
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

            id = R.id.tv_parked_status;
            ZMPrismTextView tvParkedStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvParkedStatus == null) {
                break missingId;
            }

            // All required children were found, and the root is passed both as the root and as
            // layoutLine.
            return new ZmSharedLineParkCallItemBinding((ConstraintLayout) rootView, bottomDivider,
                btnPark, btnPickup, imgStatus, layoutLine, textParkPosition, tvDivider, tvDuration,
                tvParkedStatus);
        }
        // Only reached by a break; the message carries the package:type/entry name of the first id
        // in lookup order that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds a coach mark layout to seven child views: a badge, a Flow helper for the buttons, a
 * container, message and title texts, and primary and secondary buttons. Building one goes through
 * inflate or bind. inflate places the layout's views directly inside the given parent and binds
 * that parent. bind resolves every child by id under the root it is given. Callers then reach the
 * views through the public final fields, and getRoot returns the view that bind received.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.badge.ZMPrismTextBadgeImageView;
import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.layout.ZMPrismLinearLayout;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

/**
 * Instances can only be built by bind, which sets every field to a non-null view, so callers may
 * use the fields without null checks.
 */
public final class ZmPrismCoachMarkLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ZMPrismTextBadgeImageView badge;

    @NonNull
    public final Flow buttonFlow;

    @NonNull
    public final ZMPrismLinearLayout coachMarkContainer;

    @NonNull
    public final ZMPrismTextView message;

    @NonNull
    public final ZMPrismButton primaryButton;

    @NonNull
    public final ZMPrismButton secondaryButton;

    @NonNull
    public final ZMPrismTextView title;

    private ZmPrismCoachMarkLayoutBinding(@NonNull View rootView,
            @NonNull ZMPrismTextBadgeImageView badge, @NonNull Flow buttonFlow,
            @NonNull ZMPrismLinearLayout coachMarkContainer, @NonNull ZMPrismTextView message,
            @NonNull ZMPrismButton primaryButton, @NonNull ZMPrismButton secondaryButton,
            @NonNull ZMPrismTextView title) {
        this.rootView = rootView;
        this.badge = badge;
        this.buttonFlow = buttonFlow;
        this.coachMarkContainer = coachMarkContainer;
        this.message = message;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ZmPrismCoachMarkLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent cannot work here, because the inflated views need a parent to attach to
        // and the parent also serves as the binding's root; it is refused before inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The return value is ignored because attaching to a non-null parent returns that parent,
        // and bind is run on it.
        inflater.inflate(R.layout.zm_prism_coach_mark_layout, parent);
        return bind(parent);
    }

    @NonNull
    public static ZmPrismCoachMarkLayoutBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        // Each step stores the id before it searches, so when a search fails and breaks out of the
        // block, id names exactly the view that was missing.
        missingId: {
            id = R.id.badge;
            ZMPrismTextBadgeImageView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = R.id.button_flow;
            Flow buttonFlow = ViewBindings.findChildViewById(rootView, id);
            if (buttonFlow == null) {
                break missingId;
            }

            id = R.id.coach_mark_container;
            ZMPrismLinearLayout coachMarkContainer = ViewBindings.findChildViewById(rootView, id);
            if (coachMarkContainer == null) {
                break missingId;
            }

            id = R.id.message;
            ZMPrismTextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            // If badge through message are all found but no primary_button exists, the block is
            // left with id set to R.id.primary_button, and secondary_button and title are never
            // searched.
            id = R.id.primary_button;
            ZMPrismButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.secondary_button;
            ZMPrismButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.title;
            ZMPrismTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded, so no constructor argument is null.
            return new ZmPrismCoachMarkLayoutBinding(rootView, badge, buttonFlow, coachMarkContainer,
                    message, primaryButton, secondaryButton, title);
        }
        // The numeric id is turned into its resource name so that the exception message is
        // readable. It is thrown as a NullPointerException because a required view came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

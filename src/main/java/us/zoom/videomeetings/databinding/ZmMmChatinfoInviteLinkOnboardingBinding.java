/*
 * Wraps the invite-link onboarding layout in an immutable holder with typed references to its
 * description text, "new" badge text and tail image. Both inflate overloads load the layout
 * resource and pass the root view to bind. bind looks up each required child by ID and hands the
 * results to the private constructor. The root constraint layout fills two fields, rootView and
 * inviteLinkOnboardingLayout, and any absent child makes bind throw instead of returning a partial
 * binding.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.image.ZMPrismImageView;
import us.zoom.prism.layout.ZMPrismConstraintLayout;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

public final class ZmMmChatinfoInviteLinkOnboardingBinding implements ViewBinding {

    @NonNull
    public final ZMPrismTextView descriptionTextView;

    @NonNull
    private final ZMPrismConstraintLayout rootView;

    /**
     * Always the same object as rootView, because bind passes the root view for both constructor
     * arguments, so a change made through either field reaches the one view.
     */
    @NonNull
    public final ZMPrismConstraintLayout inviteLinkOnboardingLayout;

    @NonNull
    public final ZMPrismTextView newBadgeTextView;

    @NonNull
    public final ZMPrismImageView tailImageView;

    @NonNull
    public static ZmMmChatinfoInviteLinkOnboardingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses no parent and no attachment, so the root has no parent-derived layout params until
        // the caller adds it to a container.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmMmChatinfoInviteLinkOnboardingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed only so the root's layout params can be resolved against it;
        // attachment is handled separately below, so bind always gets the layout root rather than
        // the parent.
        View view = layoutInflater.inflate(R.layout.zm_mm_chatinfo_invite_link_onboarding, viewGroup, false);
        if (z) {
            // When z is true the view becomes the last child of viewGroup, so a caller asking for
            // attachment must supply a non-null parent.
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ZMPrismConstraintLayout getRoot() {
        return this.rootView;
    }

    private ZmMmChatinfoInviteLinkOnboardingBinding(@NonNull ZMPrismConstraintLayout rootView, @NonNull ZMPrismTextView descriptionTextView, @NonNull ZMPrismConstraintLayout inviteLinkOnboardingLayout, @NonNull ZMPrismTextView newBadgeTextView, @NonNull ZMPrismImageView tailImageView) {
        this.rootView = rootView;
        this.descriptionTextView = descriptionTextView;
        this.inviteLinkOnboardingLayout = inviteLinkOnboardingLayout;
        this.newBadgeTextView = newBadgeTextView;
        this.tailImageView = tailImageView;
    }

    @NonNull
    public static ZmMmChatinfoInviteLinkOnboardingBinding bind(@NonNull View view) {
        int id;
        // Lookups run in a fixed order: description, then new badge, then tail image. The first
        // null decides which ID is reported, so if both the badge and the tail are absent, only
        // new_badge_text_view is named.
        ZMPrismTextView descriptionTextView = (ZMPrismTextView) ViewBindings.findChildViewById(view, R.id.description_text_view);
        if (descriptionTextView != null) {
            // This cast requires the layout root to be this constraint layout type; any other root
            // fails here with ClassCastException before the remaining lookups run.
            ZMPrismConstraintLayout inviteLinkOnboardingLayout = (ZMPrismConstraintLayout) view;
            ZMPrismTextView newBadgeTextView = (ZMPrismTextView) ViewBindings.findChildViewById(view, R.id.new_badge_text_view);
            if (newBadgeTextView != null) {
                ZMPrismImageView tailImageView = (ZMPrismImageView) ViewBindings.findChildViewById(view, R.id.tail_image_view);
                if (tailImageView != null) {
                    return new ZmMmChatinfoInviteLinkOnboardingBinding(inviteLinkOnboardingLayout, descriptionTextView, inviteLinkOnboardingLayout, newBadgeTextView, tailImageView);
                }
                id = R.id.tail_image_view;
            } else {
                id = R.id.new_badge_text_view;
            }
        } else {
            id = R.id.description_text_view;
        }
        // Resolves the integer ID to its full resource name for the message; with only the tail
        // image missing, the name ends in id/tail_image_view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

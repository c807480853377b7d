/*
 * Gives typed access to a button, an image view and two text views inside a
 * ZMPrismConstraintLayout root. inflate builds the layout and passes its root to bind. bind
 * resolves actionButton, alertIcon, subtitle and title by ID in that order and calls the private
 * constructor only once all four are found. A missing child raises a NullPointerException naming
 * the first absent ID, and the holder keeps references without setting any content.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.image.ZMPrismImageView;
import us.zoom.prism.layout.ZMPrismConstraintLayout;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

public final class ZmItemEncryptDataAlertPromptItemBinding implements ViewBinding {

    @NonNull
    public final ZMPrismButton actionButton;

    @NonNull
    public final ZMPrismImageView alertIcon;

    /**
     * Returned by getRoot with its narrow type, so callers need no cast.
     */
    @NonNull
    private final ZMPrismConstraintLayout rootView;

    @NonNull
    public final ZMPrismTextView subtitle;

    @NonNull
    public final ZMPrismTextView title;

    @NonNull
    public static ZmItemEncryptDataAlertPromptItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with no parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmItemEncryptDataAlertPromptItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false; attaching is left to the check below.
        View root = layoutInflater.inflate(R.layout.zm_item_encrypt_data_alert_prompt_item, viewGroup, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, which requires a non-null viewGroup.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ZMPrismConstraintLayout getRoot() {
        return this.rootView;
    }

    private ZmItemEncryptDataAlertPromptItemBinding(@NonNull ZMPrismConstraintLayout rootView, @NonNull ZMPrismButton actionButton, @NonNull ZMPrismImageView alertIcon, @NonNull ZMPrismTextView subtitle, @NonNull ZMPrismTextView title) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.alertIcon = alertIcon;
        this.subtitle = subtitle;
        this.title = title;
    }

    @NonNull
    public static ZmItemEncryptDataAlertPromptItemBinding bind(@NonNull View view) {
        // id is updated before each lookup. For example, if subtitle is missing, id holds
        // subtitle's ID when control falls to the throw, and the message shows its resource name.
        int id = R.id.actionButton;
        ZMPrismButton actionButton = (ZMPrismButton) ViewBindings.findChildViewById(view, id);
        if (actionButton != null) {
            id = R.id.alertIcon;
            ZMPrismImageView alertIcon = (ZMPrismImageView) ViewBindings.findChildViewById(view, id);
            if (alertIcon != null) {
                id = R.id.subtitle;
                ZMPrismTextView subtitle = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
                if (subtitle != null) {
                    id = R.id.title;
                    ZMPrismTextView title = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
                    if (title != null) {
                        // Casting the root here means bind rejects views that are not
                        // ZMPrismConstraintLayout.
                        return new ZmItemEncryptDataAlertPromptItemBinding((ZMPrismConstraintLayout) view, actionButton, alertIcon, subtitle, title);
                    }
                }
            }
        }
        // getResourceName turns the int ID into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

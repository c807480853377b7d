/*
 * Gives typed handles to the two required children of the zm_prism_action_sheet_list_item_layout
 * layout: the action text and the leading icon. inflate builds the tree and passes it to bind,
 * which checks both views and throws at the first one missing. The instance keeps final references
 * to them and to a ZMPrismLinearLayout root.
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
import us.zoom.prism.layout.ZMPrismLinearLayout;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

public final class ZmPrismActionSheetListItemLayoutBinding implements ViewBinding {
    @NonNull
    private final ZMPrismLinearLayout rootView;
    @NonNull
    public final ZMPrismTextView action;
    @NonNull
    public final ZMPrismImageView leadingIcon;

    private ZmPrismActionSheetListItemLayoutBinding(@NonNull ZMPrismLinearLayout rootView,
            @NonNull ZMPrismTextView action, @NonNull ZMPrismImageView leadingIcon) {
        this.rootView = rootView;
        this.action = action;
        this.leadingIcon = leadingIcon;
    }

    @Override
    @NonNull
    public ZMPrismLinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent, so the root's layout attributes are not applied against a
     * container.
     */
    @NonNull
    public static ZmPrismActionSheetListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it.
     */
    @NonNull
    public static ZmPrismActionSheetListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_prism_action_sheet_list_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * action is checked before leadingIcon. If both are absent, only action is named, because the
     * block exits at the first null.
     */
    @NonNull
    public static ZmPrismActionSheetListItemLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that could not be found.
        int id;
        missingId: {
            id = R.id.action;
            ZMPrismTextView action = ViewBindings.findChildViewById(rootView, id);
            if (action == null) {
                break missingId;
            }

            id = R.id.leadingIcon;
            ZMPrismImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
            if (leadingIcon == null) {
                break missingId;
            }

            // Reached only when both views exist. The cast requires the root to be a
            // ZMPrismLinearLayout.
            return new ZmPrismActionSheetListItemLayoutBinding((ZMPrismLinearLayout) rootView,
                    action, leadingIcon);
        }
        // Converts the id left by the break into its resource name, so the message shows which
        // view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

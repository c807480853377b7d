/*
 * Wraps an inflated layout whose root is a ConstraintLayout and exposes two divider views, a Group
 * and a text view as final fields. inflate creates the tree and calls bind. bind resolves the four
 * children by resource ID in a fixed order, and only then builds the holder through the private
 * constructor. A missing child stops binding with a NullPointerException that names the resource
 * of the first absent ID.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmItemConferenceBargeMenuNodeTitleBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final View dividerTop;

    /**
     * Typed as a ConstraintLayout Group; bind casts the view it finds, so a different view type
     * under that ID fails with ClassCastException.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final ZMCommonTextView tvTitle;

    @NonNull
    public static ZmItemConferenceBargeMenuNodeTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with no parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmItemConferenceBargeMenuNodeTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here; the optional parent only affects the layout params
        // the root receives.
        View root = layoutInflater.inflate(R.layout.zm_item_conference_barge_menu_node_title, viewGroup, false);
        if (attachToParent) {
            // Requires a non-null viewGroup when attachToParent is true.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ZmItemConferenceBargeMenuNodeTitleBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerBottom, @NonNull View dividerTop, @NonNull Group group, @NonNull ZMCommonTextView tvTitle) {
        this.rootView = rootView;
        this.dividerBottom = dividerBottom;
        this.dividerTop = dividerTop;
        this.group = group;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ZmItemConferenceBargeMenuNodeTitleBinding bind(@NonNull View view) {
        // The lookup order decides which ID is reported. divider_bottom is checked first, so if
        // both dividers are missing the error names divider_bottom.
        int id = R.id.divider_bottom;
        View dividerBottom = ViewBindings.findChildViewById(view, id);
        if (dividerBottom != null) {
            id = R.id.divider_top;
            View dividerTop = ViewBindings.findChildViewById(view, id);
            if (dividerTop != null) {
                id = R.id.group;
                Group group = (Group) ViewBindings.findChildViewById(view, id);
                if (group != null) {
                    id = R.id.tvTitle;
                    ZMCommonTextView tvTitle = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                    if (tvTitle != null) {
                        // The root is cast only after all children are found, so a root that is
                        // not a ConstraintLayout fails here with ClassCastException rather than
                        // with a missing-ID error.
                        return new ZmItemConferenceBargeMenuNodeTitleBinding((ConstraintLayout) view, dividerBottom, dividerTop, group, tvTitle);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

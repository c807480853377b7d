/*
 * Binds a LinearLayout root to its divider, selection image and title text view, exposing them as
 * final fields. inflate builds the tree and calls bind. bind resolves the three children by ID in
 * sequence and builds the holder only if every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first ID not found.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmItemDataRegionBinding implements ViewBinding {

    /**
     * Held as a plain View, so bind applies no cast to it and any view type under that ID is
     * accepted.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView imgSelected;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ZMCommonTextView txtTitle;

    @NonNull
    public static ZmItemDataRegionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmItemDataRegionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false whatever attachToParent is; the parent only lends layout params.
        View root = layoutInflater.inflate(R.layout.zm_item_data_region, viewGroup, false);
        if (attachToParent) {
            // Throws if attachToParent is true and viewGroup is null.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmItemDataRegionBinding(@NonNull LinearLayout rootView, @NonNull View divider, @NonNull ImageView imgSelected, @NonNull ZMCommonTextView txtTitle) {
        this.rootView = rootView;
        this.divider = divider;
        this.imgSelected = imgSelected;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static ZmItemDataRegionBinding bind(@NonNull View view) {
        // Checked in the order divider, imgSelected, txtTitle. For example, with divider present
        // and imgSelected missing, id holds imgSelected's ID when the throw runs.
        int id = R.id.divider;
        View divider = ViewBindings.findChildViewById(view, id);
        if (divider != null) {
            id = R.id.imgSelected;
            ImageView imgSelected = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imgSelected != null) {
                id = R.id.txtTitle;
                ZMCommonTextView txtTitle = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                if (txtTitle != null) {
                    // The root must be a LinearLayout for this cast.
                    return new ZmItemDataRegionBinding((LinearLayout) view, divider, imgSelected, txtTitle);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

/*
 * Binds five required children of the layout zm_classification_label_item to final fields beside
 * its LinearLayout root: a divider, a selection image and three text views. inflate produces the
 * tree and delegates to bind. bind resolves the children in a fixed order and stops at the first
 * one it cannot find, reporting that view's resource name in a NullPointerException.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmClassificationLabelItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed only as View, so the layout may use any view class under this id; bind applies no
     * narrower cast to it.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView imgSelected;

    @NonNull
    public final TextView txtLevelDesc;

    @NonNull
    public final TextView txtLevelTag;

    @NonNull
    public final TextView txtLevelTitle;

    private ZmClassificationLabelItemBinding(@NonNull LinearLayout rootView,
            @NonNull View divider, @NonNull ImageView imgSelected, @NonNull TextView txtLevelDesc,
            @NonNull TextView txtLevelTag, @NonNull TextView txtLevelTitle) {
        this.rootView = rootView;
        this.divider = divider;
        this.imgSelected = imgSelected;
        this.txtLevelDesc = txtLevelDesc;
        this.txtLevelTag = txtLevelTag;
        this.txtLevelTitle = txtLevelTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZmClassificationLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmClassificationLabelItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_classification_label_item, parent, false);
        // Adding to the parent happens before bind, so when bind throws, the root stays attached
        // to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmClassificationLabelItemBinding bind(@NonNull View rootView) {
        // Each failed lookup breaks out with the id of the missing view.
        int id;
        missingId: {
            // Lookups run divider, image, then the three text views. If several are absent, only
            // the first in this order is reported.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.img_selected;
            ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
            if (imgSelected == null) {
                break missingId;
            }

            id = R.id.txt_level_desc;
            TextView txtLevelDesc = ViewBindings.findChildViewById(rootView, id);
            if (txtLevelDesc == null) {
                break missingId;
            }

            id = R.id.txt_level_tag;
            TextView txtLevelTag = ViewBindings.findChildViewById(rootView, id);
            if (txtLevelTag == null) {
                break missingId;
            }

            id = R.id.txt_level_title;
            TextView txtLevelTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtLevelTitle == null) {
                break missingId;
            }

            // Each argument is non-null at this point, because every null result has already
            // broken out of the block.
            return new ZmClassificationLabelItemBinding((LinearLayout) rootView, divider,
                    imgSelected, txtLevelDesc, txtLevelTag, txtLevelTitle);
        }
        // Runs only after a break, with id still set to the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

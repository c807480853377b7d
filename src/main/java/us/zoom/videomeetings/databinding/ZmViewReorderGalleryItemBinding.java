/*
 * Holds typed references to a gallery-reorder row, which is a ConstraintLayout root with an avatar
 * ImageView and a name text view. bind resolves the avatar first and the name second. It builds
 * the holder only when both exist and otherwise throws with the missing id's resource name.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmViewReorderGalleryItemBinding implements ViewBinding {
    public final ImageView imgAvatar;

    private final ConstraintLayout rootView;

    public final ZMCommonTextView txtName;

    public static ZmViewReorderGalleryItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmViewReorderGalleryItemBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean z) {
        // The view is attached manually only when z is true. Calling with z true therefore
        // requires a non-null viewGroup for the addView call.
        View inflate = layoutInflater.inflate(R.layout.zm_view_reorder_gallery_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ZmViewReorderGalleryItemBinding(ConstraintLayout rootView2, ImageView imgAvatar2,
            ZMCommonTextView txtName2) {
        this.rootView = rootView2;
        this.imgAvatar = imgAvatar2;
        this.txtName = txtName2;
    }

    public static ZmViewReorderGalleryItemBinding bind(View view) {
        int id = R.id.imgAvatar;
        ImageView imgAvatar2 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imgAvatar2 != null) {
            ZMCommonTextView txtName2 = (ZMCommonTextView) ViewBindings.findChildViewById(view, R.id.txtName);
            if (txtName2 != null) {
                // Both lookups succeeded, so the holder captures the root cast to ConstraintLayout
                // together with the two children.
                return new ZmViewReorderGalleryItemBinding((ConstraintLayout) view, imgAvatar2, txtName2);
            }
            // Reached when imgAvatar was found but txtName was not.
            id = R.id.txtName;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

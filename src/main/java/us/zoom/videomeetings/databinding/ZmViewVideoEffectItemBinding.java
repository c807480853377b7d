/*
 * Holds typed references to a video-effect item layout under a ConstraintLayout root: a delete
 * button, a shapeable image, a name label with its icon, and a progress bar. The inflate overloads
 * feed the inflated root to bind. bind checks the five children in a fixed order and throws for
 * the first absent one, so every public field of a constructed holder is non-null.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmViewVideoEffectItemBinding implements ViewBinding {
    public final ImageView btnDelete;

    public final ShapeableImageView image;

    public final ZMCommonTextView name;

    public final ImageView nameIcon;

    private final ConstraintLayout rootView;

    public final ProgressBar progressBar;

    public static ZmViewVideoEffectItemBinding inflate(LayoutInflater layoutInflater) {
        // Passes a null parent and false, so the view is neither attached nor given container
        // layout params.
        return inflate(layoutInflater, null, false);
    }

    public static ZmViewVideoEffectItemBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.zm_view_video_effect_item, viewGroup, false);
        // Adding after inflation, instead of letting the inflater attach, keeps bind working on
        // the inflated root rather than on the parent.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ZmViewVideoEffectItemBinding(ConstraintLayout rootView2, ImageView btnDelete2,
            ShapeableImageView image2, ZMCommonTextView name2, ImageView nameIcon2,
            ProgressBar progressBar2) {
        this.rootView = rootView2;
        this.btnDelete = btnDelete2;
        this.image = image2;
        this.name = name2;
        this.nameIcon = nameIcon2;
        this.progressBar = progressBar2;
    }

    public static ZmViewVideoEffectItemBinding bind(View view) {
        int id = R.id.btnDelete;
        ImageView btnDelete2 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (btnDelete2 != null) {
            // The image is cast to ShapeableImageView, so a view with this id but another type
            // makes the cast throw ClassCastException instead of the missing-view error.
            ShapeableImageView image2 = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.image);
            if (image2 != null) {
                ZMCommonTextView name2 = (ZMCommonTextView) ViewBindings.findChildViewById(view, R.id.name);
                if (name2 != null) {
                    ImageView nameIcon2 = (ImageView) ViewBindings.findChildViewById(view, R.id.nameIcon);
                    if (nameIcon2 != null) {
                        ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
                        if (progressBar2 != null) {
                            return new ZmViewVideoEffectItemBinding((ConstraintLayout) view, btnDelete2, image2, name2,
                                    nameIcon2, progressBar2);
                        }
                        // Only the progress bar failed here; the first four children resolved, so
                        // the message names progressBar.
                        id = R.id.progressBar;
                    } else {
                        id = R.id.nameIcon;
                    }
                } else {
                    id = R.id.name;
                }
            } else {
                id = R.id.image;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

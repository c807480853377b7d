/*
 * Holds typed references to the five child views of a video-effect list item under a
 * ConstraintLayout root: a delete button, a rounded image, a name label with an icon, and a
 * progress bar. Inflation optionally attaches the root to a parent and then delegates to bind.
 * bind resolves the children one after another and stops at the first gap. The fields are final
 * and set once, so callers read them directly instead of repeating findViewById lookups.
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

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.roundedview.RoundedImageView;

public final class ZmViewPbxVideoEffectItemBinding implements ViewBinding {
    public final ImageView btnDelete;

    public final RoundedImageView image;

    public final ZMCommonTextView name;

    public final ImageView nameIcon;

    private final ConstraintLayout rootView;

    public final ProgressBar progressBar;

    public static ZmViewPbxVideoEffectItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmViewPbxVideoEffectItemBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean z) {
        // Inflated with attachToRoot false even when z is true, so the parent only provides layout
        // params and the view is added explicitly right after.
        View inflate = layoutInflater.inflate(R.layout.zm_view_pbx_video_effect_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ZmViewPbxVideoEffectItemBinding(ConstraintLayout rootView2, ImageView btnDelete2,
            RoundedImageView image2, ZMCommonTextView name2, ImageView nameIcon2,
            ProgressBar progressBar2) {
        this.rootView = rootView2;
        this.btnDelete = btnDelete2;
        this.image = image2;
        this.name = name2;
        this.nameIcon = nameIcon2;
        this.progressBar = progressBar2;
    }

    public static ZmViewPbxVideoEffectItemBinding bind(View view) {
        // id starts as the first lookup's id and is overwritten in each else branch, so at the
        // throw it holds the first child that came back null.
        int id = R.id.btnDelete;
        ImageView btnDelete2 = (ImageView) ViewBindings.findChildViewById(view, id);
        if (btnDelete2 != null) {
            RoundedImageView image2 = (RoundedImageView) ViewBindings.findChildViewById(view, R.id.image);
            if (image2 != null) {
                ZMCommonTextView name2 = (ZMCommonTextView) ViewBindings.findChildViewById(view, R.id.name);
                if (name2 != null) {
                    ImageView nameIcon2 = (ImageView) ViewBindings.findChildViewById(view, R.id.nameIcon);
                    if (nameIcon2 != null) {
                        ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
                        if (progressBar2 != null) {
                            return new ZmViewPbxVideoEffectItemBinding((ConstraintLayout) view, btnDelete2, image2, name2,
                                    nameIcon2, progressBar2);
                        }
                        id = R.id.progressBar;
                    } else {
                        id = R.id.nameIcon;
                    }
                } else {
                    id = R.id.name;
                }
            } else {
                // For example, if btnDelete resolves but image does not, control lands here and
                // the exception names image without looking up name, nameIcon or progressBar.
                id = R.id.image;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

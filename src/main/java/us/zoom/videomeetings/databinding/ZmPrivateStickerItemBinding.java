/*
 * Binds the zm_private_sticker_item layout, rooted in a LinearLayout, to its progress bar and
 * sticker image view. Both inflate methods end in bind, which checks for the two children by ID,
 * casts the root and stores all three in final fields through the private constructor. If either
 * child is absent, bind throws instead of returning a binding.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmPrivateStickerItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ImageView stickerImage;

    @NonNull
    public static ZmPrivateStickerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, leaving the caller to place getRoot() in a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmPrivateStickerItemBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always off at this call, even when attachToParent is true, so that bind
        // receives the item's own root while the parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.zm_private_sticker_item, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private ZmPrivateStickerItemBinding(@NonNull LinearLayout rootView,
                                        @NonNull ProgressBar progressBar,
                                        @NonNull ImageView stickerImage) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.stickerImage = stickerImage;
    }

    @NonNull
    public static ZmPrivateStickerItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block and is reported by its ID below.
        int id;
        missingId: {
            // progressBar is looked up before stickerImage, so it is the one reported when both
            // are absent.
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.stickerImage;
            ImageView stickerImage = ViewBindings.findChildViewById(rootView, id);
            if (stickerImage == null) {
                break missingId;
            }

            // The layout's root must be a LinearLayout for this cast; another root class throws
            // ClassCastException.
            return new ZmPrivateStickerItemBinding((LinearLayout) rootView, progressBar, stickerImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

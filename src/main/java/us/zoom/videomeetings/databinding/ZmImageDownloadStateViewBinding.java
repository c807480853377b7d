/*
 * Binds a layout that is inflated straight into a caller-given parent and so has no root of its
 * own: the binding's root is the parent passed to inflate, or whatever view is given to bind. The
 * layout holds an error icon, a rounded image and a progress bar, all required. inflate adds the
 * layout's content to the parent and then calls bind on that parent, which finds the three
 * children by ID and throws if any is absent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.roundedview.RoundedImageView;

public final class ZmImageDownloadStateViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ImageView error;
    @NonNull
    public final RoundedImageView image;
    @NonNull
    public final ProgressBar progress;

    private ZmImageDownloadStateViewBinding(@NonNull View view, @NonNull ImageView imageView, @NonNull RoundedImageView roundedImageView, @NonNull ProgressBar progressBar) {
        this.rootView = view;
        this.error = imageView;
        this.image = roundedImageView;
        this.progress = progressBar;
    }

    @NonNull
    public static ZmImageDownloadStateViewBinding bind(@NonNull View view) {
        // Lookups run error, image, progress; id holds the current one so the exception names the
        // first that is missing.
        int id = R.id.error;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.image;
            RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(view, id);
            if (roundedImageView != null) {
                id = R.id.progress;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
                if (progressBar != null) {
                    // view is kept as the root unchanged, with no cast, because it is the parent
                    // container and not a view from this layout.
                    return new ZmImageDownloadStateViewBinding(view, imageView, roundedImageView, progressBar);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ZmImageDownloadStateViewBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // A parent is required because the content is inflated into it; null fails here with the
        // message "parent".
        if (viewGroup != null) {
            // With a non-null root and no attach flag, inflate attaches the layout's content to
            // viewGroup, so the children are then found by searching under viewGroup.
            layoutInflater.inflate(R.layout.zm_image_download_state_view, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // Returns the parent view the content was inflated into, not a view defined by the layout.
        return this.rootView;
    }
}

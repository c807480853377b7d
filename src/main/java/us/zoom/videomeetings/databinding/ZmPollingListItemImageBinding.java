/*
 * Wraps the single-image polling row: inflate builds the layout and hands it to bind, which
 * requires one ImageView with ID image under a LinearLayout root.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmPollingListItemImageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public static ZmPollingListItemImageBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent and no attaching, so the root receives no parent layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmPollingListItemImageBinding inflate(@NonNull LayoutInflater layoutInflater,
            ViewGroup root, boolean attachToRoot) {
        // Attaching is deferred to addView below; root must be non-null when attachToRoot is true.
        View view = layoutInflater.inflate(R.layout.zm_polling_list_item_image, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmPollingListItemImageBinding(@NonNull LinearLayout linearLayout,
            @NonNull ImageView imageView) {
        this.rootView = linearLayout;
        this.image = imageView;
    }

    @NonNull
    public static ZmPollingListItemImageBinding bind(@NonNull View view) {
        int id = R.id.image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            // The root is cast only once the image is found, so a non-LinearLayout root gives
            // ClassCastException.
            return new ZmPollingListItemImageBinding((LinearLayout) view, imageView);
        }
        // Reached only when the image lookup returns null; the message names that ID.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

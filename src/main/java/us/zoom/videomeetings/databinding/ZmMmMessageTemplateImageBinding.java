/*
 * Binds the template image layout, a LinearLayout root with one ImageView found under the img id.
 * inflate creates the tree, and bind checks that single child. If it is absent, bind throws a
 * NullPointerException carrying its resource name.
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

import us.zoom.videomeetings.R;

public final class ZmMmMessageTemplateImageBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * The only child reference. It is set once and is non-null after bind succeeds.
     */
    @NonNull
    public final ImageView img;

    @NonNull
    public static ZmMmMessageTemplateImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmMmMessageTemplateImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params. Attaching is the separate step below.
        View root = inflater.inflate(R.layout.zm_mm_message_template_image, parent, false);
        // parent must be non-null when true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private ZmMmMessageTemplateImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView img) {
        this.rootView = rootView;
        this.img = img;
    }

    @NonNull
    public static ZmMmMessageTemplateImageBinding bind(@NonNull View rootView) {
        // A single lookup, so no labeled block is needed.
        int id = R.id.img;
        ImageView img = ViewBindings.findChildViewById(rootView, id);
        if (img == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root must be a LinearLayout for this cast.
        return new ZmMmMessageTemplateImageBinding((LinearLayout) rootView, img
        );
    }
}

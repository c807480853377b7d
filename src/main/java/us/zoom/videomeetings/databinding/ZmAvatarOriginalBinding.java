/*
 * Gives typed access to an ImageView placed as a child under a LinearLayout root. Unlike
 * ZmAvatarBinding, where the root is the image, here bind must find the image by id among the
 * root's descendants before constructing the binding.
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

public final class ZmAvatarOriginalBinding implements ViewBinding {

    /**
     * Found by id under the root, so it is a different object from rootView.
     */
    @NonNull
    public final ImageView imgAvator;

    @NonNull
    private final LinearLayout rootView;

    /**
     * Inflates with no parent, so root layout parameters are not resolved against a container.
     */
    @NonNull
    public static ZmAvatarOriginalBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmAvatarOriginalBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.zm_avatar_original, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmAvatarOriginalBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgAvator) {
        this.rootView = rootView;
        this.imgAvator = imgAvator;
    }

    @NonNull
    public static ZmAvatarOriginalBinding bind(@NonNull View rootView) {
        // Only one lookup is made, so a failure message can name only this id.
        int id = R.id.imgAvator;
        ImageView imgAvator = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imgAvator != null) {
            // The root cast runs after the child is found; a root of another type throws
            // ClassCastException here.
            return new ZmAvatarOriginalBinding((LinearLayout) rootView, imgAvator);
        }
        // Reached only when the image was not found among the root's descendants.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

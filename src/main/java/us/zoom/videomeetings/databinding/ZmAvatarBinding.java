/*
 * Binds a layout whose root is itself the only bound view, an ImageView, so bind makes no child
 * lookups and only checks and casts the root.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;

public final class ZmAvatarBinding implements ViewBinding {

    /**
     * Same instance as rootView, so getRoot and imgAvator are interchangeable.
     */
    @NonNull
    public final ImageView imgAvator;

    @NonNull
    private final ImageView rootView;

    /**
     * Inflates with no parent, leaving the root's layout parameters unresolved against any
     * container.
     */
    @NonNull
    public static ZmAvatarBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmAvatarBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.zm_avatar, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ImageView getRoot() {
        return this.rootView;
    }

    private ZmAvatarBinding(@NonNull ImageView rootView, @NonNull ImageView imgAvator) {
        this.rootView = rootView;
        this.imgAvator = imgAvator;
    }

    @NonNull
    public static ZmAvatarBinding bind(@NonNull View rootView) {
        // Casting null succeeds in Java, so this check is what keeps null out of both fields; a
        // non-null root of another type fails with ClassCastException at the cast instead.
        if (rootView != null) {
            // The root view is the avatar image itself
            ImageView imageView = (ImageView) rootView;
            return new ZmAvatarBinding(imageView, imageView);
        }
        throw new NullPointerException("rootView");
    }
}

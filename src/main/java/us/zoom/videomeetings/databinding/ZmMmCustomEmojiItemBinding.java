/*
 * Binds a layout whose root view is itself the emoji image, so no child lookups are needed.
 * inflate builds the view from the layout resource, and bind casts that root to ImageView and
 * stores it in both the root and the image field.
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

public final class ZmMmCustomEmojiItemBinding implements ViewBinding {

    @NonNull
    private final ImageView rootView;

    @NonNull
    public final ImageView image;

    private ZmMmCustomEmojiItemBinding(@NonNull ImageView rootView, @NonNull ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ZmMmCustomEmojiItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmMmCustomEmojiItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_mm_custom_emoji_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmMmCustomEmojiItemBinding bind(@NonNull View rootView) {
        // The explicit check turns a null argument into a NullPointerException naming the
        // parameter, before the cast is reached.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // image and rootView are the same view; a root that is not an ImageView throws
        // ClassCastException here.
        ImageView image = (ImageView) rootView;

        return new ZmMmCustomEmojiItemBinding((ImageView) rootView, image);
    }
}

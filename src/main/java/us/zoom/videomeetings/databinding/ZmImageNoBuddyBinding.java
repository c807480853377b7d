/*
 * Wraps a layout that consists of one ImageView and has no children to find. The inflate methods
 * inflate it and pass the root to bind, which only checks it for null and casts it to ImageView.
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

public final class ZmImageNoBuddyBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public static ZmImageNoBuddyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent means the view is neither attached nor given parent layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmImageNoBuddyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the ImageView itself; addView attaches it
        // when asked.
        View inflate = layoutInflater.inflate(R.layout.zm_image_no_buddy, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public ImageView getRoot() {
        return this.rootView;
    }

    private ZmImageNoBuddyBinding(@NonNull ImageView imageView) {
        this.rootView = imageView;
    }

    @NonNull
    public static ZmImageNoBuddyBinding bind(@NonNull View view) {
        // A null view throws with the message "rootView"; any non-null view that is not an
        // ImageView fails the cast.
        if (view != null) {
            return new ZmImageNoBuddyBinding((ImageView) view);
        }
        throw new NullPointerException("rootView");
    }
}

/*
 * Wraps a layout made of one ImageView, with no children to find. The inflate methods inflate it
 * and pass its root to bind, which only checks it for null and casts it to ImageView.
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

public final class ZmImageNoMeetingBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    @NonNull
    public static ZmImageNoMeetingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent means the view is neither attached nor given parent layout params.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmImageNoMeetingBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the ImageView itself; addView attaches it
        // only when attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.zm_image_no_meeting, viewGroup, false);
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

    private ZmImageNoMeetingBinding(@NonNull ImageView imageView) {
        this.rootView = imageView;
    }

    @NonNull
    public static ZmImageNoMeetingBinding bind(@NonNull View view) {
        // A null view throws with the message "rootView"; a non-null view that is not an ImageView
        // fails the cast.
        if (view != null) {
            return new ZmImageNoMeetingBinding((ImageView) view);
        }
        throw new NullPointerException("rootView");
    }
}

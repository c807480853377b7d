/*
 * Wraps a layout whose root is itself a single TextView, so the holder is just that text view with
 * no child fields.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;

public final class ZmVideoTipItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public static ZmVideoTipItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmVideoTipItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_video_tip_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    private ZmVideoTipItemBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ZmVideoTipItemBinding bind(@NonNull View rootView) {
        // This null check stands in for the child lookups that make other bindings fail on a bad
        // root. Without it, casting null would succeed and yield a holder with a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the inflated or supplied root is not a TextView.
        return new ZmVideoTipItemBinding((TextView) rootView);
    }
}

/*
 * Binds a layout consisting of a single TextView root, with no child fields. inflate inflates it
 * and bind casts the root. getRoot() is therefore the only way to reach the view.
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

public final class ZmDefaultEmptyViewBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    @NonNull
    public static ZmDefaultEmptyViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it after
     * inflation.
     */
    @NonNull
    public static ZmDefaultEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_default_empty_view, parent, false);

        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    @Override
    public TextView getRoot() {
        return rootView;
    }

    private ZmDefaultEmptyViewBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    /**
     * A null rootView throws NullPointerException with the message "rootView". Any view that is
     * not a TextView fails the cast with ClassCastException.
     */
    @NonNull
    public static ZmDefaultEmptyViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ZmDefaultEmptyViewBinding((TextView) rootView);
    }
}

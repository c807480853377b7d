/*
 * Binds the verify-code item layout to a typed holder. That layout's root is a single TextView.
 * Both inflate overloads end in bind. bind casts the root and stores that one view as both
 * rootView and code.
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

public final class ZmItemVerifyCodeBinding implements ViewBinding {

    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView code;

    @NonNull
    public static ZmItemVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmItemVerifyCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added afterwards, so the returned view is the item
        // root rather than the parent. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.zm_item_verify_code, parent, false);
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

    private ZmItemVerifyCodeBinding(@NonNull TextView rootView, @NonNull TextView code) {
        this.rootView = rootView;
        this.code = code;
    }

    @NonNull
    public static ZmItemVerifyCodeBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a TextView fails this cast with ClassCastException. code is then the
        // very same object as rootView.
        TextView textView = (TextView) rootView;
        TextView code = textView;

        return new ZmItemVerifyCodeBinding((TextView) rootView, code);
    }
}

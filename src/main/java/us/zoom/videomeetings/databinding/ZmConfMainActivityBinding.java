/*
 * Binds the zm_conf_main_activity layout, whose ConstraintLayout root is its only bound view, so
 * no child lookups are made. Both inflate methods end in bind, which checks the root for null and
 * wraps it.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;

public final class ZmConfMainActivityBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public static ZmConfMainActivityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZmConfMainActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_conf_main_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ZmConfMainActivityBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    public static ZmConfMainActivityBinding bind(View rootView) {
        // With no child lookups, this explicit check is the only guard against a null root. The
        // cast below throws ClassCastException if the root is not a ConstraintLayout.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ZmConfMainActivityBinding((ConstraintLayout) rootView);
    }
}

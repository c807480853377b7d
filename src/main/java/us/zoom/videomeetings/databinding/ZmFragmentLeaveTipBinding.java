/*
 * Binds the leave-tip layout, whose only referenced view is its ConstraintLayout root. inflate
 * expands the layout, optionally attaches it and passes it to bind, which wraps the root without
 * any child lookups.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;

public final class ZmFragmentLeaveTipBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public static ZmFragmentLeaveTipBinding inflate(
            @androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ZmFragmentLeaveTipBinding inflate(
            @androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        // Inflated against the parent only for layout params; attaching is left to the addView
        // below.
        View inflate = layoutInflater.inflate(R.layout.zm_fragment_leave_tip, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @androidx.annotation.NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ZmFragmentLeaveTipBinding(@androidx.annotation.NonNull ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    @androidx.annotation.NonNull
    public static ZmFragmentLeaveTipBinding bind(@androidx.annotation.NonNull View view) {
        // A null view throws NullPointerException with the message rootView. Any non-null view
        // that is not a ConstraintLayout fails on the cast instead.
        if (view != null) {
            return new ZmFragmentLeaveTipBinding((ConstraintLayout) view);
        }
        throw new NullPointerException("rootView");
    }
}

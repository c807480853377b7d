/*
 * Wraps the container layout, whose root is a ZappContainerLayout with no child views bound.
 * inflate creates the layout detached, adds it to the parent only when attachToParent is true, and
 * hands it to bind. bind does nothing but cast the view.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;
import us.zoom.zapp.view.ZappContainerLayout;

public final class ZmZappContainerLayoutBinding implements ViewBinding {

    @NonNull
    private final ZappContainerLayout rootView;

    @NonNull
    public static ZmZappContainerLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses a null parent and no attaching, so the returned root has no parent until the caller
        // adds it.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmZappContainerLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_zapp_container_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ZappContainerLayout getRoot() {
        return this.rootView;
    }

    private ZmZappContainerLayoutBinding(@NonNull ZappContainerLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ZmZappContainerLayoutBinding bind(@NonNull View view) {
        // No child lookups are done. A null view gives a NullPointerException with the message
        // "rootView", and a view of any other class fails the cast with ClassCastException.
        if (view != null) {
            return new ZmZappContainerLayoutBinding((ZappContainerLayout) view);
        }
        throw new NullPointerException("rootView");
    }
}

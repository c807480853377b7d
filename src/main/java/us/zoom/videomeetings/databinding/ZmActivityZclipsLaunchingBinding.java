/*
 * Binds the zm_activity_zclips_launching layout, whose FrameLayout root is its only exposed view.
 * bind looks up no children, so it succeeds for any FrameLayout.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;

public final class ZmActivityZclipsLaunchingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public static ZmActivityZclipsLaunchingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null for the addView call.
     */
    @NonNull
    public static ZmActivityZclipsLaunchingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_activity_zclips_launching, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A null rootView throws NullPointerException with the message "rootView" instead of failing
     * at the cast. A root that is not a FrameLayout throws ClassCastException.
     */
    @NonNull
    public static ZmActivityZclipsLaunchingBinding bind(@NonNull View rootView) {
        if (rootView != null) {
            return new ZmActivityZclipsLaunchingBinding((FrameLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    private ZmActivityZclipsLaunchingBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }
}

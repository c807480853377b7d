/*
 * Wraps activity_sdkdocs_home, whose only exposed view is its ConstraintLayout root, available
 * both as main and through getRoot. inflate creates the layout and bind wraps the root after a
 * null check.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;

public final class ActivitySdkdocsHomeBinding implements ViewBinding {
    /**
     * Holds the same object as rootView, because bind passes the one root view for both.
     */
    @NonNull
    public final ConstraintLayout main;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public static ActivitySdkdocsHomeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivitySdkdocsHomeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The root is returned rather than viewGroup, and attaching is done separately when
        // requested.
        View inflate = layoutInflater.inflate(R.layout.activity_sdkdocs_home, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ActivitySdkdocsHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout main) {
        this.rootView = rootView;
        this.main = main;
    }

    @NonNull
    public static ActivitySdkdocsHomeBinding bind(@NonNull View rootView) {
        // No child lookup happens; a null rootView throws with the message rootView, and a root
        // that is not a ConstraintLayout fails the cast.
        if (rootView != null) {
            ConstraintLayout main = (ConstraintLayout) rootView;
            // The same view is passed as both rootView and main.
            return new ActivitySdkdocsHomeBinding(main, main);
        }
        throw new NullPointerException("rootView");
    }
}

/*
 * Wraps activity_privacy_disclaimer, which exposes no child views: the binding holds only the
 * ConstraintLayout root, returned by getRoot.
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

public final class ActivityPrivacyDisclaimerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public static ActivityPrivacyDisclaimerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityPrivacyDisclaimerBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Returns the layout root rather than viewGroup because attaching is left to the addView
        // call.
        View inflate = layoutInflater.inflate(R.layout.activity_privacy_disclaimer, viewGroup, false);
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

    private ActivityPrivacyDisclaimerBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ActivityPrivacyDisclaimerBinding bind(@NonNull View rootView) {
        // bind looks up no children; its only check is for a null rootView, which throws with the
        // message rootView instead of a resource name. A non-null root of another type fails the
        // cast with ClassCastException.
        if (rootView != null) {
            return new ActivityPrivacyDisclaimerBinding((ConstraintLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}

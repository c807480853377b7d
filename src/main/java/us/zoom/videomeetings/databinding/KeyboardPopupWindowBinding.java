/*
 * Binds a layout that exposes only its ConstraintLayout root. With no child ids to resolve, bind
 * performs no lookups and only checks and casts the root.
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

public final class KeyboardPopupWindowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Inflates without a parent, leaving attachment to the caller.
     */
    @NonNull
    public static KeyboardPopupWindowBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static KeyboardPopupWindowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the returned view is the root itself, which bind casts.
        View view = layoutInflater.inflate(R.layout.keyboard_popup_window, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private KeyboardPopupWindowBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static KeyboardPopupWindowBinding bind(@NonNull View view) {
        // A null view throws NullPointerException with the message rootView; a non-null view that
        // is not a ConstraintLayout fails the cast with ClassCastException instead.
        if (view != null) {
            return new KeyboardPopupWindowBinding((ConstraintLayout) view);
        }
        throw new NullPointerException("rootView");
    }
}

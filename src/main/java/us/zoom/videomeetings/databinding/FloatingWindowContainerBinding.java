/*
 * Inflates or binds a picture-in-picture style container and exposes its action container, content
 * container and hint text as fields. Callers use either inflate overload, or bind on a view they
 * already have. bind checks the three children in order and returns a binding only when all of
 * them are found. Otherwise it throws with the resource name of the first one that is missing.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class FloatingWindowContainerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout flPipActionContainer;
    @NonNull
    public final FrameLayout flPipContentContainer;
    @NonNull
    public final AppCompatTextView tvPipHint;

    @NonNull
    public static FloatingWindowContainerBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static FloatingWindowContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the returned view is the FrameLayout root, not the parent,
        // which bind needs for its cast. A true attachToParent then adds the root manually and
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.floating_window_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    private FloatingWindowContainerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flPipActionContainer, @NonNull FrameLayout flPipContentContainer, @NonNull AppCompatTextView tvPipHint) {
        this.rootView = rootView;
        this.flPipActionContainer = flPipActionContainer;
        this.flPipContentContainer = flPipContentContainer;
        this.tvPipHint = tvPipHint;
    }

    @NonNull
    public static FloatingWindowContainerBinding bind(@NonNull View rootView) {
        // The order is action container, then content container, then hint. id keeps the last id
        // attempted so the error below can report it.
        int id = R.id.fl_pip_action_container;
        FrameLayout flPipActionContainer = ViewBindings.findChildViewById(rootView, id);
        if (flPipActionContainer != null) {
            id = R.id.fl_pip_content_container;
            FrameLayout flPipContentContainer = ViewBindings.findChildViewById(rootView, id);
            if (flPipContentContainer != null) {
                id = R.id.tv_pip_hint;
                AppCompatTextView tvPipHint = ViewBindings.findChildViewById(rootView, id);
                if (tvPipHint != null) {
                    // The root must be a FrameLayout, or the cast fails with a ClassCastException.
                    return new FloatingWindowContainerBinding((FrameLayout) rootView, flPipActionContainer, flPipContentContainer, tvPipHint);
                }
            }
        }
        // For example, if the content container is missing, id equals
        // R.id.fl_pip_content_container here. The thrown message then names that resource, and
        // tv_pip_hint is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

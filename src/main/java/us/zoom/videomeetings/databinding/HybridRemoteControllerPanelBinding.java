/*
 * Binds a FrameLayout-rooted panel that contains an EditText and an ImageView, exposing both as
 * final fields. inflate creates the tree from the layout resource and delegates to bind, which
 * requires both children to be present and throws, naming the first one missing.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class HybridRemoteControllerPanelBinding implements ViewBinding {
    @NonNull
    public final EditText remoteControlInput;
    @NonNull
    public final ImageView remoteControlMouse;
    @NonNull
    private final FrameLayout rootView;

    /**
     * Inflates with no parent and no attachment; the caller places getRoot() in a hierarchy.
     */
    @NonNull
    public static HybridRemoteControllerPanelBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static HybridRemoteControllerPanelBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root. Attaching, if requested,
        // happens afterwards through addView, which needs a non-null viewGroup.
        View view = layoutInflater.inflate(R.layout.hybrid_remote_controller_panel, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    private HybridRemoteControllerPanelBinding(@NonNull FrameLayout rootView, @NonNull EditText remoteControlInput, @NonNull ImageView remoteControlMouse) {
        this.rootView = rootView;
        this.remoteControlInput = remoteControlInput;
        this.remoteControlMouse = remoteControlMouse;
    }

    @NonNull
    public static HybridRemoteControllerPanelBinding bind(@NonNull View view) {
        // The input is looked up before the mouse image. id tracks the current lookup, so the
        // exception reports whichever view was missing first.
        int id = R.id.remoteControlInput;
        EditText remoteControlInput = (EditText) ViewBindings.findChildViewById(view, id);
        if (remoteControlInput != null) {
            id = R.id.remoteControlMouse;
            ImageView remoteControlMouse = (ImageView) ViewBindings.findChildViewById(view, id);
            if (remoteControlMouse != null) {
                // The cast throws ClassCastException if the view passed in is not a FrameLayout.
                return new HybridRemoteControllerPanelBinding((FrameLayout) view, remoteControlInput, remoteControlMouse);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

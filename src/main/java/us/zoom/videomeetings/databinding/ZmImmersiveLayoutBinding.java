/*
 * Binds a layout that is inflated directly into a caller-given parent, so the binding's root is
 * that parent. The layout holds a cover container and a ZmImmersiveVideoView, both required.
 * inflate adds the layout's content to the parent and then calls bind on it; bind finds both
 * children by ID and throws at the first missing one.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.confapp.meeting.immersive.view.videoview.ZmImmersiveVideoView;

import us.zoom.videomeetings.R;

public final class ZmImmersiveLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final FrameLayout immersiveCoverContainer;
    @NonNull
    public final ZmImmersiveVideoView immersiveVideoView;

    private ZmImmersiveLayoutBinding(@NonNull View view, @NonNull FrameLayout frameLayout, @NonNull ZmImmersiveVideoView zmImmersiveVideoView) {
        this.rootView = view;
        this.immersiveCoverContainer = frameLayout;
        this.immersiveVideoView = zmImmersiveVideoView;
    }

    @NonNull
    public static ZmImmersiveLayoutBinding bind(@NonNull View view) {
        // Checks immersiveCoverContainer first, then immersiveVideoView; id holds whichever is
        // being checked, so the exception names the one that failed.
        int id = R.id.immersiveCoverContainer;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            id = R.id.immersiveVideoView;
            ZmImmersiveVideoView zmImmersiveVideoView = (ZmImmersiveVideoView) ViewBindings.findChildViewById(view, id);
            if (zmImmersiveVideoView != null) {
                // view is stored as the root without a cast, since it is the parent container.
                return new ZmImmersiveLayoutBinding(view, frameLayout, zmImmersiveVideoView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ZmImmersiveLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // A parent is required because the content goes into it; null fails here with the message
        // "parent".
        if (viewGroup != null) {
            // With a non-null root and no attach flag the content is attached to viewGroup, and
            // bind then searches under viewGroup for the children.
            layoutInflater.inflate(R.layout.zm_immersive_layout, viewGroup);
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // This is the parent passed to inflate, not a view from the layout.
        return this.rootView;
    }
}

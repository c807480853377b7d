/*
 * Binds R.layout.zm_fragment_video_menu, exposing four required children through final fields. The
 * root is kept as a plain View, so bind accepts any top element and checks only the four children.
 * inflate always ends in bind, and the private constructor is reached only after every lookup
 * succeeds.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.conference.ui.view.render.ZmUserVideoView;

import us.zoom.videomeetings.R;

public final class ZmFragmentVideoMenuBinding implements ViewBinding {
    /**
     * A plain View because bind stores the given view without a cast.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout menuContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final View videoContainer;

    @NonNull
    public final ZmUserVideoView videoView;

    @NonNull
    public static ZmFragmentVideoMenuBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmFragmentVideoMenuBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout's root rather than the parent,
        // while the parent still shapes its layout params. attachToParent true requires a non-null
        // viewGroup.
        View root = layoutInflater.inflate(R.layout.zm_fragment_video_menu, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    private ZmFragmentVideoMenuBinding(@NonNull View rootView, @NonNull FrameLayout menuContainer, @NonNull RecyclerView recyclerView, @NonNull View videoContainer, @NonNull ZmUserVideoView videoView) {
        this.rootView = rootView;
        this.menuContainer = menuContainer;
        this.recyclerView = recyclerView;
        this.videoContainer = videoContainer;
        this.videoView = videoView;
    }

    @NonNull
    public static ZmFragmentVideoMenuBinding bind(@NonNull View view) {
        // Lookups go in field order and stop at the first null, leaving id on that child. For
        // example, a layout lacking R.id.recyclerView throws with that name even if the video
        // views are also absent.
        int id = R.id.menuContainer;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (frameLayout != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                id = R.id.videoContainer;
                // Stored uncast, so R.id.videoContainer may hold any view type.
                View containerView = ViewBindings.findChildViewById(view, id);
                if (containerView != null) {
                    id = R.id.videoView;
                    ZmUserVideoView userVideoView = (ZmUserVideoView) ViewBindings.findChildViewById(view, id);
                    if (userVideoView != null) {
                        return new ZmFragmentVideoMenuBinding(view, frameLayout, recyclerView, containerView, userVideoView);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}

/*
 * Binds the zm_fragment_active_user_video_layout_for_pip tree, whose root FrameLayout is exposed
 * both as the root and as the activeVideoContainer field. inflate creates the tree, optionally
 * attaches it, and calls bind. Because bind looks up no children, its only failure cases are a
 * null view and a root that is not a FrameLayout.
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

public final class ZmFragmentActiveUserVideoLayoutForPipBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout activeVideoContainer;

    @NonNull
    public static ZmFragmentActiveUserVideoLayoutForPipBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ZmFragmentActiveUserVideoLayoutForPipBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so bind receives the inflated root itself.
        View view = layoutInflater.inflate(R.layout.zm_fragment_active_user_video_layout_for_pip, viewGroup, false);
        // A true z needs a non-null viewGroup, or addView throws.
        if (z) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    private ZmFragmentActiveUserVideoLayoutForPipBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout activeVideoContainer) {
        this.rootView = rootView;
        this.activeVideoContainer = activeVideoContainer;
    }

    @NonNull
    public static ZmFragmentActiveUserVideoLayoutForPipBinding bind(@NonNull View view) {
        // A null view is rejected with NullPointerException("rootView") instead of being cast.
        if (view != null) {
            // the root view doubles as the active video container
            FrameLayout frameLayout = (FrameLayout) view;
            // The same FrameLayout fills both fields, so they always refer to one view.
            return new ZmFragmentActiveUserVideoLayoutForPipBinding(frameLayout, frameLayout);
        }
        throw new NullPointerException("rootView");
    }
}

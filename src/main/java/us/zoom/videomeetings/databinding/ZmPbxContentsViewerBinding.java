/*
 * Binds the zm_pbx_contents_viewer layout, whose root is itself a ViewPager with no child lookups,
 * so rootView and zmMmContentViewPager end up as the same object.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import us.zoom.videomeetings.R;

public final class ZmPbxContentsViewerBinding implements ViewBinding {
    @NonNull
    private final ViewPager rootView;

    @NonNull
    public final ViewPager zmMmContentViewPager;

    @NonNull
    public static ZmPbxContentsViewerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmPbxContentsViewerBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so inflate returns the ViewPager itself, which bind casts; attaching
        // happens separately below when requested.
        View root = inflater.inflate(R.layout.zm_pbx_contents_viewer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ViewPager getRoot() {
        return rootView;
    }

    private ZmPbxContentsViewerBinding(@NonNull ViewPager rootView,
                                       @NonNull ViewPager zmMmContentViewPager) {
        this.rootView = rootView;
        this.zmMmContentViewPager = zmMmContentViewPager;
    }

    @NonNull
    public static ZmPbxContentsViewerBinding bind(@NonNull View rootView) {
        // The explicit null check throws a NullPointerException naming rootView before the cast,
        // since there is no id lookup to fail first.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // This cast throws ClassCastException if the view passed in is not a ViewPager.
        ViewPager zmMmContentViewPager = (ViewPager) rootView;

        return new ZmPbxContentsViewerBinding((ViewPager) rootView, zmMmContentViewPager);
    }
}

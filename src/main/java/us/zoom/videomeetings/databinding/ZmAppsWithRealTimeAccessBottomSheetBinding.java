/*
 * Binds the zm_apps_with_real_time_access_bottom_sheet layout, a FrameLayout whose only required
 * child is a ZMRecyclerView at R.id.recyclerViewApps. inflate produces the tree, and bind checks
 * for that one child before building the holder.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.videomeetings.R;

public final class ZmAppsWithRealTimeAccessBottomSheetBinding implements ViewBinding {
    public final ZMRecyclerView recyclerViewApps;
    /**
     * Typed as FrameLayout because bind casts the given root to that class.
     */
    private final FrameLayout rootView;

    private ZmAppsWithRealTimeAccessBottomSheetBinding(FrameLayout rootView, ZMRecyclerView recyclerViewApps) {
        this.rootView = rootView;
        this.recyclerViewApps = recyclerViewApps;
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static ZmAppsWithRealTimeAccessBottomSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZmAppsWithRealTimeAccessBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the FrameLayout itself, not the parent.
        View root = inflater.inflate(R.layout.zm_apps_with_real_time_access_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ZmAppsWithRealTimeAccessBottomSheetBinding bind(View rootView) {
        // With a single lookup, id is set once and is the only id the exception can name.
        int id = R.id.recyclerViewApps;
        ZMRecyclerView recyclerViewApps = (ZMRecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerViewApps);
        if (recyclerViewApps != null) {
            // Succeeds only when rootView is a FrameLayout. Any other root type throws
            // ClassCastException here, even though the child was found.
            return new ZmAppsWithRealTimeAccessBottomSheetBinding((FrameLayout) rootView, recyclerViewApps);
        }
        // Thrown when the recycler view is absent. The message carries the full resource name of
        // recyclerViewApps.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

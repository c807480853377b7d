/*
 * Binds a layout whose root is itself the fragment container. bind performs no child lookups and
 * passes the same root view to both slots, so getRoot and fragmentContainerView always refer to
 * one object.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.zoom.prism.layout.ZMPrismFrameLayout;
import us.zoom.videomeetings.R;

public final class ZmPttChannelDetailActivityBinding implements ViewBinding {
    @NonNull
    private final ZMPrismFrameLayout rootView;
    @NonNull
    public final ZMPrismFrameLayout fragmentContainerView;

    @NonNull
    public static ZmPttChannelDetailActivityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmPttChannelDetailActivityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The inflater gets the parent only for layout parameters. With attachToParent false, the
        // caller is left to add the returned root to a parent later.
        View inflate = layoutInflater.inflate(R.layout.zm_ptt_channel_detail_activity, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ZMPrismFrameLayout getRoot() {
        return this.rootView;
    }

    private ZmPttChannelDetailActivityBinding(@NonNull ZMPrismFrameLayout zMPrismFrameLayout, @NonNull ZMPrismFrameLayout zMPrismFrameLayout2) {
        this.rootView = zMPrismFrameLayout;
        this.fragmentContainerView = zMPrismFrameLayout2;
    }

    @NonNull
    public static ZmPttChannelDetailActivityBinding bind(@NonNull View view) {
        // Only a null view is rejected, with a NullPointerException naming rootView. A non-null
        // view of another class fails at the cast with ClassCastException instead.
        if (view != null) {
            ZMPrismFrameLayout zMPrismFrameLayout = (ZMPrismFrameLayout) view;
            return new ZmPttChannelDetailActivityBinding(zMPrismFrameLayout, zMPrismFrameLayout);
        }
        throw new NullPointerException("rootView");
    }
}

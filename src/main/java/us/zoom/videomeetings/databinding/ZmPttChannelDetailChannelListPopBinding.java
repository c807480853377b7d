/*
 * Binds the channel-list pop-up layout and exposes its frame-layout root and the dropDownList
 * recycler view found beneath it. inflate creates the view tree and bind performs the single id
 * lookup. A missing list raises a NullPointerException carrying its resource name.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.layout.ZMPrismFrameLayout;
import us.zoom.prism.recyclerview.ZMPrismRecyclerView;
import us.zoom.videomeetings.R;

public final class ZmPttChannelDetailChannelListPopBinding implements ViewBinding {
    @NonNull
    public final ZMPrismRecyclerView dropDownList;
    @NonNull
    private final ZMPrismFrameLayout rootView;

    @NonNull
    public static ZmPttChannelDetailChannelListPopBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmPttChannelDetailChannelListPopBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_ptt_channel_detail_channel_list_pop, viewGroup, false);
        // viewGroup must be non-null when attachToParent is true, since addView is called on it
        // directly.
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

    /**
     * The root is the first argument here even though dropDownList is declared first; pairing is
     * by parameter, not by declaration order.
     */
    private ZmPttChannelDetailChannelListPopBinding(@NonNull ZMPrismFrameLayout zMPrismFrameLayout, @NonNull ZMPrismRecyclerView zMPrismRecyclerView) {
        this.rootView = zMPrismFrameLayout;
        this.dropDownList = zMPrismRecyclerView;
    }

    @NonNull
    public static ZmPttChannelDetailChannelListPopBinding bind(@NonNull View view) {
        // findChildViewById searches the root's descendants, so an id placed on the root itself
        // does not satisfy this lookup.
        int id = R.id.dropDownList;
        ZMPrismRecyclerView zMPrismRecyclerView = (ZMPrismRecyclerView) ViewBindings.findChildViewById(view, id);
        if (zMPrismRecyclerView != null) {
            return new ZmPttChannelDetailChannelListPopBinding((ZMPrismFrameLayout) view, zMPrismRecyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

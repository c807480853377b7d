/*
 * Binds the channel requests layout: a LinearLayout root holding a MMChannelRequestsRecyclerView
 * and a LinearLayout named panelNoItemMsg. inflate builds the tree from
 * R.layout.zm_channel_requests and passes its root to bind. bind finds both children in order and
 * returns a holder only if both exist; otherwise it throws, naming the first missing ID.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;
import us.zoom.zimmsg.contacts.MMChannelRequestsRecyclerView;

public final class ZmChannelRequestsBinding implements ViewBinding {
    @NonNull
    public final MMChannelRequestsRecyclerView channelRequestsRecyclerView;
    @NonNull
    public final LinearLayout panelNoItemMsg;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public static ZmChannelRequestsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmChannelRequestsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater only borrows parent for layout params. The
        // explicit addView below does the attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.zm_channel_requests, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmChannelRequestsBinding(@NonNull LinearLayout rootView, @NonNull MMChannelRequestsRecyclerView channelRequestsRecyclerView, @NonNull LinearLayout panelNoItemMsg) {
        this.rootView = rootView;
        this.channelRequestsRecyclerView = channelRequestsRecyclerView;
        this.panelNoItemMsg = panelNoItemMsg;
    }

    @NonNull
    public static ZmChannelRequestsBinding bind(@NonNull View rootView) {
        int id = R.id.channelRequestsRecyclerView;
        MMChannelRequestsRecyclerView channelRequestsRecyclerView = (MMChannelRequestsRecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (channelRequestsRecyclerView != null) {
            // Looked up only after the recycler view was found. A layout missing both children
            // therefore reports channelRequestsRecyclerView, not panelNoItemMsg.
            id = R.id.panelNoItemMsg;
            LinearLayout panelNoItemMsg = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (panelNoItemMsg != null) {
                // The cast needs the root to be a LinearLayout; any other root type throws
                // ClassCastException.
                return new ZmChannelRequestsBinding((LinearLayout) rootView, channelRequestsRecyclerView, panelNoItemMsg);
            }
        }
        // id still holds whichever lookup just failed, so the message names that exact view's
        // resource.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

/*
 * Binds the second channel requests layout, whose LinearLayout root holds a
 * MMChannelRequestsRecyclerView and a MMListEmptyView. inflate builds the tree from
 * R.layout.zm_channel_requests_v2 and sends the root to bind. bind resolves the recycler view and
 * then the empty view. It returns a holder only when both are present and otherwise throws, naming
 * the missing ID.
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
import us.zoom.zmsg.list.MMListEmptyView;

public final class ZmChannelRequestsV2Binding implements ViewBinding {
    @NonNull
    public final MMChannelRequestsRecyclerView channelRequestsRecyclerView;
    @NonNull
    public final MMListEmptyView emptyView;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public static ZmChannelRequestsV2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmChannelRequestsV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params during inflation. Attachment happens through
        // addView below, which fails if attachToParent is true and parent is null.
        View root = inflater.inflate(R.layout.zm_channel_requests_v2, parent, false);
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

    private ZmChannelRequestsV2Binding(@NonNull LinearLayout rootView, @NonNull MMChannelRequestsRecyclerView channelRequestsRecyclerView, @NonNull MMListEmptyView emptyView) {
        this.rootView = rootView;
        this.channelRequestsRecyclerView = channelRequestsRecyclerView;
        this.emptyView = emptyView;
    }

    @NonNull
    public static ZmChannelRequestsV2Binding bind(@NonNull View rootView) {
        int id = R.id.channelRequestsRecyclerView;
        MMChannelRequestsRecyclerView channelRequestsRecyclerView = (MMChannelRequestsRecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (channelRequestsRecyclerView != null) {
            // Searched only after the recycler view lookup succeeded. If both views are absent,
            // the exception names channelRequestsRecyclerView.
            id = R.id.emptyView;
            MMListEmptyView emptyView = (MMListEmptyView) ViewBindings.findChildViewById(rootView, id);
            if (emptyView != null) {
                // Reached only with both children found. The cast means a root other than
                // LinearLayout throws ClassCastException rather than the missing-view error.
                return new ZmChannelRequestsV2Binding((LinearLayout) rootView, channelRequestsRecyclerView, emptyView);
            }
        }
        // id was last set to the lookup that returned null, so its full resource name identifies
        // the absent view in the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

/*
 * Gives typed access to the views of the zm_mm_session_queue_members layout. Either inflate
 * overload builds the view tree from that resource and passes its root to bind. bind fetches seven
 * required child views by id and stores them in final fields alongside the root. If any one is
 * missing, bind throws instead of returning a partial object, so every public field of a returned
 * instance is non-null. The instance holds only these references and keeps no other state.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.videomeetings.R;
import us.zoom.zimmsg.view.IMMMConnectAlertView;

public final class ZmMmSessionQueueMembersBinding implements ViewBinding {
    public final LinearLayout emptyLinear;
    public final FrameLayout listContainer;
    public final RecyclerView membersRecyclerView;
    public final IMMMConnectAlertView panelConnectionAlert;
    public final LinearLayout processLinear;
    /**
     * Held privately and exposed through getRoot with its LinearLayout type; bind fills it by
     * casting the view it is given to that type.
     */
    private final LinearLayout rootView;
    public final ZMPrismDefaultTopBar topBar;
    public final TextView txtEmptyView;

    public static ZmMmSessionQueueMembersBinding inflate(LayoutInflater layoutInflater) {
        // With no parent, the inflater has nothing to build layout params from, so layout_
        // attributes on the layout's root element are not applied until the caller adds the view
        // somewhere.
        return inflate(layoutInflater, null, false);
    }

    public static ZmMmSessionQueueMembersBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup,
            boolean attachToParent) {
        // The parent is passed only for layout params, and attachToRoot stays false. With true,
        // inflate would return the parent instead of the layout root, and bind would then search
        // the wrong view.
        View root = layoutInflater.inflate(R.layout.zm_mm_session_queue_members, viewGroup, false);
        // A caller passing true must also pass a non-null viewGroup, since addView is called on
        // it.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmMmSessionQueueMembersBinding(LinearLayout rootView, LinearLayout emptyLinear,
            FrameLayout listContainer, RecyclerView membersRecyclerView,
            IMMMConnectAlertView panelConnectionAlert,
            LinearLayout processLinear, ZMPrismDefaultTopBar topBar, TextView txtEmptyView) {
        this.rootView = rootView;
        this.emptyLinear = emptyLinear;
        this.listContainer = listContainer;
        this.membersRecyclerView = membersRecyclerView;
        this.panelConnectionAlert = panelConnectionAlert;
        this.processLinear = processLinear;
        this.topBar = topBar;
        this.txtEmptyView = txtEmptyView;
    }

    public static ZmMmSessionQueueMembersBinding bind(View view) {
        // id always holds the id of the lookup just made, so when a check fails the throw below
        // reports exactly that view.
        int id = R.id.emptyLinear;
        LinearLayout emptyLinear = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (emptyLinear != null) {
            id = R.id.listContainer;
            FrameLayout listContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (listContainer != null) {
                id = R.id.members_recycler_view;
                RecyclerView membersRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                if (membersRecyclerView != null) {
                    id = R.id.panelConnectionAlert;
                    IMMMConnectAlertView panelConnectionAlert = (IMMMConnectAlertView) ViewBindings.findChildViewById(view, id);
                    if (panelConnectionAlert != null) {
                        id = R.id.processLinear;
                        LinearLayout processLinear = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (processLinear != null) {
                            id = R.id.topBar;
                            ZMPrismDefaultTopBar topBar = (ZMPrismDefaultTopBar) ViewBindings.findChildViewById(view, id);
                            if (topBar != null) {
                                id = R.id.txtEmptyView;
                                TextView txtEmptyView = (TextView) ViewBindings.findChildViewById(view, id);
                                if (txtEmptyView != null) {
                                    return new ZmMmSessionQueueMembersBinding((LinearLayout) view, emptyLinear,
                                            listContainer, membersRecyclerView, panelConnectionAlert,
                                            processLinear, topBar, txtEmptyView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. For example, a layout without txtEmptyView passes
        // six checks, fails the last one, and the message ends in id/txtEmptyView.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

/*
 * Binds the zm_fragment_comm_msg_list layout: a ZmTrackRelativeLayout root holding a RecyclerView,
 * a SwipeRefreshLayout and two ViewStub placeholders. inflate creates the tree from the layout
 * resource and delegates to bind. bind resolves all four children by id before the private
 * constructor stores them. A missing child makes bind throw instead of returning a partial
 * binding.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.ZmTrackRelativeLayout;
import us.zoom.videomeetings.R;

public final class ZmFragmentCommMsgListBinding implements ViewBinding {
    public final RecyclerView cmlListView;
    public final SwipeRefreshLayout cmlRefreshLayout;
    /**
     * ViewStub removes itself from its parent when inflated, so after that this field and
     * cmlVsHeader still point at the detached stub rather than at the inflated content.
     */
    public final ViewStub cmlVsEmpty;
    public final ViewStub cmlVsHeader;
    private final ZmTrackRelativeLayout rootView;

    public static ZmFragmentCommMsgListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToParent only controls the manual addView. The inflater is told not to attach because
     * attaching would make it return viewGroup instead of the layout root that bind must receive.
     */
    public static ZmFragmentCommMsgListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_fragment_comm_msg_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public ZmTrackRelativeLayout getRoot() {
        return this.rootView;
    }

    private ZmFragmentCommMsgListBinding(ZmTrackRelativeLayout rootView, RecyclerView cmlListView, SwipeRefreshLayout cmlRefreshLayout, ViewStub cmlVsEmpty, ViewStub cmlVsHeader) {
        this.rootView = rootView;
        this.cmlListView = cmlListView;
        this.cmlRefreshLayout = cmlRefreshLayout;
        this.cmlVsEmpty = cmlVsEmpty;
        this.cmlVsHeader = cmlVsHeader;
    }

    /**
     * Checks run in the order list view, refresh layout, empty stub, header stub. For example, if
     * cml_vs_empty is missing, id was last set to R.id.cml_vs_empty, the header stub is never
     * looked up, and the exception message carries that resource name.
     */
    public static ZmFragmentCommMsgListBinding bind(View view) {
        int id = R.id.cml_list_view;
        RecyclerView cmlListView = (RecyclerView) ViewBindings.findChildViewById(view, id);
        if (cmlListView != null) {
            id = R.id.cml_refresh_layout;
            SwipeRefreshLayout cmlRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, id);
            if (cmlRefreshLayout != null) {
                id = R.id.cml_vs_empty;
                ViewStub cmlVsEmpty = (ViewStub) ViewBindings.findChildViewById(view, id);
                if (cmlVsEmpty != null) {
                    id = R.id.cml_vs_header;
                    ViewStub cmlVsHeader = (ViewStub) ViewBindings.findChildViewById(view, id);
                    if (cmlVsHeader != null) {
                        return new ZmFragmentCommMsgListBinding((ZmTrackRelativeLayout) view, cmlListView, cmlRefreshLayout, cmlVsEmpty, cmlVsHeader);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

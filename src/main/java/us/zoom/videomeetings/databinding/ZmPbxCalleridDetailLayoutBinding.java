/*
 * Binds the zm_pbx_callerid_detail_layout tree, a LinearLayout holding a ZMPrismDefaultTopBar and
 * a ZMPrismRecyclerView, to typed fields. inflate creates the views and delegates to bind. bind
 * requires both children and throws a NullPointerException naming the first one it cannot find.
 * Once built, the binding's fields never change.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.recyclerview.ZMPrismRecyclerView;
import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.videomeetings.R;

public final class ZmPbxCalleridDetailLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ZMPrismDefaultTopBar callerIdDetailTitle;
    public final ZMPrismRecyclerView recyclerViewDetailInfo;

    public static ZmPbxCalleridDetailLayoutBinding inflate(LayoutInflater layoutInflater) {
        return ZmPbxCalleridDetailLayoutBinding.inflate(layoutInflater, null, false);
    }

    public static ZmPbxCalleridDetailLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false so the parent only shapes layout params. The addView below
        // attaches the view on request and needs viewGroup non-null in that case.
        View view = layoutInflater.inflate(R.layout.zm_pbx_callerid_detail_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return ZmPbxCalleridDetailLayoutBinding.bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmPbxCalleridDetailLayoutBinding(LinearLayout rootView, ZMPrismDefaultTopBar callerIdDetailTitle, ZMPrismRecyclerView recyclerViewDetailInfo) {
        this.rootView = rootView;
        this.callerIdDetailTitle = callerIdDetailTitle;
        this.recyclerViewDetailInfo = recyclerViewDetailInfo;
    }

    public static ZmPbxCalleridDetailLayoutBinding bind(View view) {
        // Lookups run in a fixed order, top bar first and then the list. id is updated before each
        // search, so a missing recyclerView_detail_info is reported by that name even though the
        // top bar was found.
        int id = R.id.caller_id_detail_title;
        ZMPrismDefaultTopBar topBar = (ZMPrismDefaultTopBar) ViewBindings.findChildViewById(view, id);
        if (topBar != null) {
            id = R.id.recyclerView_detail_info;
            ZMPrismRecyclerView recyclerView = (ZMPrismRecyclerView) ViewBindings.findChildViewById(view, id);
            if (recyclerView != null) {
                // The root must be a LinearLayout; any other root type fails with
                // ClassCastException at this cast.
                return new ZmPbxCalleridDetailLayoutBinding((LinearLayout) view, topBar, recyclerView);
            }
        }
        // This line is reached only through a null lookup. The numeric id is converted to its full
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

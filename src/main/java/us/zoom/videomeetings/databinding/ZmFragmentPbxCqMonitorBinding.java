/*
 * Holds typed references to the views of the zm_fragment_pbx_cq_monitor layout. Either inflate
 * overload inflates that layout and passes its root to bind. bind looks up six required children
 * in a fixed order and constructs the holder only when every one is found. The first missing child
 * ends the search and is reported by resource name in a NullPointerException.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.uicommon.widget.view.ZMTipLayer;
import us.zoom.videomeetings.R;
import us.zoom.zphone.zpbx.ui.PhonePBXSharedLineRecyclerView;

public final class ZmFragmentPbxCqMonitorBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final LinearLayout panelEmptyView;
    @NonNull
    public final PhonePBXSharedLineRecyclerView sharedLineRecyclerView;
    @NonNull
    public final ZMTipLayer tipLayer;
    @NonNull
    public final ZMPrismDefaultTopBar topBar;
    @NonNull
    public final TextView txtEmptyView;
    @NonNull
    public final TextView txtEmptyViewTitle;

    private ZmFragmentPbxCqMonitorBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout panelEmptyView, @NonNull PhonePBXSharedLineRecyclerView sharedLineRecyclerView, @NonNull ZMTipLayer tipLayer, @NonNull ZMPrismDefaultTopBar topBar, @NonNull TextView txtEmptyView, @NonNull TextView txtEmptyViewTitle) {
        this.rootView = rootView;
        this.panelEmptyView = panelEmptyView;
        this.sharedLineRecyclerView = sharedLineRecyclerView;
        this.tipLayer = tipLayer;
        this.topBar = topBar;
        this.txtEmptyView = txtEmptyView;
        this.txtEmptyViewTitle = txtEmptyViewTitle;
    }

    @NonNull
    public static ZmFragmentPbxCqMonitorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmFragmentPbxCqMonitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater still derives layout parameters from parent but
        // returns the layout's own root rather than parent. Attaching is then done by hand, and
        // that needs a non-null parent because addView is called on it.
        View root = inflater.inflate(R.layout.zm_fragment_pbx_cq_monitor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZmFragmentPbxCqMonitorBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup runs only if the one before it succeeded, so when several views are absent
        // only the first in this order is reported.
        LinearLayout panelEmptyView = ViewBindings.findChildViewById(rootView, R.id.panelEmptyView);
        if (panelEmptyView == null) {
            id = R.id.panelEmptyView;
        }
        else {
            PhonePBXSharedLineRecyclerView sharedLineRecyclerView = ViewBindings.findChildViewById(rootView, R.id.sharedLineRecyclerView);
            if (sharedLineRecyclerView == null) {
                id = R.id.sharedLineRecyclerView;
            }
            else {
                ZMTipLayer tipLayer = ViewBindings.findChildViewById(rootView, R.id.tipLayer);
                if (tipLayer == null) {
                    id = R.id.tipLayer;
                }
                else {
                    ZMPrismDefaultTopBar topBar = ViewBindings.findChildViewById(rootView, R.id.topBar);
                    if (topBar == null) {
                        id = R.id.topBar;
                    }
                    else {
                        TextView txtEmptyView = ViewBindings.findChildViewById(rootView, R.id.txtEmptyView);
                        if (txtEmptyView == null) {
                            id = R.id.txtEmptyView;
                        }
                        else {
                            TextView txtEmptyViewTitle = ViewBindings.findChildViewById(rootView, R.id.txtEmptyViewTitle);
                            if (txtEmptyViewTitle == null) {
                                id = R.id.txtEmptyViewTitle;
                            }
                            else {
                                // The cast requires the layout's top element to be a FrameLayout;
                                // any other type fails here with ClassCastException instead of the
                                // missing-view error.
                                return new ZmFragmentPbxCqMonitorBinding((FrameLayout) rootView, panelEmptyView, sharedLineRecyclerView, tipLayer, topBar, txtEmptyView, txtEmptyViewTitle);
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup: if tipLayer is absent, for example, id holds
        // R.id.tipLayer and the message ends with its full name in package:id/tipLayer form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the RecyclerView rvPList of the zm_schedule_p_popview layout under its LinearLayout root.
 * The inflate overloads build the tree and pass it to bind, which returns an instance only when
 * rvPList is present.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmSchedulePPopviewBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView rvPList;

    private ZmSchedulePPopviewBinding(LinearLayout rootView, RecyclerView rvPList) {
        this.rootView = rootView;
        this.rvPList = rvPList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ZmSchedulePPopviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches; addView does so when attachToParent is true, which needs a
     * non-null parent, and bind then gets the layout root.
     */
    public static ZmSchedulePPopviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_schedule_p_popview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The only required child is rvPList, so a missing list is the only lookup failure bind can
     * report.
     */
    public static ZmSchedulePPopviewBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.rvPList;
            RecyclerView rvPList = ViewBindings.findChildViewById(rootView, id);
            if (rvPList != null) {
                // The cast requires the layout's root element to be a LinearLayout.
                return new ZmSchedulePPopviewBinding((LinearLayout) rootView, rvPList);
            }
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

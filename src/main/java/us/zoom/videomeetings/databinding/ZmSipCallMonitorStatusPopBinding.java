/*
 * Binds the zm_sip_call_monitor_status_pop layout: a CardView root containing one ZMMenuListView,
 * exposed as menuListView. Both inflate overloads get the view back unattached from the inflater
 * and finish in bind. bind accepts the hierarchy only when the list is found among the root's
 * descendants.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.listview.ZMMenuListView;
import us.zoom.videomeetings.R;

public final class ZmSipCallMonitorStatusPopBinding implements ViewBinding {
    public final ZMMenuListView menuListView;
    private final CardView rootView;

    private ZmSipCallMonitorStatusPopBinding(CardView rootView, ZMMenuListView menuListView) {
        this.rootView = rootView;
        this.menuListView = menuListView;
    }

    public static ZmSipCallMonitorStatusPopBinding inflate(LayoutInflater layoutInflater) {
        // With no parent, the card is returned detached and attachToParent is false, so parent is
        // never dereferenced.
        return inflate(layoutInflater, null, false);
    }

    public static ZmSipCallMonitorStatusPopBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_sip_call_monitor_status_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming menuListView when the list is missing, and
     * ClassCastException if the root is not a CardView.
     */
    public static ZmSipCallMonitorStatusPopBinding bind(View view) {
        int id = R.id.menuListView;
        ZMMenuListView menuListView = (ZMMenuListView) ViewBindings.findChildViewById(view, id);
        if (menuListView != null) {
            return new ZmSipCallMonitorStatusPopBinding((CardView) view, menuListView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }
}

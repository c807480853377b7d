/*
 * Binds the zm_sip_call_indicator_status_pop layout, a CardView holding one ZMMenuListView, and
 * exposes that list as a field. inflate creates the hierarchy without letting the inflater attach
 * it, optionally adds it to the parent, and hands it to bind. bind fails with NullPointerException
 * if the list view is absent.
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

public final class ZmSipCallIndicatorStatusPopBinding implements ViewBinding {
    public final ZMMenuListView menuListView;
    private final CardView rootView;

    private ZmSipCallIndicatorStatusPopBinding(CardView rootView, ZMMenuListView menuListView) {
        this.rootView = rootView;
        this.menuListView = menuListView;
    }

    public static ZmSipCallIndicatorStatusPopBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmSipCallIndicatorStatusPopBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view the card itself rather than the parent, which bind
        // needs for its CardView cast.
        View root = layoutInflater.inflate(R.layout.zm_sip_call_indicator_status_pop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ZmSipCallIndicatorStatusPopBinding bind(View view) {
        int id = R.id.menuListView;
        ZMMenuListView menuListView = (ZMMenuListView) ViewBindings.findChildViewById(view, id);
        if (menuListView != null) {
            return new ZmSipCallIndicatorStatusPopBinding((CardView) view, menuListView);
        }
        // Only one id is looked up, so the message always names menuListView.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public CardView getRoot() {
        return this.rootView;
    }
}

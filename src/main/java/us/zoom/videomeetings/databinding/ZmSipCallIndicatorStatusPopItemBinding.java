/*
 * Wraps one row of the zm_sip_call_indicator_status_pop_item layout: a LinearLayout holding a
 * Chronometer, an icon, an action TextView and a label. bind looks the four children up in that
 * fixed order and returns a binding only when all are found, so every public field of an instance
 * is non-null. inflate always routes through bind, so a freshly inflated row and a view passed
 * straight to bind get the same checks.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmSipCallIndicatorStatusPopItemBinding implements ViewBinding {
    public final Chronometer chronometer;
    public final ImageView icon;
    private final LinearLayout rootView;
    public final TextView tvAction;
    public final TextView txtLabel;

    private ZmSipCallIndicatorStatusPopItemBinding(LinearLayout rootView, Chronometer chronometer, ImageView icon, TextView tvAction, TextView txtLabel) {
        this.rootView = rootView;
        this.chronometer = chronometer;
        this.icon = icon;
        this.tvAction = tvAction;
        this.txtLabel = txtLabel;
    }

    /**
     * No parent is given, so the row's own layout_ attributes are not turned into layout params
     * until a container adds it.
     */
    public static ZmSipCallIndicatorStatusPopItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmSipCallIndicatorStatusPopItemBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_sip_call_indicator_status_pop_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ZmSipCallIndicatorStatusPopItemBinding bind(View view) {
        // The first lookup to return null ends the chain with id still holding that view's id. For
        // example, a layout without tvAction throws naming tvAction even though chronometer and
        // icon were found.
        int id = R.id.chronometer;
        Chronometer chronometer = (Chronometer) ViewBindings.findChildViewById(view, id);
        if (chronometer != null) {
            id = R.id.icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (icon != null) {
                id = R.id.tvAction;
                TextView tvAction = (TextView) ViewBindings.findChildViewById(view, id);
                if (tvAction != null) {
                    id = R.id.txtLabel;
                    TextView txtLabel = (TextView) ViewBindings.findChildViewById(view, id);
                    if (txtLabel != null) {
                        return new ZmSipCallIndicatorStatusPopItemBinding((LinearLayout) view, chronometer, icon, tvAction, txtLabel);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}

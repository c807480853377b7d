/*
 * Binds the zm_sip_battery_opt_dialog layout, a LinearLayout holding three TextViews (tv1, tv2,
 * tvMessage), to typed fields. inflate leads to bind, which resolves the three by id in that order
 * and throws NullPointerException naming the first one absent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmSipBatteryOptDialogBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tv1;
    public final TextView tv2;
    public final TextView tvMessage;

    public static ZmSipBatteryOptDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ZmSipBatteryOptDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached so the layout's own LinearLayout is returned; when attachToParent is
        // true it is added to viewGroup, which must not be null.
        View inflate = layoutInflater.inflate(R.layout.zm_sip_battery_opt_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ZmSipBatteryOptDialogBinding bind(View view) {
        // Lookup order is tv1, tv2, tvMessage; if tv2 and tvMessage are both missing, i holds
        // R.id.tv2 at the throw and only tv2 is reported.
        int i = R.id.tv1;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.tv2;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                i = R.id.tvMessage;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView3 != null) {
                    // The root cast throws ClassCastException if the layout root is not a
                    // LinearLayout.
                    return new ZmSipBatteryOptDialogBinding((LinearLayout) view, textView, textView2, textView3);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmSipBatteryOptDialogBinding(LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = linearLayout;
        this.tv1 = textView;
        this.tv2 = textView2;
        this.tvMessage = textView3;
    }
}

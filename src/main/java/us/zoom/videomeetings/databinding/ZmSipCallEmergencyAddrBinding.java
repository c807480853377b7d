/*
 * Holds typed references to the views of the zm_sip_call_emergency_addr layout, whose root is a
 * ConstraintLayout. The inflate methods build the view tree and pass it to bind, which looks up
 * five required children and builds the instance, or throws a NullPointerException that names the
 * first child it could not find.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmSipCallEmergencyAddrBinding implements ViewBinding {
    public final LinearLayout blockE911Addr;
    /**
     * Always the same object as rootView, because bind passes the root view for both parameters.
     */
    public final ConstraintLayout e911Addr;
    public final ImageView icLoadingE911;
    public final TextView txtE911Addr;
    public final TextView txtE911AddrTitle;
    public final TextView txtEmergencyElinNumber;
    public final TextView txtEmergencyElinTitle;
    private final ConstraintLayout rootView;

    public static ZmSipCallEmergencyAddrBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true, viewGroup must be non-null, or addView throws. attachToRoot stays false so
     * the inflated root, not the parent, reaches bind.
     */
    public static ZmSipCallEmergencyAddrBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.zm_sip_call_emergency_addr, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ZmSipCallEmergencyAddrBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout, ConstraintLayout constraintLayout2, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = constraintLayout;
        this.blockE911Addr = linearLayout;
        this.e911Addr = constraintLayout2;
        this.icLoadingE911 = imageView;
        this.txtE911Addr = textView;
        this.txtE911AddrTitle = textView2;
        this.txtEmergencyElinNumber = textView3;
        this.txtEmergencyElinTitle = textView4;
    }

    /**
     * id tracks the view being looked up, so the throw at the end names the first absent child.
     * The root is cast only after blockE911Addr is found, so a missing blockE911Addr is reported
     * as such even when the root has the wrong type.
     */
    public static ZmSipCallEmergencyAddrBinding bind(View view) {
        int id = R.id.blockE911Addr;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            id = R.id.icLoadingE911;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.txtE911Addr;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                if (textView != null) {
                    id = R.id.txtE911AddrTitle;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView2 != null) {
                        id = R.id.txtEmergencyElinNumber;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView3 != null) {
                            id = R.id.txtEmergencyElinTitle;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView4 != null) {
                                // The root is passed twice, once as rootView and once as e911Addr.
                                return new ZmSipCallEmergencyAddrBinding(constraintLayout, linearLayout, constraintLayout, imageView, textView, textView2, textView3, textView4);
                            }
                        }
                    }
                }
            }
        }
        // For example, a missing txtEmergencyElinTitle yields a message ending in
        // id/txtEmergencyElinTitle.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

/*
 * Gives typed access to the close image, OK button and info text of the zm_layout_idp_verify
 * layout, whose root is a LinearLayout. inflate creates the tree and hands it to bind. bind checks
 * that each of the three children exists before the private constructor stores them. Callers use
 * getRoot to place the tree and the public fields to reach its parts.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmLayoutIdpVerifyBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView btnClose;

    public final Button btnOK;

    public final ZMCommonTextView txtInfo;

    public static ZmLayoutIdpVerifyBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ZmLayoutIdpVerifyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent passed here only provides layout parameters during inflation. Attaching is a
        // separate addView step taken only when attachToParent is true.
        View root = layoutInflater.inflate(R.layout.zm_layout_idp_verify, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmLayoutIdpVerifyBinding(LinearLayout rootView, ImageView btnClose, Button btnOK, ZMCommonTextView txtInfo) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnOK = btnOK;
        this.txtInfo = txtInfo;
    }

    public static ZmLayoutIdpVerifyBinding bind(View view) {
        // Lookups run in field order and stop at the first miss, and the thrown message names the
        // id of that miss. For example, a tree with btnClose but no btnOK reports btnOK. The cast
        // of view to LinearLayout throws ClassCastException if the root has another type.
        int id = R.id.btnClose;
        ImageView btnClose = (ImageView) ViewBindings.findChildViewById(view, id);
        if (btnClose != null) {
            id = R.id.btnOK;
            Button btnOK = (Button) ViewBindings.findChildViewById(view, id);
            if (btnOK != null) {
                id = R.id.txtInfo;
                ZMCommonTextView txtInfo = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                if (txtInfo != null) {
                    return new ZmLayoutIdpVerifyBinding((LinearLayout) view, btnClose, btnOK, txtInfo);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

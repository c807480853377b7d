/*
 * Binds the zm_sip_caller_list_item row, a ZMPrismRelativeLayout with three ZMPrismTextView
 * children for label, sub-label and verified-caller text. inflate creates the row, optionally adds
 * it to the parent, and passes it to bind. bind resolves the three children in turn and returns a
 * binding whose text views are all non-null. Any missing child stops the bind with a
 * NullPointerException naming its id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.layout.ZMPrismRelativeLayout;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

public final class ZmSipCallerListItemBinding implements ViewBinding {
    private final ZMPrismRelativeLayout rootView;
    public final ZMPrismTextView txtLabel;
    public final ZMPrismTextView txtSubLabel;
    public final ZMPrismTextView verifiedCallerText;

    private ZmSipCallerListItemBinding(ZMPrismRelativeLayout rootView, ZMPrismTextView txtLabel, ZMPrismTextView txtSubLabel, ZMPrismTextView verifiedCallerText) {
        this.rootView = rootView;
        this.txtLabel = txtLabel;
        this.txtSubLabel = txtSubLabel;
        this.verifiedCallerText = verifiedCallerText;
    }

    public static ZmSipCallerListItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Giving a parent with attachToParent false lets the row take layout params from that parent
     * while leaving the adding to the caller. Passing true adds the row at once, and then parent
     * must not be null.
     */
    public static ZmSipCallerListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_sip_caller_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ZmSipCallerListItemBinding bind(View view) {
        int id = R.id.txtLabel;
        ZMPrismTextView txtLabel = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
        if (txtLabel != null) {
            id = R.id.txtSubLabel;
            ZMPrismTextView txtSubLabel = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
            if (txtSubLabel != null) {
                id = R.id.verifiedCallerText;
                ZMPrismTextView verifiedCallerText = (ZMPrismTextView) ViewBindings.findChildViewById(view, id);
                if (verifiedCallerText != null) {
                    // The root cast requires the layout's top element to be a
                    // ZMPrismRelativeLayout.
                    return new ZmSipCallerListItemBinding((ZMPrismRelativeLayout) view, txtLabel, txtSubLabel, verifiedCallerText);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public ZMPrismRelativeLayout getRoot() {
        return this.rootView;
    }
}

/*
 * Binds the participant-list header row layout zm_new_plist_header_label, with a RelativeLayout
 * root and seven required children: the admit-all button, a divider, expand and more icons, the
 * expand LinearLayout and two TextViews. inflate creates the tree and passes it to bind, which
 * checks that every child exists before building the binding and otherwise throws, naming the
 * first missing ID.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMTextButton;
import us.zoom.videomeetings.R;

public final class ZmNewPlistHeaderLabelBinding implements ViewBinding {
    public final ZMTextButton btnAdmitAll;
    /**
     * Declared as a plain View, so any view type under the divider ID is accepted without a cast.
     */
    public final View divider;
    public final ImageView icExpand;
    public final ImageView iconMore;
    public final LinearLayout llExpand;
    private final RelativeLayout rootView;
    public final TextView txtBoWaitingDes;
    public final TextView txtLabel;

    public static ZmNewPlistHeaderLabelBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates without attaching and adds the view to viewGroup only when attachToParent is true;
     * viewGroup must then be non-null.
     */
    public static ZmNewPlistHeaderLabelBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_new_plist_header_label, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    private ZmNewPlistHeaderLabelBinding(RelativeLayout relativeLayout, ZMTextButton zMTextButton, View view, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, TextView textView, TextView textView2) {
        this.rootView = relativeLayout;
        this.btnAdmitAll = zMTextButton;
        this.divider = view;
        this.icExpand = imageView;
        this.iconMore = imageView2;
        this.llExpand = linearLayout;
        this.txtBoWaitingDes = textView;
        this.txtLabel = textView2;
    }

    public static ZmNewPlistHeaderLabelBinding bind(View view) {
        View findChildViewById;
        int id = R.id.btn_admit_all;
        ZMTextButton zMTextButton = (ZMTextButton) ViewBindings.findChildViewById(view, id);
        // The divider lookup is folded into the condition: id is set to R.id.divider inside the
        // call, and && short-circuiting runs it only after btn_admit_all was found, so at the
        // throw id still names whichever of the two is missing.
        if (zMTextButton != null && (findChildViewById = ViewBindings.findChildViewById(view, (id = R.id.divider))) != null) {
            id = R.id.icExpand;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageView != null) {
                id = R.id.icon_more;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView2 != null) {
                    id = R.id.llExpand;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (linearLayout != null) {
                        id = R.id.txtBoWaitingDes;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView != null) {
                            id = R.id.txtLabel;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                            if (textView2 != null) {
                                // Casts view to RelativeLayout to match getRoot's return type; any
                                // other root type fails here with ClassCastException.
                                return new ZmNewPlistHeaderLabelBinding((RelativeLayout) view, zMTextButton, findChildViewById, imageView, imageView2, linearLayout, textView, textView2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

/*
 * Binds the zm_plist_cate_label layout, whose root is a RelativeLayout, to typed references for
 * the admit-all button, the more icon and the label text. inflate always routes the new tree
 * through bind. bind checks each required child by id and throws on the first one missing. A
 * successful bind produces a holder of four final view references.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMTextButton;
import us.zoom.videomeetings.R;

public final class ZmPlistCateLabelBinding implements ViewBinding {
    @NonNull
    public final ZMTextButton btnAdmitAll;
    @NonNull
    public final ImageView iconMore;
    /**
     * Reachable only through getRoot, which returns it typed as RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ZMCommonTextView txtLabel;

    @NonNull
    public static ZmPlistCateLabelBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmPlistCateLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so layout params come from parent without attaching.
        // attachToParent true with a null parent would fail at addView.
        View root = inflater.inflate(R.layout.zm_plist_cate_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    private ZmPlistCateLabelBinding(@NonNull RelativeLayout rootView, @NonNull ZMTextButton btnAdmitAll, @NonNull ImageView iconMore, @NonNull ZMCommonTextView txtLabel) {
        this.rootView = rootView;
        this.btnAdmitAll = btnAdmitAll;
        this.iconMore = iconMore;
        this.txtLabel = txtLabel;
    }

    @NonNull
    public static ZmPlistCateLabelBinding bind(@NonNull View view) {
        String str;
        // Lookups run button, icon, label, and id is updated before each one. That way the message
        // below names the first absent child, for example icon_more when only the button exists.
        int id = R.id.btn_admit_all;
        ZMTextButton admitAll = ViewBindings.findChildViewById(view, id);
        if (admitAll != null) {
            id = R.id.icon_more;
            ImageView moreIcon = ViewBindings.findChildViewById(view, id);
            if (moreIcon != null) {
                id = R.id.txtLabel;
                ZMCommonTextView label = ViewBindings.findChildViewById(view, id);
                if (label != null) {
                    // The root is cast only after all three children are found. A root that is not
                    // a RelativeLayout, with every child present, throws ClassCastException
                    // instead of the NullPointerException below.
                    return new ZmPlistCateLabelBinding((RelativeLayout) view, admitAll, moreIcon, label);
                }
            }
        }
        str = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}

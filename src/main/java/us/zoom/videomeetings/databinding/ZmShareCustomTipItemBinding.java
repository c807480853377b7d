/*
 * Wraps the zm_share_custom_tip_item layout, a LinearLayout root with one required text view, in a
 * binding. inflate creates the view and bind builds the binding from it.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmShareCustomTipItemBinding implements ViewBinding {

    /**
     * Set only by bind, after a non-null lookup of R.id.share_custom.
     */
    public final ZMCommonTextView shareCustom;
    private final LinearLayout rootView;

    public static ZmShareCustomTipItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent, when given, only supplies layout parameters during inflation. Attaching happens
     * through addView and needs a non-null viewGroup.
     */
    public static ZmShareCustomTipItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.zm_share_custom_tip_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmShareCustomTipItemBinding(LinearLayout rootView, ZMCommonTextView shareCustom) {
        this.rootView = rootView;
        this.shareCustom = shareCustom;
    }

    /**
     * Throws NullPointerException naming share_custom if that child is absent. Throws
     * ClassCastException if the root is not a LinearLayout.
     */
    public static ZmShareCustomTipItemBinding bind(View view) {
        ZMCommonTextView shareCustom = (ZMCommonTextView) ViewBindings.findChildViewById(view, R.id.share_custom);
        if (shareCustom != null) {
            return new ZmShareCustomTipItemBinding((LinearLayout) view, shareCustom);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.share_custom)));
    }
}

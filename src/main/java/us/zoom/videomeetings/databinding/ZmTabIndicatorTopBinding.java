/*
 * Inflates a top tab indicator laid out in a RelativeLayout, binding an icon, a LinearLayout, a
 * title and a note bubble text. bind resolves the four children in order and passes them, with the
 * cast root, to the private constructor. The public fields are final, so they never change after
 * construction.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmTabIndicatorTopBinding implements ViewBinding {
    public final ImageView icon;
    public final LinearLayout imageText;
    private final RelativeLayout rootView;
    public final ZMCommonTextView title;
    public final ZMCommonTextView txtNoteBubble;

    public static ZmTabIndicatorTopBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmTabIndicatorTopBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed for layout params only; attaching waits for the addView below,
        // which fails if viewGroup is null while attachToParent is true.
        View inflate = layoutInflater.inflate(R.layout.zm_tab_indicator_top, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    private ZmTabIndicatorTopBinding(RelativeLayout relativeLayout, ImageView imageView, LinearLayout linearLayout, ZMCommonTextView zMCommonTextView, ZMCommonTextView zMCommonTextView2) {
        this.rootView = relativeLayout;
        this.icon = imageView;
        this.imageText = linearLayout;
        this.title = zMCommonTextView;
        this.txtNoteBubble = zMCommonTextView2;
    }

    public static ZmTabIndicatorTopBinding bind(View view) {
        // findChildViewById returns the first match it finds under the root. If the layout repeats
        // an id, only one of those views is bound.
        int id = R.id.icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.imageText;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearLayout != null) {
                id = R.id.title;
                ZMCommonTextView zMCommonTextView = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                if (zMCommonTextView != null) {
                    id = R.id.txtNoteBubble;
                    ZMCommonTextView zMCommonTextView2 = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                    if (zMCommonTextView2 != null) {
                        // title and txtNoteBubble share the ZMCommonTextView type, so their order
                        // must follow the constructor; a swap compiles and binds each field to the
                        // other view.
                        return new ZmTabIndicatorTopBinding((RelativeLayout) view, imageView, linearLayout, zMCommonTextView, zMCommonTextView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

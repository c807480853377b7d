/*
 * Binds the zm_fragment_comm_msg_list_header layout, whose root is a ZMIOSStyleTitlebarLayout
 * containing a back ImageButton, a close Button, a left FrameLayout, a right LinearLayout and a
 * ZMDynTextSizeTextView title. inflate creates the tree and passes its root to bind. bind resolves
 * each child by id, reuses the root as the title bar, and hands the results to the private
 * constructor. A missing child ends in a NullPointerException naming its id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmFragmentCommMsgListHeaderBinding implements ViewBinding {
    public final ImageButton cmlBtnBack;
    public final Button cmlBtnClose;
    public final FrameLayout cmlTitleFlLeft;
    public final LinearLayout cmlTitleLlRight;
    /**
     * Same object as rootView; both are set from the view passed to bind.
     */
    public final ZMIOSStyleTitlebarLayout cmlTitlebar;
    public final ZMDynTextSizeTextView cmlTvTitle;
    private final ZMIOSStyleTitlebarLayout rootView;

    public static ZmFragmentCommMsgListHeaderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates detached so the returned view is the layout root. With attachToParent true,
     * viewGroup must be non-null for addView.
     */
    public static ZmFragmentCommMsgListHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_fragment_comm_msg_list_header, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public ZMIOSStyleTitlebarLayout getRoot() {
        return this.rootView;
    }

    private ZmFragmentCommMsgListHeaderBinding(ZMIOSStyleTitlebarLayout rootView, ImageButton cmlBtnBack, Button cmlBtnClose, FrameLayout cmlTitleFlLeft, LinearLayout cmlTitleLlRight, ZMIOSStyleTitlebarLayout cmlTitlebar, ZMDynTextSizeTextView cmlTvTitle) {
        this.rootView = rootView;
        this.cmlBtnBack = cmlBtnBack;
        this.cmlBtnClose = cmlBtnClose;
        this.cmlTitleFlLeft = cmlTitleFlLeft;
        this.cmlTitleLlRight = cmlTitleLlRight;
        this.cmlTitlebar = cmlTitlebar;
        this.cmlTvTitle = cmlTvTitle;
    }

    /**
     * Children are resolved in the order back, close, left frame, right layout, title.
     * ViewBindings.findChildViewById searches only inside the root's children, so the title bar is
     * taken by casting view rather than by an id lookup. That cast runs before the title lookup,
     * so a root of the wrong type throws ClassCastException even when the title is present.
     */
    public static ZmFragmentCommMsgListHeaderBinding bind(View view) {
        int id = R.id.cml_btn_back;
        ImageButton cmlBtnBack = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (cmlBtnBack != null) {
            id = R.id.cml_btn_close;
            Button cmlBtnClose = (Button) ViewBindings.findChildViewById(view, id);
            if (cmlBtnClose != null) {
                id = R.id.cml_title_fl_left;
                FrameLayout cmlTitleFlLeft = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (cmlTitleFlLeft != null) {
                    id = R.id.cml_title_ll_right;
                    LinearLayout cmlTitleLlRight = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (cmlTitleLlRight != null) {
                        // the root view is itself the title bar
                        ZMIOSStyleTitlebarLayout cmlTitlebar = (ZMIOSStyleTitlebarLayout) view;
                        id = R.id.cml_tv_title;
                        ZMDynTextSizeTextView cmlTvTitle = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, id);
                        if (cmlTvTitle != null) {
                            // cmlTitlebar is passed twice: once as the root and once as the
                            // title-bar field.
                            return new ZmFragmentCommMsgListHeaderBinding(cmlTitlebar, cmlBtnBack, cmlBtnClose, cmlTitleFlLeft, cmlTitleLlRight, cmlTitlebar, cmlTvTitle);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

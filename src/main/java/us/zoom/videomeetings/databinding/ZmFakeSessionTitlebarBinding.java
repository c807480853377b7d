/*
 * Binds the views of the R.layout.zm_fake_session_titlebar layout, whose root is a
 * ZMIOSStyleTitlebarLayout, into typed final fields. The inflate overloads build the tree and
 * delegate to bind. bind checks six child views by ID in order and throws on the first one
 * missing. The title bar panel is not looked up like the others: the root is reused for it, so
 * rootView and panelTitleBar end up as the same object.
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

public final class ZmFakeSessionTitlebarBinding implements ViewBinding {
    /**
     * All public fields are non-null for any constructed instance.
     */
    public final Button btnClose;
    public final ImageButton imageBack;
    private final ZMIOSStyleTitlebarLayout rootView;
    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    public final LinearLayout panelTitleCenter;

    public final FrameLayout panelTitleLeft;

    public final LinearLayout panelTitleRight;

    public final ZMDynTextSizeTextView txtTitle;

    public static ZmFakeSessionTitlebarBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Requires a non-null viewGroup when attachToParent is true. The inflater never attaches by
     * itself, so addView below is the only way the root joins the parent.
     */
    public static ZmFakeSessionTitlebarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_fake_session_titlebar, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public ZMIOSStyleTitlebarLayout getRoot() {
        return this.rootView;
    }

    /**
     * bind passes the same reference for rootView and panelTitleBar.
     */
    private ZmFakeSessionTitlebarBinding(ZMIOSStyleTitlebarLayout rootView, Button btnClose, ImageButton imageBack, ZMIOSStyleTitlebarLayout panelTitleBar, LinearLayout panelTitleCenter, FrameLayout panelTitleLeft, LinearLayout panelTitleRight, ZMDynTextSizeTextView txtTitle) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.imageBack = imageBack;
        this.panelTitleBar = panelTitleBar;
        this.panelTitleCenter = panelTitleCenter;
        this.panelTitleLeft = panelTitleLeft;
        this.panelTitleRight = panelTitleRight;
        this.txtTitle = txtTitle;
    }

    /**
     * Lookups run btnClose, imageBack, panelTitleCenter, panelTitleLeft, panelTitleRight,
     * txtTitle. The root cast sits between them and is unchecked, so a root of another type fails
     * with ClassCastException instead of the missing-view exception.
     */
    public static ZmFakeSessionTitlebarBinding bind(View view) {
        int id = R.id.btnClose;
        Button btnClose = (Button) ViewBindings.findChildViewById(view, id);
        if (btnClose != null) {
            id = R.id.imageBack;
            ImageButton imageBack = (ImageButton) ViewBindings.findChildViewById(view, id);
            if (imageBack != null) {
                // The root view itself serves as the title bar panel
                ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout) view;
                id = R.id.panelTitleCenter;
                LinearLayout panelTitleCenter = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (panelTitleCenter != null) {
                    id = R.id.panelTitleLeft;
                    FrameLayout panelTitleLeft = (FrameLayout) ViewBindings.findChildViewById(view, id);
                    if (panelTitleLeft != null) {
                        id = R.id.panelTitleRight;
                        LinearLayout panelTitleRight = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (panelTitleRight != null) {
                            id = R.id.txtTitle;
                            ZMDynTextSizeTextView txtTitle = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, id);
                            if (txtTitle != null) {
                                // panelTitleBar is passed twice, once as the root and once as the
                                // panel field.
                                return new ZmFakeSessionTitlebarBinding(panelTitleBar, btnClose, imageBack, panelTitleBar, panelTitleCenter, panelTitleLeft, panelTitleRight, txtTitle);
                            }
                        }
                    }
                }
            }
        }
        // id holds the last ID tried, so the message names exactly the missing view. If only the
        // title text is absent, id is R.id.txtTitle.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

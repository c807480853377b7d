/*
 * Collects the views of the zm_normal_message_button_tip_new layout: an icon, a content panel and
 * four ZMCommonTextView children under a LinearLayout root. Both inflate overloads funnel into
 * bind, which resolves the six children by id in declaration order. It builds the binding only
 * when every one is found. A missing child ends the search at once and produces a
 * NullPointerException carrying that child's resource name. As a result, a layout that drops or
 * renames one of these ids fails at bind time rather than on first use of the field.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmNormalMessageButtonTipNewBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView imgIcon;
    public final LinearLayout panelContent;
    public final ZMCommonTextView txtButton;
    public final ZMCommonTextView txtClickView;
    public final ZMCommonTextView txtMessage;
    public final ZMCommonTextView txtTitle;

    public static ZmNormalMessageButtonTipNewBinding inflate(LayoutInflater inflater) {
        // Passes a null parent, so the root is left unattached and gets no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    public static ZmNormalMessageButtonTipNewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attachToParent false and added afterwards, so bind receives
        // the layout's own root in both cases. Attaching through the inflater would return the
        // parent instead.
        View root = inflater.inflate(R.layout.zm_normal_message_button_tip_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ZmNormalMessageButtonTipNewBinding(LinearLayout rootView, ImageView imgIcon, LinearLayout panelContent, ZMCommonTextView txtButton, ZMCommonTextView txtClickView, ZMCommonTextView txtMessage, ZMCommonTextView txtTitle) {
        this.rootView = rootView;
        this.imgIcon = imgIcon;
        this.panelContent = panelContent;
        this.txtButton = txtButton;
        this.txtClickView = txtClickView;
        this.txtMessage = txtMessage;
        this.txtTitle = txtTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ZmNormalMessageButtonTipNewBinding bind(View rootView) {
        // Six lookups run from imgIcon to txtTitle, and id is reassigned before each one. A null
        // at txtClickView, for instance, reports txtClickView in the exception and skips
        // txtMessage and txtTitle.
        int id = R.id.imgIcon;
        ImageView imgIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imgIcon != null) {
            id = R.id.panelContent;
            LinearLayout panelContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (panelContent != null) {
                id = R.id.txtButton;
                ZMCommonTextView txtButton = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                if (txtButton != null) {
                    id = R.id.txtClickView;
                    ZMCommonTextView txtClickView = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                    if (txtClickView != null) {
                        id = R.id.txtMessage;
                        ZMCommonTextView txtMessage = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                        if (txtMessage != null) {
                            id = R.id.txtTitle;
                            ZMCommonTextView txtTitle = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                            if (txtTitle != null) {
                                // Every child is present here. The root must also be a
                                // LinearLayout, or this cast throws ClassCastException.
                                return new ZmNormalMessageButtonTipNewBinding((LinearLayout) rootView, imgIcon, panelContent, txtButton, txtClickView, txtMessage, txtTitle);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

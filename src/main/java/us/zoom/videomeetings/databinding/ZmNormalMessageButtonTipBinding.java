/*
 * Binds the zm_normal_message_button_tip layout, rooted in a LinearLayout, by looking up its
 * content panel and three ZMCommonTextView children once and keeping them in public final fields.
 * The inflate overloads create the view and pass it to bind, which can also wrap a view inflated
 * elsewhere. Any absent child stops the remaining lookups and raises a NullPointerException naming
 * that child.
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

public final class ZmNormalMessageButtonTipBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout panelContent;
    public final ZMCommonTextView txtButton;
    public final ZMCommonTextView txtMessage;
    public final ZMCommonTextView txtTitle;

    public static ZmNormalMessageButtonTipBinding inflate(LayoutInflater inflater) {
        // A null parent leaves the root unattached and without parent-derived layout params.
        return inflate(inflater, null, false);
    }

    public static ZmNormalMessageButtonTipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is honoured by addView below rather than by the inflater, so parent must
        // be non-null when it is true.
        View root = inflater.inflate(R.layout.zm_normal_message_button_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ZmNormalMessageButtonTipBinding(LinearLayout rootView, LinearLayout panelContent, ZMCommonTextView txtButton, ZMCommonTextView txtMessage, ZMCommonTextView txtTitle) {
        this.rootView = rootView;
        this.panelContent = panelContent;
        this.txtButton = txtButton;
        this.txtMessage = txtMessage;
        this.txtTitle = txtTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ZmNormalMessageButtonTipBinding bind(View rootView) {
        // Lookups run panelContent, txtButton, txtMessage, txtTitle, and id is reassigned before
        // each one. If txtMessage is missing, the error names txtMessage and txtTitle is never
        // searched.
        int id = R.id.panelContent;
        LinearLayout panelContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (panelContent != null) {
            id = R.id.txtButton;
            ZMCommonTextView txtButton = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
            if (txtButton != null) {
                id = R.id.txtMessage;
                ZMCommonTextView txtMessage = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                if (txtMessage != null) {
                    id = R.id.txtTitle;
                    ZMCommonTextView txtTitle = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                    if (txtTitle != null) {
                        // The LinearLayout cast on the root happens only after all four children
                        // exist, so a wrong root type throws ClassCastException here.
                        return new ZmNormalMessageButtonTipBinding((LinearLayout) rootView, panelContent, txtButton, txtMessage, txtTitle);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

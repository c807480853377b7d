/*
 * Binds the zm_normal_message_tip layout, a LinearLayout root holding a divider, an icon, a
 * ZMTextButton and two ZMCommonTextView children. The inflate overloads create the view and defer
 * to bind, which looks each child up once and keeps it in a public final field. The divider is
 * held as a plain View, so any view type under that id satisfies its lookup. The other children
 * are cast to their declared types.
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
import us.zoom.uicommon.widget.view.ZMTextButton;
import us.zoom.videomeetings.R;

public final class ZmNormalMessageTipBinding implements ViewBinding {
    public final View divider;
    public final ImageView imgIcon;
    private final LinearLayout rootView;
    public final ZMTextButton txtButton;
    public final ZMCommonTextView txtMessage;
    public final ZMCommonTextView txtTitle;

    public static ZmNormalMessageTipBinding inflate(LayoutInflater inflater) {
        // With no parent, the root stays unattached and has no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    public static ZmNormalMessageTipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so bind gets the layout root rather than the parent.
        // A true attachToParent then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.zm_normal_message_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    private ZmNormalMessageTipBinding(LinearLayout rootView, View divider, ImageView imgIcon, ZMTextButton txtButton, ZMCommonTextView txtMessage, ZMCommonTextView txtTitle) {
        this.rootView = rootView;
        this.divider = divider;
        this.imgIcon = imgIcon;
        this.txtButton = txtButton;
        this.txtMessage = txtMessage;
        this.txtTitle = txtTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ZmNormalMessageTipBinding bind(View rootView) {
        // The lookup order is divider, imgIcon, txtButton, txtMessage, txtTitle. The first null
        // stops the chain while id still holds its value; for example, a missing txtButton yields
        // the txtButton resource name in the exception.
        int id = R.id.divider;
        // Nothing is cast at this step, so only the view's absence can make it fail.
        View divider = ViewBindings.findChildViewById(rootView, id);
        if (divider != null) {
            id = R.id.imgIcon;
            ImageView imgIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgIcon != null) {
                id = R.id.txtButton;
                ZMTextButton txtButton = (ZMTextButton) ViewBindings.findChildViewById(rootView, id);
                if (txtButton != null) {
                    id = R.id.txtMessage;
                    ZMCommonTextView txtMessage = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                    if (txtMessage != null) {
                        id = R.id.txtTitle;
                        ZMCommonTextView txtTitle = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                        if (txtTitle != null) {
                            return new ZmNormalMessageTipBinding((LinearLayout) rootView, divider, imgIcon, txtButton, txtMessage, txtTitle);
                        }
                    }
                }
            }
        }
        // Reachable only after a failed lookup. The message uses the full resource name that
        // getResourceName gives for id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

/*
 * Binds the zm_setting_advanced_encryption layout: inflate creates the view tree, and bind
 * resolves seven child views by id into public final fields, wrapping them with the root
 * LinearLayout. bind checks the children in a fixed order and stops at the first absent one,
 * throwing a NullPointerException that names it. A constructed instance therefore never holds a
 * null field.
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

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmSettingAdvancedEncryptionBinding implements ViewBinding {
    public final ImageButton btnBack;
    public final Button btnClose;
    public final FrameLayout leftButton;
    private final LinearLayout rootView;
    public final LinearLayout optionActivity;
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    public final ZMCommonTextView txtTitle;
    /**
     * Typed as plain View, so bind accepts any widget class under this id without a cast.
     */
    public final View viewRight;

    /**
     * Same as calling the three-argument overload with no parent and attachToParent false; the
     * caller must add getRoot() to a container itself.
     */
    public static ZmSettingAdvancedEncryptionBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmSettingAdvancedEncryptionBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflation never attaches here; when attachToParent is true, the view is added to
        // viewGroup afterwards, before bind runs.
        View view = layoutInflater.inflate(R.layout.zm_setting_advanced_encryption, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
    /**
     * Private: instances come only from bind, after every view is resolved.
     */
    private ZmSettingAdvancedEncryptionBinding(LinearLayout rootView, ImageButton btnBack, Button btnClose, FrameLayout leftButton, LinearLayout optionActivity, ZMIOSStyleTitlebarLayout panelTitleBar, ZMCommonTextView txtTitle, View viewRight) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnClose = btnClose;
        this.leftButton = leftButton;
        this.optionActivity = optionActivity;
        this.panelTitleBar = panelTitleBar;
        this.txtTitle = txtTitle;
        this.viewRight = viewRight;
    }

    /**
     * Each lookup searches view's descendants for the id and casts the match; a view with the
     * right id but another class throws ClassCastException instead of the NullPointerException
     * below.
     */
    public static ZmSettingAdvancedEncryptionBinding bind(View view) {
        int i = R.id.btnBack;
        ImageButton btnBack = (ImageButton) ViewBindings.findChildViewById(view, i);
        if (btnBack != null) {
            i = R.id.btnClose;
            Button btnClose = (Button) ViewBindings.findChildViewById(view, i);
            if (btnClose != null) {
                i = R.id.leftButton;
                FrameLayout leftButton = (FrameLayout) ViewBindings.findChildViewById(view, i);
                if (leftButton != null) {
                    i = R.id.optionActivity;
                    LinearLayout optionActivity = (LinearLayout) ViewBindings.findChildViewById(view, i);
                    if (optionActivity != null) {
                        i = R.id.panelTitleBar;
                        ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, i);
                        if (panelTitleBar != null) {
                            i = R.id.txtTitle;
                            ZMCommonTextView txtTitle = (ZMCommonTextView) ViewBindings.findChildViewById(view, i);
                            if (txtTitle != null) {
                                i = R.id.viewRight;
                                View viewRight = ViewBindings.findChildViewById(view, i);
                                if (viewRight != null) {
                                    // The root itself is cast to LinearLayout, so bind on any
                                    // other root type fails here even when all children were
                                    // found.
                                    return new ZmSettingAdvancedEncryptionBinding((LinearLayout) view, btnBack, btnClose, leftButton, optionActivity, panelTitleBar, txtTitle, viewRight);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id held in i into its full "package:type/entry" name for the
        // message; for example, a missing btnClose is reported with a name ending in
        // ":id/btnClose".
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

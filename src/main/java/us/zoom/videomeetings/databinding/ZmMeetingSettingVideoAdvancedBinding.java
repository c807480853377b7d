/*
 * Binds a layout whose root is a LinearLayout to ten typed child views, among them a title bar, a
 * scroll panel and a checked text option. bind checks each id in a fixed order and builds the
 * object only when all are found; otherwise it throws, naming the first missing id. The two
 * inflate overloads create the layout from its resource, optionally add it to a parent, and then
 * call bind on the new root, so the fields always point into that freshly inflated tree.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

public final class ZmMeetingSettingVideoAdvancedBinding implements ViewBinding {
    /**
     * Always the view given to bind, cast to LinearLayout; getRoot returns it with that narrower
     * type.
     */
    private final LinearLayout rootView;
    public final ImageButton btnBack;
    public final Button btnClose;
    public final ZMCheckedTextView chkUseHardwareAccReceive;
    public final FrameLayout leftButton;
    public final LinearLayout optionUseHardwareAccReceive;
    public final ScrollView panelOptions;
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    public final ZMDynTextSizeTextView txtTitle;
    /**
     * Declared as plain View, so bind accepts any view type under this id without a cast.
     */
    public final View viewRight;
    public final ZMSettingsCategory viewUseHardwareAccReceive;

    /**
     * Private: the only caller is bind, after every argument has been checked for null.
     */
    private ZmMeetingSettingVideoAdvancedBinding(LinearLayout rootView, ImageButton btnBack, Button btnClose, ZMCheckedTextView chkUseHardwareAccReceive, FrameLayout leftButton, LinearLayout optionUseHardwareAccReceive, ScrollView panelOptions, ZMIOSStyleTitlebarLayout panelTitleBar, ZMDynTextSizeTextView txtTitle, View viewRight, ZMSettingsCategory viewUseHardwareAccReceive) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnClose = btnClose;
        this.chkUseHardwareAccReceive = chkUseHardwareAccReceive;
        this.leftButton = leftButton;
        this.optionUseHardwareAccReceive = optionUseHardwareAccReceive;
        this.panelOptions = panelOptions;
        this.panelTitleBar = panelTitleBar;
        this.txtTitle = txtTitle;
        this.viewRight = viewRight;
        this.viewUseHardwareAccReceive = viewUseHardwareAccReceive;
    }

    /**
     * Each lookup sets id first so the failure path can name the view that was missing; a view
     * found with the wrong type fails with ClassCastException at its cast instead.
     */
    public static ZmMeetingSettingVideoAdvancedBinding bind(View view) {
        int id = R.id.btnBack;
        ImageButton btnBack = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (btnBack != null) {
            id = R.id.btnClose;
            Button btnClose = (Button) ViewBindings.findChildViewById(view, id);
            if (btnClose != null) {
                id = R.id.chkUseHardwareAccReceive;
                ZMCheckedTextView chkUseHardwareAccReceive = (ZMCheckedTextView) ViewBindings.findChildViewById(view, id);
                if (chkUseHardwareAccReceive != null) {
                    id = R.id.leftButton;
                    FrameLayout leftButton = (FrameLayout) ViewBindings.findChildViewById(view, id);
                    if (leftButton != null) {
                        id = R.id.optionUseHardwareAccReceive;
                        LinearLayout optionUseHardwareAccReceive = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (optionUseHardwareAccReceive != null) {
                            id = R.id.panelOptions;
                            ScrollView panelOptions = (ScrollView) ViewBindings.findChildViewById(view, id);
                            if (panelOptions != null) {
                                id = R.id.panelTitleBar;
                                ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, id);
                                if (panelTitleBar != null) {
                                    id = R.id.txtTitle;
                                    ZMDynTextSizeTextView txtTitle = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, id);
                                    if (txtTitle != null) {
                                        id = R.id.viewRight;
                                        View viewRight = ViewBindings.findChildViewById(view, id);
                                        if (viewRight != null) {
                                            // This field's resource id is
                                            // view_use_hardware_acc_receive, which differs in form
                                            // from the field name, so search by the id when
                                            // tracing it in the layout.
                                            id = R.id.view_use_hardware_acc_receive;
                                            ZMSettingsCategory viewUseHardwareAccReceive = (ZMSettingsCategory) ViewBindings.findChildViewById(view, id);
                                            if (viewUseHardwareAccReceive != null) {
                                                // The root is cast only here, after all ten lookups
                                                // succeed; a root that is not a LinearLayout still
                                                // passes every child check and then fails on this
                                                // cast.
                                                return new ZmMeetingSettingVideoAdvancedBinding((LinearLayout) view, btnBack, btnClose, chkUseHardwareAccReceive, leftButton, optionUseHardwareAccReceive, panelOptions, panelTitleBar, txtTitle, viewRight, viewUseHardwareAccReceive);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if btnBack and btnClose exist but chkUseHardwareAccReceive does not, the
        // message carries that view's resource name and no later id is tried.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ZmMeetingSettingVideoAdvancedBinding inflate(LayoutInflater layoutInflater) {
        // Same as calling the three-argument form with no parent and no attach.
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ZmMeetingSettingVideoAdvancedBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // which is the view bind needs.
        View root = layoutInflater.inflate(R.layout.zm_meeting_setting_video_advanced, viewGroup, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true but viewGroup is null, after
            // the layout has already been inflated.
            viewGroup.addView(root);
        }
        return bind(root);
    }
}

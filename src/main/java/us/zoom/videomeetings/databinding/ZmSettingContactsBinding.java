/*
 * Binds the zm_setting_contacts layout: a title bar with a back button, a title and a right-side
 * view, plus a scroll panel, two option rows and a settings category. inflate produces the root
 * view, and bind walks eight ids in a fixed order, nesting each check inside the last. The holder
 * is constructed only when all eight are found; the first missing id is reported in a
 * NullPointerException.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

public final class ZmSettingContactsBinding implements ViewBinding {
    public final ImageButton btnBack;
    /**
     * The LinearLayout root returned by getRoot; it is the same object passed to bind.
     */
    private final LinearLayout rootView;
    public final LinearLayout optionContactRequests;
    public final LinearLayout optionPhoneContacts;
    public final ZMSettingsCategory panelAlertImMsg;
    public final ScrollView panelOptions;
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    public final ZMDynTextSizeTextView txtTitle;
    /**
     * Held as plain View, so whatever widget the layout uses under this id is accepted.
     */
    public final View viewRight;

    /**
     * Inflates with no parent: the root's layout_ attributes are not turned into LayoutParams, and
     * the view is left detached.
     */
    public static ZmSettingContactsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmSettingContactsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is applied by hand below rather than passed to inflate, so inflate
        // returns the layout root itself and bind receives it; a null viewGroup with
        // attachToParent true throws at addView.
        View view = layoutInflater.inflate(R.layout.zm_setting_contacts, viewGroup, false);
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
     * Private, so only bind creates instances, and only after every argument has been found
     * non-null.
     */
    private ZmSettingContactsBinding(LinearLayout rootView, ImageButton btnBack, LinearLayout optionContactRequests, LinearLayout optionPhoneContacts, ZMSettingsCategory panelAlertImMsg, ScrollView panelOptions, ZMIOSStyleTitlebarLayout panelTitleBar, ZMDynTextSizeTextView txtTitle, View viewRight) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.optionContactRequests = optionContactRequests;
        this.optionPhoneContacts = optionPhoneContacts;
        this.panelAlertImMsg = panelAlertImMsg;
        this.panelOptions = panelOptions;
        this.panelTitleBar = panelTitleBar;
        this.txtTitle = txtTitle;
        this.viewRight = viewRight;
    }

    public static ZmSettingContactsBinding bind(View view) {
        // i always holds the id of the lookup in progress; when a check fails, control falls out
        // of the nested ifs to the throw with i still set to that id.
        int i = R.id.btnBack;
        ImageButton btnBack = (ImageButton) ViewBindings.findChildViewById(view, i);
        if (btnBack != null) {
            i = R.id.optionContactRequests;
            LinearLayout optionContactRequests = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (optionContactRequests != null) {
                i = R.id.optionPhoneContacts;
                LinearLayout optionPhoneContacts = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (optionPhoneContacts != null) {
                    i = R.id.panelAlertImMsg;
                    ZMSettingsCategory panelAlertImMsg = (ZMSettingsCategory) ViewBindings.findChildViewById(view, i);
                    if (panelAlertImMsg != null) {
                        i = R.id.panelOptions;
                        ScrollView panelOptions = (ScrollView) ViewBindings.findChildViewById(view, i);
                        if (panelOptions != null) {
                            i = R.id.panelTitleBar;
                            ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, i);
                            if (panelTitleBar != null) {
                                i = R.id.txtTitle;
                                ZMDynTextSizeTextView txtTitle = (ZMDynTextSizeTextView) ViewBindings.findChildViewById(view, i);
                                if (txtTitle != null) {
                                    i = R.id.viewRight;
                                    View viewRight = ViewBindings.findChildViewById(view, i);
                                    if (viewRight != null) {
                                        return new ZmSettingContactsBinding((LinearLayout) view, btnBack, optionContactRequests, optionPhoneContacts, panelAlertImMsg, panelOptions, panelTitleBar, txtTitle, viewRight);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // With, say, panelAlertImMsg and viewRight both missing, only panelAlertImMsg is named,
        // since it is looked up first and the chain stops there.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}

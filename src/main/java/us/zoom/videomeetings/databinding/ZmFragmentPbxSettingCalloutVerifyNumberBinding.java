/*
 * Binds a LinearLayout-rooted layout to eleven final fields: the root plus ten children, among
 * them a button, a radio group with two radio buttons, a settings category, a scroll panel, a top
 * bar and three text views. inflate builds the tree and hands the root to bind. bind resolves the
 * ten ids one after another and constructs the object only when all are present, and getRoot then
 * returns the root it was built from. Any absent child ends binding with a NullPointerException
 * naming it.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.videomeetings.R;

public final class ZmFragmentPbxSettingCalloutVerifyNumberBinding implements ViewBinding {
    public final Button btnContinue;
    public final ZMSettingsCategory catRadioGroupVerify;
    public final ScrollView panelOptions;
    public final RadioButton radioCallMe;
    public final RadioGroup radioGroupVerifyType;
    public final RadioButton radioTextMe;
    private final LinearLayout rootView;
    public final ZMPrismDefaultTopBar topBar;
    public final TextView txtCallMeTips;
    public final TextView txtPhoneSecurity;
    public final TextView txtSecurityPhoneNumber;

    /**
     * Inflates with no parent, so the root gets no container layout params and is not attached
     * anywhere.
     */
    public static ZmFragmentPbxSettingCalloutVerifyNumberBinding inflate(LayoutInflater layoutInflater) {
        return ZmFragmentPbxSettingCalloutVerifyNumberBinding.inflate(layoutInflater, null, false);
    }

    /**
     * The inflate call always passes attachToRoot false, so the returned view is this layout's
     * root, not viewGroup. When attachToParent is true the root is added by hand afterwards, which
     * needs a non-null viewGroup.
     */
    public static ZmFragmentPbxSettingCalloutVerifyNumberBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.zm_fragment_pbx_setting_callout_verify_number, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return ZmFragmentPbxSettingCalloutVerifyNumberBinding.bind(view);
    }

    public static ZmFragmentPbxSettingCalloutVerifyNumberBinding bind(View view) {
        // holds the id of the view currently being looked up, reported if it is missing
        int id = R.id.btnContinue;
        // Lookups run in a fixed order and only the first failure is reported. If both radioCallMe
        // and txtCallMeTips are missing, the first three lookups succeed and the fourth leaves id
        // at radioCallMe. txtCallMeTips is never checked.
        Button button = (Button)ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.catRadioGroupVerify;
            ZMSettingsCategory category = (ZMSettingsCategory)ViewBindings.findChildViewById(view, id);
            if (category != null) {
                id = R.id.panelOptions;
                ScrollView scrollView = (ScrollView)ViewBindings.findChildViewById(view, id);
                if (scrollView != null) {
                    id = R.id.radioCallMe;
                    // The radio buttons are looked up from the root, not from
                    // radioGroupVerifyType, and the search covers every depth below the root, so
                    // their nesting inside the group does not matter. Each cast still throws
                    // ClassCastException if the id names a view of another type.
                    RadioButton callMeButton = (RadioButton)ViewBindings.findChildViewById(view, id);
                    if (callMeButton != null) {
                        id = R.id.radioGroupVerifyType;
                        RadioGroup radioGroup = (RadioGroup)ViewBindings.findChildViewById(view, id);
                        if (radioGroup != null) {
                            id = R.id.radioTextMe;
                            RadioButton textMeButton = (RadioButton)ViewBindings.findChildViewById(view, id);
                            if (textMeButton != null) {
                                id = R.id.topBar;
                                ZMPrismDefaultTopBar topBar = (ZMPrismDefaultTopBar)ViewBindings.findChildViewById(view, id);
                                if (topBar != null) {
                                    id = R.id.txtCallMeTips;
                                    TextView callMeTips = (TextView)ViewBindings.findChildViewById(view, id);
                                    if (callMeTips != null) {
                                        id = R.id.txtPhoneSecurity;
                                        TextView phoneSecurity = (TextView)ViewBindings.findChildViewById(view, id);
                                        if (phoneSecurity != null) {
                                            id = R.id.txtSecurityPhoneNumber;
                                            TextView securityPhoneNumber = (TextView)ViewBindings.findChildViewById(view, id);
                                            if (securityPhoneNumber != null) {
                                                // Reached only when all ten lookups returned
                                                // non-null. The cast of view to LinearLayout throws
                                                // ClassCastException if the layout's root is of
                                                // another type.
                                                return new ZmFragmentPbxSettingCalloutVerifyNumberBinding((LinearLayout)view, button, category, scrollView, callMeButton, radioGroup, textMeButton, topBar, callMeTips, phoneSecurity, securityPhoneNumber);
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
        // id still holds the failed lookup, so its resource name identifies exactly which child
        // the layout lacks.
        String resourceName = view.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        throw nullPointerException;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmFragmentPbxSettingCalloutVerifyNumberBinding(LinearLayout rootView, Button btnContinue, ZMSettingsCategory catRadioGroupVerify, ScrollView panelOptions, RadioButton radioCallMe, RadioGroup radioGroupVerifyType, RadioButton radioTextMe, ZMPrismDefaultTopBar topBar, TextView txtCallMeTips, TextView txtPhoneSecurity, TextView txtSecurityPhoneNumber) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.catRadioGroupVerify = catRadioGroupVerify;
        this.panelOptions = panelOptions;
        this.radioCallMe = radioCallMe;
        this.radioGroupVerifyType = radioGroupVerifyType;
        this.radioTextMe = radioTextMe;
        this.topBar = topBar;
        this.txtCallMeTips = txtCallMeTips;
        this.txtPhoneSecurity = txtPhoneSecurity;
        this.txtSecurityPhoneNumber = txtSecurityPhoneNumber;
    }
}

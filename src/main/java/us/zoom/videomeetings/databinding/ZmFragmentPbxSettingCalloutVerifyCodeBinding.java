/*
 * Wraps one inflated layout whose root is a LinearLayout, keeping that root and five of its child
 * views in final fields. Either inflate overload builds the view tree and passes its root to bind.
 * bind looks each child up by id and calls the private constructor only after all five are found,
 * so every field of a returned instance is non-null. The first absent child stops binding with a
 * NullPointerException carrying its resource name.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.videomeetings.R;

public final class ZmFragmentPbxSettingCalloutVerifyCodeBinding implements ViewBinding {
    public final Button btnConfirm;
    public final EditText editVerifyCode;
    public final ScrollView panelOptions;
    private final LinearLayout rootView;
    public final ZMPrismDefaultTopBar topBar;
    public final TextView txtPhoneSecurity;

    public static ZmFragmentPbxSettingCalloutVerifyCodeBinding inflate(LayoutInflater layoutInflater) {
        return ZmFragmentPbxSettingCalloutVerifyCodeBinding.inflate(layoutInflater, null, false);
    }

    /**
     * Passing viewGroup with attachToRoot false lets the root take that parent's layout params,
     * while LayoutInflater still returns the layout's own root, which bind needs for its
     * LinearLayout cast. Attaching is then done by hand, so attachToParent true with a null
     * viewGroup fails at addView.
     */
    public static ZmFragmentPbxSettingCalloutVerifyCodeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.zm_fragment_pbx_setting_callout_verify_code, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return ZmFragmentPbxSettingCalloutVerifyCodeBinding.bind(view);
    }

    public static ZmFragmentPbxSettingCalloutVerifyCodeBinding bind(View view) {
        // holds the id of the view currently being looked up, reported if it is missing
        int id = R.id.btnConfirm;
        // Each lookup searches below the root and runs only if the previous one succeeded. For
        // example, with btnConfirm and editVerifyCode present but panelOptions absent, id is left
        // at panelOptions when the chain falls through.
        Button button = (Button)ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.editVerifyCode;
            EditText editText = (EditText)ViewBindings.findChildViewById(view, id);
            if (editText != null) {
                id = R.id.panelOptions;
                ScrollView scrollView = (ScrollView)ViewBindings.findChildViewById(view, id);
                if (scrollView != null) {
                    id = R.id.topBar;
                    ZMPrismDefaultTopBar topBar = (ZMPrismDefaultTopBar)ViewBindings.findChildViewById(view, id);
                    if (topBar != null) {
                        id = R.id.txtPhoneSecurity;
                        TextView textView = (TextView)ViewBindings.findChildViewById(view, id);
                        if (textView != null) {
                            return new ZmFragmentPbxSettingCalloutVerifyCodeBinding((LinearLayout)view, button, editText, scrollView, topBar, textView);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id still held in id into its package:type/entry name
        // for the message.
        String resourceName = view.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        throw nullPointerException;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmFragmentPbxSettingCalloutVerifyCodeBinding(LinearLayout rootView, Button btnConfirm, EditText editVerifyCode, ScrollView panelOptions, ZMPrismDefaultTopBar topBar, TextView txtPhoneSecurity) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.editVerifyCode = editVerifyCode;
        this.panelOptions = panelOptions;
        this.topBar = topBar;
        this.txtPhoneSecurity = txtPhoneSecurity;
    }
}

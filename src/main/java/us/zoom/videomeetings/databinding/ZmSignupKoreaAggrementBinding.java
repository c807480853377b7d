/*
 * Binds the zm_signup_korea_aggrement layout to typed fields. inflate turns the layout resource
 * into a view tree. bind looks up twelve required children by id and hands them, with the root
 * cast to LinearLayoutCompat, to the private constructor. Instances come only from inflate or
 * bind, so every field is non-null once construction succeeds. A missing child stops bind with a
 * NullPointerException naming that id, and a root or child of another widget type fails its cast
 * with ClassCastException.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmSignupKoreaAggrementBinding implements ViewBinding {
    /**
     * Root of the inflated tree, kept private and handed out through getRoot; it is the same
     * object passed to bind, cast to LinearLayoutCompat.
     */
    private final androidx.appcompat.widget.LinearLayoutCompat rootView;
    public final TextView zmSignupAgreementApproveItem;
    public final androidx.appcompat.widget.LinearLayoutCompat zmSignupAgreementBtnLayout;
    public final Button zmSignupAgreementCancel;
    /**
     * The three checkboxes are separate fields that bind resolves in the order 1, 2, 3, so if more
     * than one is absent the error names the lowest-numbered one.
     */
    public final CheckBox zmSignupAgreementCheckbox1;
    public final CheckBox zmSignupAgreementCheckbox2;
    public final CheckBox zmSignupAgreementCheckbox3;
    public final TextView zmSignupAgreementCollectionItem;
    public final Button zmSignupAgreementConfirm;
    public final TextView zmSignupAgreementDesc;
    public final androidx.appcompat.widget.LinearLayoutCompat zmSignupAgreementEmailLayout;
    public final TextView zmSignupAgreementTermsItem;
    public final TextView zmSignupAgreementTextview;

    /**
     * Inflates with no parent, so layout attributes on the root that depend on a parent are not
     * applied and nothing is attached; the caller must add getRoot() to a container itself.
     */
    public static ZmSignupKoreaAggrementBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    public static ZmSignupKoreaAggrementBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here so that inflate returns the layout's own root rather
        // than viewGroup; viewGroup still supplies layout params, and attaching is done by hand
        // below.
        View inflate = layoutInflater.inflate(R.layout.zm_signup_korea_aggrement, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Each lookup first stores its id in i before searching, so when a lookup returns null the
     * throw at the end reports exactly that id; lookups stop at the first missing view.
     */
    public static ZmSignupKoreaAggrementBinding bind(View view) {
        int i = R.id.zm_signup_agreement_approve_item;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.zm_signup_agreement_btn_layout;
            androidx.appcompat.widget.LinearLayoutCompat linearLayoutCompat = (androidx.appcompat.widget.LinearLayoutCompat) ViewBindings.findChildViewById(view, i);
            if (linearLayoutCompat != null) {
                i = R.id.zm_signup_agreement_cancel;
                Button button = (Button) ViewBindings.findChildViewById(view, i);
                if (button != null) {
                    i = R.id.zm_signup_agreement_checkbox1;
                    CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(view, i);
                    if (checkBox != null) {
                        i = R.id.zm_signup_agreement_checkbox2;
                        CheckBox checkBox2 = (CheckBox) ViewBindings.findChildViewById(view, i);
                        if (checkBox2 != null) {
                            i = R.id.zm_signup_agreement_checkbox3;
                            CheckBox checkBox3 = (CheckBox) ViewBindings.findChildViewById(view, i);
                            if (checkBox3 != null) {
                                i = R.id.zm_signup_agreement_collection_item;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView2 != null) {
                                    i = R.id.zm_signup_agreement_confirm;
                                    Button button2 = (Button) ViewBindings.findChildViewById(view, i);
                                    if (button2 != null) {
                                        i = R.id.zm_signup_agreement_desc;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView3 != null) {
                                            i = R.id.zm_signup_agreement_email_layout;
                                            androidx.appcompat.widget.LinearLayoutCompat linearLayoutCompat2 = (androidx.appcompat.widget.LinearLayoutCompat) ViewBindings.findChildViewById(view, i);
                                            if (linearLayoutCompat2 != null) {
                                                i = R.id.zm_signup_agreement_terms_item;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (textView4 != null) {
                                                    i = R.id.zm_signup_agreement_textview;
                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (textView5 != null) {
                                                        // Reached only when all twelve lookups succeed; the
                                                        // root cast here throws ClassCastException if the
                                                        // layout's root is not a LinearLayoutCompat.
                                                        return new ZmSignupKoreaAggrementBinding((androidx.appcompat.widget.LinearLayoutCompat) view, textView, linearLayoutCompat, button, checkBox, checkBox2, checkBox3, textView2, button2, textView3, linearLayoutCompat2, textView4, textView5);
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
            }
        }
        // Example: if zm_signup_agreement_desc is absent, i still holds
        // R.id.zm_signup_agreement_desc, and the message becomes the prefix plus the full resource
        // name ending in id/zm_signup_agreement_desc.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Returns the root stored at construction, typed as LinearLayoutCompat so callers need no
     * cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    public androidx.appcompat.widget.LinearLayoutCompat getRoot() {
        return this.rootView;
    }

    /**
     * Private so instances come only from bind, which has already found every argument; the
     * parameter order must match the call in bind, because the three LinearLayoutCompat and five
     * TextView parameters could be swapped without a compile error.
     */
    private ZmSignupKoreaAggrementBinding(androidx.appcompat.widget.LinearLayoutCompat linearLayoutCompat, TextView textView, androidx.appcompat.widget.LinearLayoutCompat linearLayoutCompat2, Button button, CheckBox checkBox, CheckBox checkBox2, CheckBox checkBox3, TextView textView2, Button button2, TextView textView3, androidx.appcompat.widget.LinearLayoutCompat linearLayoutCompat3, TextView textView4, TextView textView5) {
        this.rootView = linearLayoutCompat;
        this.zmSignupAgreementApproveItem = textView;
        this.zmSignupAgreementBtnLayout = linearLayoutCompat2;
        this.zmSignupAgreementCancel = button;
        this.zmSignupAgreementCheckbox1 = checkBox;
        this.zmSignupAgreementCheckbox2 = checkBox2;
        this.zmSignupAgreementCheckbox3 = checkBox3;
        this.zmSignupAgreementCollectionItem = textView2;
        this.zmSignupAgreementConfirm = button2;
        this.zmSignupAgreementDesc = textView3;
        this.zmSignupAgreementEmailLayout = linearLayoutCompat3;
        this.zmSignupAgreementTermsItem = textView4;
        this.zmSignupAgreementTextview = textView5;
    }
}

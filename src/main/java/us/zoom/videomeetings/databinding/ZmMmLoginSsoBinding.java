/*
 * Gives typed access to the views of the zm_mm_login_sso layout. Both inflate methods build the
 * tree from that layout and pass its root to bind. bind looks up twenty-two required children by
 * id and hands them, with the root cast to RelativeLayout, to the private constructor. Two ids are
 * written in snake_case and bound to camelCase fields, while the other twenty share their field's
 * name. A binding is only created when every child is present; otherwise bind throws a
 * NullPointerException naming the first id not found.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

/**
 * All fields are final and set once in the constructor, so the binding keeps the same view
 * references for its whole life and carries no other state.
 */
public final class ZmMmLoginSsoBinding implements ViewBinding {

    /**
     * Private and reached through getRoot, which returns it as a RelativeLayout.
     */
    private final RelativeLayout rootView;

    /**
     * Like every public field here, never null once bind has returned a binding.
     */
    public final ImageButton btnBack;

    public final Button btnContinue;

    public final Button btnUnknowCompanyDomain;

    public final EditText edtDomail;

    public final EditText edtEmail;

    public final ImageView imgDownArrow;

    public final LinearLayout input;

    public final LinearLayout layoutInputDomain;

    public final LinearLayout layoutInputEmail;

    public final LinearLayout llSsoDomain;

    /**
     * Bound from R.id.sso_login_tip_layout, not from an id spelled like the field.
     */
    public final LinearLayout ssoLoginTipLayout;

    public final ZMIOSStyleTitlebarLayout titleBar;

    public final TextView txtSsoDomain;

    public final ZMDynTextSizeTextView txtTitle;

    /**
     * The Normal and Error hint views for domain and email are four separate children, and bind
     * requires all four to be present in the layout.
     */
    public final TextView viewHintDomainError;

    public final TextView viewHintDomainNormal;

    public final TextView viewHintEmailError;

    public final TextView viewHintEmailNormal;

    /**
     * Typed as plain View, so only View methods are available without a cast, and bind accepts any
     * View subclass at this id.
     */
    public final View viewLineDomainError;

    public final View viewLineDomainNormal;

    public final View viewLineEmailError;

    /**
     * Bound from R.id.zm_sso_login_alert_textview.
     */
    public final TextView zmSsoLoginAlertTextview;

    /**
     * Private, so instances come only from bind, which passes every argument non-null.
     */
    private ZmMmLoginSsoBinding(RelativeLayout rootView, ImageButton btnBack,
            Button btnContinue, Button btnUnknowCompanyDomain,
            EditText edtDomail, EditText edtEmail,
            ImageView imgDownArrow, LinearLayout input,
            LinearLayout layoutInputDomain, LinearLayout layoutInputEmail,
            LinearLayout llSsoDomain, LinearLayout ssoLoginTipLayout,
            ZMIOSStyleTitlebarLayout titleBar, TextView txtSsoDomain,
            ZMDynTextSizeTextView txtTitle, TextView viewHintDomainError,
            TextView viewHintDomainNormal, TextView viewHintEmailError,
            TextView viewHintEmailNormal, View viewLineDomainError,
            View viewLineDomainNormal, View viewLineEmailError,
            TextView zmSsoLoginAlertTextview) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnContinue = btnContinue;
        this.btnUnknowCompanyDomain = btnUnknowCompanyDomain;
        this.edtDomail = edtDomail;
        this.edtEmail = edtEmail;
        this.imgDownArrow = imgDownArrow;
        this.input = input;
        this.layoutInputDomain = layoutInputDomain;
        this.layoutInputEmail = layoutInputEmail;
        this.llSsoDomain = llSsoDomain;
        this.ssoLoginTipLayout = ssoLoginTipLayout;
        this.titleBar = titleBar;
        this.txtSsoDomain = txtSsoDomain;
        this.txtTitle = txtTitle;
        this.viewHintDomainError = viewHintDomainError;
        this.viewHintDomainNormal = viewHintDomainNormal;
        this.viewHintEmailError = viewHintEmailError;
        this.viewHintEmailNormal = viewHintEmailNormal;
        this.viewLineDomainError = viewLineDomainError;
        this.viewLineDomainNormal = viewLineDomainNormal;
        this.viewLineEmailError = viewLineEmailError;
        this.zmSsoLoginAlertTextview = zmSsoLoginAlertTextview;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ZmMmLoginSsoBinding inflate(LayoutInflater inflater) {
        // A null parent leaves the root detached, and LayoutInflater then creates no LayoutParams
        // from the layout_ attributes of the layout's root element.
        return inflate(inflater, null, false);
    }

    public static ZmMmLoginSsoBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so LayoutInflater can build matching LayoutParams; attaching
        // is done by addView below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.zm_mm_login_sso, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException for a missing child, and ClassCastException if a found view or
     * the root has a different class than its field.
     */
    public static ZmMmLoginSsoBinding bind(View rootView) {
        // Looks up each required child view; the first missing one leaves the block with its id.
        int id;
        // Example: if the first ten ids resolve and R.id.sso_login_tip_layout does not, id holds
        // that value at the break, and the eleven later lookups never run.
        missingId: {
            id = R.id.btnBack;
            ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            // Ids are checked in the same order as the constructor's parameters, which also fixes
            // which id is named when several are missing.
            id = R.id.btnContinue;
            Button btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.btnUnknowCompanyDomain;
            Button btnUnknowCompanyDomain = ViewBindings.findChildViewById(rootView, id);
            if (btnUnknowCompanyDomain == null) {
                break missingId;
            }

            id = R.id.edtDomail;
            EditText edtDomail = ViewBindings.findChildViewById(rootView, id);
            if (edtDomail == null) {
                break missingId;
            }

            id = R.id.edtEmail;
            EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
            if (edtEmail == null) {
                break missingId;
            }

            id = R.id.imgDownArrow;
            ImageView imgDownArrow = ViewBindings.findChildViewById(rootView, id);
            if (imgDownArrow == null) {
                break missingId;
            }

            id = R.id.input;
            LinearLayout input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = R.id.layoutInputDomain;
            LinearLayout layoutInputDomain = ViewBindings.findChildViewById(rootView, id);
            if (layoutInputDomain == null) {
                break missingId;
            }

            id = R.id.layoutInputEmail;
            LinearLayout layoutInputEmail = ViewBindings.findChildViewById(rootView, id);
            if (layoutInputEmail == null) {
                break missingId;
            }

            id = R.id.llSsoDomain;
            LinearLayout llSsoDomain = ViewBindings.findChildViewById(rootView, id);
            if (llSsoDomain == null) {
                break missingId;
            }

            // Assigned before the lookup, like every id here, so the code after the block sees the
            // id that failed.
            id = R.id.sso_login_tip_layout;
            LinearLayout ssoLoginTipLayout = ViewBindings.findChildViewById(rootView, id);
            if (ssoLoginTipLayout == null) {
                break missingId;
            }

            id = R.id.titleBar;
            ZMIOSStyleTitlebarLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.txtSsoDomain;
            TextView txtSsoDomain = ViewBindings.findChildViewById(rootView, id);
            if (txtSsoDomain == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.viewHintDomainError;
            TextView viewHintDomainError = ViewBindings.findChildViewById(rootView, id);
            if (viewHintDomainError == null) {
                break missingId;
            }

            id = R.id.viewHintDomainNormal;
            TextView viewHintDomainNormal = ViewBindings.findChildViewById(rootView, id);
            if (viewHintDomainNormal == null) {
                break missingId;
            }

            id = R.id.viewHintEmailError;
            TextView viewHintEmailError = ViewBindings.findChildViewById(rootView, id);
            if (viewHintEmailError == null) {
                break missingId;
            }

            id = R.id.viewHintEmailNormal;
            TextView viewHintEmailNormal = ViewBindings.findChildViewById(rootView, id);
            if (viewHintEmailNormal == null) {
                break missingId;
            }

            id = R.id.viewLineDomainError;
            // These are plain View targets, so unlike the typed lookups above, no class mismatch
            // can fail here.
            View viewLineDomainError = ViewBindings.findChildViewById(rootView, id);
            if (viewLineDomainError == null) {
                break missingId;
            }

            id = R.id.viewLineDomainNormal;
            View viewLineDomainNormal = ViewBindings.findChildViewById(rootView, id);
            if (viewLineDomainNormal == null) {
                break missingId;
            }

            id = R.id.viewLineEmailError;
            View viewLineEmailError = ViewBindings.findChildViewById(rootView, id);
            if (viewLineEmailError == null) {
                break missingId;
            }

            id = R.id.zm_sso_login_alert_textview;
            TextView zmSsoLoginAlertTextview = ViewBindings.findChildViewById(rootView, id);
            if (zmSsoLoginAlertTextview == null) {
                break missingId;
            }

            // The root cast runs only after every lookup succeeds, so a missing child is reported
            // before a root of the wrong type causes ClassCastException.
            return new ZmMmLoginSsoBinding((RelativeLayout) rootView, btnBack, btnContinue,
                    btnUnknowCompanyDomain, edtDomail, edtEmail, imgDownArrow, input,
                    layoutInputDomain, layoutInputEmail, llSsoDomain, ssoLoginTipLayout, titleBar,
                    txtSsoDomain, txtTitle, viewHintDomainError, viewHintDomainNormal,
                    viewHintEmailError, viewHintEmailNormal, viewLineDomainError,
                    viewLineDomainNormal, viewLineEmailError, zmSsoLoginAlertTextview);
        }
        // getResourceName returns the package:type/entry form, so the example above produces a
        // message ending in id/sso_login_tip_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

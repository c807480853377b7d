/*
 * Holds typed references to the views of the sign-up screen built from the zm_signup layout: title
 * bar and back and close controls, an email field, a continue button, terms and agreement text, an
 * email subscription checkbox with its text, a container layout and a view stub. Both inflate
 * methods end in bind, which looks up fourteen child views by id one after another and stops at
 * the first one missing. The private constructor only stores those references, so the fields are
 * fixed for the life of the binding. The root must be a LinearLayout, and the stub must still be
 * in the tree when bind runs, or its lookup fails.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmSignupBinding implements ViewBinding {
    /**
     * The root of the bound tree, exposed through getRoot and cast to LinearLayout in bind.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageButton btnBack;
    @NonNull
    public final LinearLayout btnBackPanel;
    @NonNull
    public final Button btnClose;
    @NonNull
    public final Button btnSignupContinue;
    @NonNull
    public final EditText edtEmail;
    @NonNull
    public final TextView linkAcceptTerms;
    @NonNull
    public final LinearLayout panelSignup;
    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    @NonNull
    public final TextView reviewAgreements;
    @NonNull
    public final TextView txtTitle;
    /**
     * Holds the ViewStub itself, not any view it later inflates. A ViewStub replaces itself in its
     * parent when inflated, so after that this field points at a stub that is no longer in the
     * tree.
     */
    @NonNull
    public final ViewStub viewStubInternational;
    @NonNull
    public final TextView zmSignupEmailSubTextview;
    /**
     * Name kept as in the layout id zm_signup_email_subscrption_chkbox; renaming the field means
     * renaming that id too.
     */
    @NonNull
    public final ZMCheckedTextView zmSignupEmailSubscrptionChkbox;
    @NonNull
    public final RelativeLayout zmSignupGdprLayout;

    @NonNull
    public static ZmSignupBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmSignupBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflation never attaches here, so the returned view is the screen's root and not the
        // parent. The parent only shapes the layout params.
        View view = layoutInflater.inflate(R.layout.zm_signup, viewGroup, false);
        // A null viewGroup with attachToParent true makes addView throw a NullPointerException.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmSignupBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack, @NonNull LinearLayout btnBackPanel, @NonNull Button btnClose, @NonNull Button btnSignupContinue, @NonNull EditText edtEmail, @NonNull TextView linkAcceptTerms, @NonNull LinearLayout panelSignup, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull TextView reviewAgreements, @NonNull TextView txtTitle, @NonNull ViewStub viewStubInternational, @NonNull TextView zmSignupEmailSubTextview, @NonNull ZMCheckedTextView zmSignupEmailSubscrptionChkbox, @NonNull RelativeLayout zmSignupGdprLayout) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnBackPanel = btnBackPanel;
        this.btnClose = btnClose;
        this.btnSignupContinue = btnSignupContinue;
        this.edtEmail = edtEmail;
        this.linkAcceptTerms = linkAcceptTerms;
        this.panelSignup = panelSignup;
        this.panelTitleBar = panelTitleBar;
        this.reviewAgreements = reviewAgreements;
        this.txtTitle = txtTitle;
        this.viewStubInternational = viewStubInternational;
        this.zmSignupEmailSubTextview = zmSignupEmailSubTextview;
        this.zmSignupEmailSubscrptionChkbox = zmSignupEmailSubscrptionChkbox;
        this.zmSignupGdprLayout = zmSignupGdprLayout;
    }

    @NonNull
    public static ZmSignupBinding bind(@NonNull View view) {
        // The nested checks run in field order, and id is reassigned before each lookup. If
        // edtEmail is missing, the later lookups never run, so a layout missing both edtEmail and
        // txtTitle reports only edtEmail.
        int id = R.id.btnBack;
        // findChildViewById searches the root's descendants. If a view with this id has a
        // different type, the cast throws ClassCastException rather than returning null.
        ImageButton btnBack = (ImageButton) ViewBindings.findChildViewById(view, id);
        if (btnBack != null) {
            id = R.id.btnBackPanel;
            LinearLayout btnBackPanel = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (btnBackPanel != null) {
                id = R.id.btnClose;
                Button btnClose = (Button) ViewBindings.findChildViewById(view, id);
                if (btnClose != null) {
                    id = R.id.btnSignupContinue;
                    Button btnSignupContinue = (Button) ViewBindings.findChildViewById(view, id);
                    if (btnSignupContinue != null) {
                        id = R.id.edtEmail;
                        EditText edtEmail = (EditText) ViewBindings.findChildViewById(view, id);
                        if (edtEmail != null) {
                            id = R.id.linkAcceptTerms;
                            TextView linkAcceptTerms = (TextView) ViewBindings.findChildViewById(view, id);
                            if (linkAcceptTerms != null) {
                                id = R.id.panelSignup;
                                LinearLayout panelSignup = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (panelSignup != null) {
                                    id = R.id.panelTitleBar;
                                    ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(view, id);
                                    if (panelTitleBar != null) {
                                        id = R.id.reviewAgreements;
                                        TextView reviewAgreements = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (reviewAgreements != null) {
                                            id = R.id.txtTitle;
                                            TextView txtTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (txtTitle != null) {
                                                id = R.id.viewStubInternational;
                                                // Found only while the stub has not yet been
                                                // inflated. Once a ViewStub inflates, it leaves the
                                                // hierarchy, and this lookup then returns null.
                                                ViewStub viewStubInternational = (ViewStub) ViewBindings.findChildViewById(view, id);
                                                if (viewStubInternational != null) {
                                                    id = R.id.zm_signup_email_sub_textview;
                                                    TextView zmSignupEmailSubTextview = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (zmSignupEmailSubTextview != null) {
                                                        id = R.id.zm_signup_email_subscrption_chkbox;
                                                        ZMCheckedTextView zmSignupEmailSubscrptionChkbox = (ZMCheckedTextView) ViewBindings.findChildViewById(view, id);
                                                        if (zmSignupEmailSubscrptionChkbox != null) {
                                                            id = R.id.zm_signup_gdpr_layout;
                                                            RelativeLayout zmSignupGdprLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                            if (zmSignupGdprLayout != null) {
                                                                // Reached only when all fourteen lookups return
                                                                // non-null. The root cast throws ClassCastException
                                                                // if the layout root is not a LinearLayout.
                                                                return new ZmSignupBinding((LinearLayout) view, btnBack, btnBackPanel, btnClose, btnSignupContinue, edtEmail, linkAcceptTerms, panelSignup, panelTitleBar, reviewAgreements, txtTitle, viewStubInternational, zmSignupEmailSubTextview, zmSignupEmailSubscrptionChkbox, zmSignupGdprLayout);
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
            }
        }
        // Every failed lookup falls through to this single throw. getResourceName turns the id
        // saved just before the failure into its full resource name, so the message names the
        // missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

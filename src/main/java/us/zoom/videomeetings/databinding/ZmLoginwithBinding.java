/*
 * Maps the zm_loginwith layout onto typed fields. The layout is a LinearLayout root with a title
 * bar; back, sign-in, sign-up and switch-account buttons; a ZMPhoneEmailInputView for the user
 * name; an error text; a title area with domain text and a drop-down image; an account tip; and a
 * ViewStub. inflate builds the tree and passes it to bind, which checks fourteen child ids in
 * sequence and constructs the binding only when all of them resolve. viewLogin is not looked up:
 * it is the root itself, so it and getRoot return the same view.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.login.view.ZMPhoneEmailInputView;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmLoginwithBinding implements ViewBinding {
    @NonNull
    public final ImageButton btnBack;
    @NonNull
    public final ZMPrismButton btnLoginZoom;
    @NonNull
    public final Button btnSignup;
    @NonNull
    public final ZMPhoneEmailInputView edtUserName;
    @NonNull
    public final TextView errorMsgView;
    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RelativeLayout title;
    @NonNull
    public final TextView titleDomain;
    @NonNull
    public final ImageView titleDropDown;
    @NonNull
    public final RelativeLayout titleText;
    @NonNull
    public final TextView titleTextView;
    @NonNull
    public final TextView tvEnterAccountTip;
    /**
     * Refers to the same LinearLayout as rootView; bind fills it by casting the root.
     */
    @NonNull
    public final LinearLayout viewLogin;
    /**
     * After ViewStub.inflate the stub is removed from its parent, so this field then refers to a
     * detached stub, not to the inflated content.
     */
    @NonNull
    public final ViewStub viewStubInternational;
    /**
     * Bound from the id zm_signin_switch_account, whose spelling differs from the field name.
     */
    @NonNull
    public final Button zmSigninSwitchAccount;

    @NonNull
    public static ZmLoginwithBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate: no parent for layout params and no addView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmLoginwithBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so the returned view is the layout root that bind expects;
        // attaching, if requested, happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.zm_loginwith, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, with one parameter per field; only bind calls it, after every lookup has passed.
     */
    private ZmLoginwithBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack, @NonNull ZMPrismButton btnLoginZoom, @NonNull Button btnSignup, @NonNull ZMPhoneEmailInputView edtUserName, @NonNull TextView errorMsgView, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull RelativeLayout title, @NonNull TextView titleDomain, @NonNull ImageView titleDropDown, @NonNull RelativeLayout titleText, @NonNull TextView titleTextView, @NonNull TextView tvEnterAccountTip, @NonNull LinearLayout viewLogin, @NonNull ViewStub viewStubInternational, @NonNull Button zmSigninSwitchAccount) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnLoginZoom = btnLoginZoom;
        this.btnSignup = btnSignup;
        this.edtUserName = edtUserName;
        this.errorMsgView = errorMsgView;
        this.panelTitleBar = panelTitleBar;
        this.title = title;
        this.titleDomain = titleDomain;
        this.titleDropDown = titleDropDown;
        this.titleText = titleText;
        this.titleTextView = titleTextView;
        this.tvEnterAccountTip = tvEnterAccountTip;
        this.viewLogin = viewLogin;
        this.viewStubInternational = viewStubInternational;
        this.zmSigninSwitchAccount = zmSigninSwitchAccount;
    }

    @NonNull
    public static ZmLoginwithBinding bind(@NonNull View rootView) {
        // The chain runs in field order, and id is reassigned before each lookup so the exception
        // names the first missing view. For example, if title and titleDomain were found but
        // titleDropDown was not, the message names titleDropDown.
        int id = R.id.btnBack;
        ImageButton btnBack = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (btnBack != null) {
            id = R.id.btnLoginZoom;
            ZMPrismButton btnLoginZoom = (ZMPrismButton) ViewBindings.findChildViewById(rootView, id);
            if (btnLoginZoom != null) {
                id = R.id.btnSignup;
                Button btnSignup = (Button) ViewBindings.findChildViewById(rootView, id);
                if (btnSignup != null) {
                    id = R.id.edtUserName;
                    ZMPhoneEmailInputView edtUserName = (ZMPhoneEmailInputView) ViewBindings.findChildViewById(rootView, id);
                    if (edtUserName != null) {
                        id = R.id.errorMsgView;
                        TextView errorMsgView = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (errorMsgView != null) {
                            id = R.id.panelTitleBar;
                            ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(rootView, id);
                            if (panelTitleBar != null) {
                                id = R.id.title;
                                RelativeLayout title = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                if (title != null) {
                                    id = R.id.titleDomain;
                                    TextView titleDomain = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (titleDomain != null) {
                                        id = R.id.titleDropDown;
                                        ImageView titleDropDown = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (titleDropDown != null) {
                                            id = R.id.titleText;
                                            RelativeLayout titleText = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (titleText != null) {
                                                id = R.id.titleTextView;
                                                TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (titleTextView != null) {
                                                    id = R.id.tvEnterAccountTip;
                                                    TextView tvEnterAccountTip = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (tvEnterAccountTip != null) {
                                                        // viewLogin is taken from the root by a cast because
                                                        // findChildViewById searches only the root's
                                                        // children; id is left unchanged here and still
                                                        // holds tvEnterAccountTip until the next step.
                                                        LinearLayout viewLogin = (LinearLayout) rootView;
                                                        id = R.id.viewStubInternational;
                                                        // The stub is found like any other view only while
                                                        // it has not yet been inflated, since inflation
                                                        // takes it out of the hierarchy; binding a tree
                                                        // whose stub was already inflated fails at this
                                                        // check.
                                                        ViewStub viewStubInternational = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                                                        if (viewStubInternational != null) {
                                                            id = R.id.zm_signin_switch_account;
                                                            Button zmSigninSwitchAccount = (Button) ViewBindings.findChildViewById(rootView, id);
                                                            if (zmSigninSwitchAccount != null) {
                                                                // Reached only when all fourteen lookups succeed;
                                                                // rootView is passed both as the root and as
                                                                // viewLogin, and must be a LinearLayout.
                                                                return new ZmLoginwithBinding((LinearLayout) rootView, btnBack, btnLoginZoom, btnSignup, edtUserName, errorMsgView, panelTitleBar, title, titleDomain, titleDropDown, titleText, titleTextView, tvEnterAccountTip, viewLogin, viewStubInternational, zmSigninSwitchAccount);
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
        // Thrown on the first failed lookup, with getResourceName converting the stored id to its
        // resource name; a root that is not a ViewGroup makes the first lookup return null, so the
        // message names btnBack.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

/*
 * Binds the international login layout. Its RelativeLayout root holds five LinearLayout sign-in
 * entries for Apple, Facebook, Google, Microsoft and SSO, a panelActions container, a
 * panelLoginOtherMethod text and one label text per entry. bind resolves all twelve children in a
 * fixed order and returns a binding only when every one is present; otherwise it throws, naming
 * the first absent id. The inflate overloads are thin wrappers that end in bind, so a binding
 * obtained either way has every public field set to a non-null view.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmLayoutInternationalLoginBinding implements ViewBinding {
    private final RelativeLayout rootView;

    /**
     * The five LinearLayout entry fields match the five zmThirdparty label TextViews by provider
     * name only. bind looks up each one independently by its own id.
     */
    public final LinearLayout btnLoginApple;

    public final LinearLayout btnLoginFacebook;

    public final LinearLayout btnLoginGoogle;

    public final LinearLayout btnLoginMicrosoft;

    public final LinearLayout linkSSOLogin;

    public final LinearLayout panelActions;

    /**
     * panelLoginOtherMethod is a TextView despite its panel prefix, so it takes text calls, not
     * child views.
     */
    public final TextView panelLoginOtherMethod;

    /**
     * The label fields use camel-case names for ids written with underscores, such as
     * R.id.zm_thirdparty_apple_label.
     */
    public final TextView zmThirdpartyAppleLabel;

    public final TextView zmThirdpartyFacebookLabel;

    public final TextView zmThirdpartyGoogleLabel;

    public final TextView zmThirdpartyMicrosoftLabel;

    public final TextView zmThirdpartySsoLabel;

    public static ZmLayoutInternationalLoginBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * Inflates without attaching, so the parent only shapes layout parameters, then calls addView
     * itself when attachToParent is true. viewGroup must be non-null in that case.
     */
    public static ZmLayoutInternationalLoginBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_layout_international_login, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * The constructor is private, so instances come only from bind, which makes sure every
     * argument is non-null. Argument order must match both the field list and the call in bind.
     * Many parameters share a type, so a swap would still compile.
     */
    private ZmLayoutInternationalLoginBinding(RelativeLayout rootView, LinearLayout btnLoginApple, LinearLayout btnLoginFacebook, LinearLayout btnLoginGoogle, LinearLayout btnLoginMicrosoft, LinearLayout linkSSOLogin, LinearLayout panelActions, TextView panelLoginOtherMethod, TextView zmThirdpartyAppleLabel, TextView zmThirdpartyFacebookLabel, TextView zmThirdpartyGoogleLabel, TextView zmThirdpartyMicrosoftLabel, TextView zmThirdpartySsoLabel) {
        this.rootView = rootView;
        this.btnLoginApple = btnLoginApple;
        this.btnLoginFacebook = btnLoginFacebook;
        this.btnLoginGoogle = btnLoginGoogle;
        this.btnLoginMicrosoft = btnLoginMicrosoft;
        this.linkSSOLogin = linkSSOLogin;
        this.panelActions = panelActions;
        this.panelLoginOtherMethod = panelLoginOtherMethod;
        this.zmThirdpartyAppleLabel = zmThirdpartyAppleLabel;
        this.zmThirdpartyFacebookLabel = zmThirdpartyFacebookLabel;
        this.zmThirdpartyGoogleLabel = zmThirdpartyGoogleLabel;
        this.zmThirdpartyMicrosoftLabel = zmThirdpartyMicrosoftLabel;
        this.zmThirdpartySsoLabel = zmThirdpartySsoLabel;
    }

    public static ZmLayoutInternationalLoginBinding bind(View view) {
        // Each nested check moves to the next id only after the previous view was found. For a
        // tree missing only zm_thirdparty_google_label, the first nine lookups pass, id ends at
        // R.id.zm_thirdparty_google_label, and the exception names that resource.
        int id = R.id.btnLoginApple;
        LinearLayout btnLoginApple = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (btnLoginApple != null) {
            id = R.id.btnLoginFacebook;
            LinearLayout btnLoginFacebook = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (btnLoginFacebook != null) {
                id = R.id.btnLoginGoogle;
                LinearLayout btnLoginGoogle = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (btnLoginGoogle != null) {
                    id = R.id.btnLoginMicrosoft;
                    LinearLayout btnLoginMicrosoft = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (btnLoginMicrosoft != null) {
                        id = R.id.linkSSOLogin;
                        LinearLayout linkSSOLogin = (LinearLayout) ViewBindings.findChildViewById(view, id);
                        if (linkSSOLogin != null) {
                            id = R.id.panelActions;
                            LinearLayout panelActions = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (panelActions != null) {
                                id = R.id.panelLoginOtherMethod;
                                TextView panelLoginOtherMethod = (TextView) ViewBindings.findChildViewById(view, id);
                                if (panelLoginOtherMethod != null) {
                                    id = R.id.zm_thirdparty_apple_label;
                                    TextView zmThirdpartyAppleLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (zmThirdpartyAppleLabel != null) {
                                        id = R.id.zm_thirdparty_facebook_label;
                                        TextView zmThirdpartyFacebookLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (zmThirdpartyFacebookLabel != null) {
                                            id = R.id.zm_thirdparty_google_label;
                                            TextView zmThirdpartyGoogleLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                            if (zmThirdpartyGoogleLabel != null) {
                                                id = R.id.zm_thirdparty_microsoft_label;
                                                TextView zmThirdpartyMicrosoftLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (zmThirdpartyMicrosoftLabel != null) {
                                                    id = R.id.zm_thirdparty_sso_label;
                                                    TextView zmThirdpartySsoLabel = (TextView) ViewBindings.findChildViewById(view, id);
                                                    if (zmThirdpartySsoLabel != null) {
                                                        // The root is cast to RelativeLayout only here,
                                                        // after all lookups. A root of the wrong type with
                                                        // every child present fails with ClassCastException,
                                                        // not the NullPointerException below.
                                                        return new ZmLayoutInternationalLoginBinding((RelativeLayout) view, btnLoginApple, btnLoginFacebook, btnLoginGoogle, btnLoginMicrosoft, linkSSOLogin, panelActions, panelLoginOtherMethod, zmThirdpartyAppleLabel, zmThirdpartyFacebookLabel, zmThirdpartyGoogleLabel, zmThirdpartyMicrosoftLabel, zmThirdpartySsoLabel);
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
        // Reached only when a check fails. getResourceName turns the int id into its full resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

/*
 * Binds the zm_login_force_redirect layout: a LinearLayout root with two LinearLayout rows,
 * llCancel and llRedirect, plus three text views for the title, the subtitle and an OK label.
 * inflate inflates the layout and defers to bind. bind resolves the five children one by one and
 * throws on the first one that is missing.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmLoginForceRedirectBinding implements ViewBinding {
    @NonNull
    public final LinearLayout llCancel;
    @NonNull
    public final LinearLayout llRedirect;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView txtOk;
    @NonNull
    public final TextView txtSubTitle;
    @NonNull
    public final TextView txtTitle;

    @NonNull
    public static ZmLoginForceRedirectBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent; the view is neither attached nor given parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmLoginForceRedirectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_login_force_redirect, parent, false);
        // Because attachToRoot was false, inflate returned the layout root itself, so this addView
        // is what attaches it; with a null parent it throws.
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

    private ZmLoginForceRedirectBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCancel, @NonNull LinearLayout llRedirect, @NonNull TextView txtOk, @NonNull TextView txtSubTitle, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.llCancel = llCancel;
        this.llRedirect = llRedirect;
        this.txtOk = txtOk;
        this.txtSubTitle = txtSubTitle;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static ZmLoginForceRedirectBinding bind(@NonNull View rootView) {
        // Lookups run llCancel, llRedirect, txtOk, txtSubTitle, txtTitle; id tracks the current
        // one, so if txtOk is missing the message names txtOk.
        int id = R.id.llCancel;
        LinearLayout llCancel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llCancel != null) {
            id = R.id.llRedirect;
            LinearLayout llRedirect = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llRedirect != null) {
                id = R.id.txtOk;
                TextView txtOk = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (txtOk != null) {
                    id = R.id.txtSubTitle;
                    TextView txtSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (txtSubTitle != null) {
                        id = R.id.txtTitle;
                        TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (txtTitle != null) {
                            // All five were found; rootView must itself be a LinearLayout or the
                            // cast throws.
                            return new ZmLoginForceRedirectBinding((LinearLayout) rootView, llCancel, llRedirect, txtOk, txtSubTitle, txtTitle);
                        }
                    }
                }
            }
        }
        // The message is built from the resource name of whichever id was tried last, which is the
        // missing one.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

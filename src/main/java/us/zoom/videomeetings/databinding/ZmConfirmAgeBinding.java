/*
 * Wraps the age-confirmation layout so callers get its root and six child views as typed fields
 * instead of looking each one up by ID. Either inflate overload inflates the layout and passes the
 * resulting view to bind. bind finds each required child under the root in a fixed order and then
 * calls the private constructor. If any child is missing, bind fails before a binding object
 * exists, so every public field of a constructed instance is non-null.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmConfirmAgeBinding implements ViewBinding {
    public final ImageButton btnCancel;
    public final Button btnSignupContinue;
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    /**
     * Kept private and exposed through getRoot, which returns it as a LinearLayout; bind supplies
     * it by casting whatever root view it was given.
     */
    private final LinearLayout rootView;
    public final TextView txtBirth;
    public final EditText txtBirthEditText;
    public final TextView txtTitle;

    public static ZmConfirmAgeBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    public static ZmConfirmAgeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // False is always passed to the inflater, even when a parent is given, so the parent only
        // supplies layout params; attaching is left to the addView call below. A true
        // attachToParent therefore needs a non-null parent.
        View view = inflater.inflate(R.layout.zm_confirm_age, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmConfirmAgeBinding(LinearLayout rootView, ImageButton btnCancel, Button btnSignupContinue, ZMIOSStyleTitlebarLayout panelTitleBar, TextView txtBirth, EditText txtBirthEditText, TextView txtTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSignupContinue = btnSignupContinue;
        this.panelTitleBar = panelTitleBar;
        this.txtBirth = txtBirth;
        this.txtBirthEditText = txtBirthEditText;
        this.txtTitle = txtTitle;
    }

    public static ZmConfirmAgeBinding bind(View rootView) {
        // id is reassigned just before each lookup, so when a check fails and control drops to the
        // throw, id still names the view that was not found.
        int id = R.id.btnCancel;
        ImageButton btnCancel = (ImageButton) ViewBindings.findChildViewById(rootView, id);
        if (btnCancel != null) {
            id = R.id.btnSignupContinue;
            Button btnSignupContinue = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnSignupContinue != null) {
                id = R.id.panelTitleBar;
                ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(rootView, id);
                if (panelTitleBar != null) {
                    id = R.id.txtBirth;
                    TextView txtBirth = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (txtBirth != null) {
                        id = R.id.txtBirthEditText;
                        EditText txtBirthEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
                        if (txtBirthEditText != null) {
                            id = R.id.txtTitle;
                            TextView txtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (txtTitle != null) {
                                // Reached only when all six lookups succeed; the cast needs the
                                // bound root to be a LinearLayout.
                                return new ZmConfirmAgeBinding((LinearLayout) rootView, btnCancel, btnSignupContinue, panelTitleBar, txtBirth, txtBirthEditText, txtTitle);
                            }
                        }
                    }
                }
            }
        }
        // Reports the resource name of the first missing child, taken from id as left by the chain
        // above.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

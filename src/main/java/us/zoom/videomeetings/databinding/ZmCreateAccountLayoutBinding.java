/*
 * Binds zm_create_account_layout, a LinearLayout root with a title bar, buttons, three text
 * inputs, a title and a validation tip, to typed final fields. inflate builds the tree and passes
 * its root to bind. bind walks nine required IDs in a fixed order and builds the binding only when
 * all nine resolve. A missing view produces a NullPointerException naming it, and the remaining
 * lookups are skipped.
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
import us.zoom.uicommon.widget.view.ZMTextView;
import us.zoom.videomeetings.R;

public final class ZmCreateAccountLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageButton btnCancel;

    public final Button btnCreateAccount;

    /**
     * Typed as ZMIOSStyleTitlebarLayout; the generic lookup casts to this type, so a view of
     * another class under panelTitleBar throws ClassCastException during bind.
     */
    public final ZMIOSStyleTitlebarLayout panelTitleBar;

    public final EditText txtFirstName;

    public final EditText txtLastName;

    public final EditText txtPassword;

    public final TextView txtTitle;

    public final Button zmSignupPwdShowBtn;

    /**
     * Like panelTitleBar, this view is held as its own class, ZMTextView, so the layout must
     * declare it with that class or a subclass.
     */
    public final ZMTextView zmSignupPwdValidationTip;

    /**
     * Inflates with no parent, so the root is detached and has no container layout params.
     */
    public static ZmCreateAccountLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZmCreateAccountLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the inflated root as the return value; attaching is a separate,
        // optional step.
        View root = inflater.inflate(R.layout.zm_create_account_layout, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, since addView is called on
            // it.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private ZmCreateAccountLayoutBinding(LinearLayout rootView, ImageButton btnCancel,
            Button btnCreateAccount, ZMIOSStyleTitlebarLayout panelTitleBar, EditText txtFirstName,
            EditText txtLastName, EditText txtPassword, TextView txtTitle,
            Button zmSignupPwdShowBtn, ZMTextView zmSignupPwdValidationTip) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnCreateAccount = btnCreateAccount;
        this.panelTitleBar = panelTitleBar;
        this.txtFirstName = txtFirstName;
        this.txtLastName = txtLastName;
        this.txtPassword = txtPassword;
        this.txtTitle = txtTitle;
        this.zmSignupPwdShowBtn = zmSignupPwdShowBtn;
        this.zmSignupPwdValidationTip = zmSignupPwdValidationTip;
    }

    public static ZmCreateAccountLayoutBinding bind(View rootView) {
        int id;
        // Nine checks run in declaration order: btnCancel, btnCreateAccount, panelTitleBar,
        // txtFirstName, txtLastName, txtPassword, txtTitle, then the two zm_signup views. id is
        // set before each lookup so a break reports the first missing ID.
        missingId: {
            id = R.id.btnCancel;
            ImageButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnCreateAccount;
            Button btnCreateAccount = ViewBindings.findChildViewById(rootView, id);
            if (btnCreateAccount == null) {
                break missingId;
            }

            // Beyond the null check, this assignment inserts a cast to ZMIOSStyleTitlebarLayout. A
            // found view of another class throws ClassCastException instead of reaching the
            // missing-ID path.
            id = R.id.panelTitleBar;
            ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (panelTitleBar == null) {
                break missingId;
            }

            id = R.id.txtFirstName;
            EditText txtFirstName = ViewBindings.findChildViewById(rootView, id);
            if (txtFirstName == null) {
                break missingId;
            }

            id = R.id.txtLastName;
            EditText txtLastName = ViewBindings.findChildViewById(rootView, id);
            if (txtLastName == null) {
                break missingId;
            }

            id = R.id.txtPassword;
            EditText txtPassword = ViewBindings.findChildViewById(rootView, id);
            if (txtPassword == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The resource IDs use snake_case names while the fields use camelCase, so code using
            // this binding refers to zmSignupPwdShowBtn, not the ID name.
            id = R.id.zm_signup_pwd_show_btn;
            Button zmSignupPwdShowBtn = ViewBindings.findChildViewById(rootView, id);
            if (zmSignupPwdShowBtn == null) {
                break missingId;
            }

            id = R.id.zm_signup_pwd_validation_tip;
            ZMTextView zmSignupPwdValidationTip = ViewBindings.findChildViewById(rootView, id);
            if (zmSignupPwdValidationTip == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed. The root must be a LinearLayout or the
            // cast throws ClassCastException.
            return new ZmCreateAccountLayoutBinding((LinearLayout) rootView, btnCancel,
                    btnCreateAccount, panelTitleBar, txtFirstName, txtLastName, txtPassword,
                    txtTitle, zmSignupPwdShowBtn, zmSignupPwdValidationTip);
        }
        // Resolves the failing numeric ID to its resource name. For example, a layout lacking
        // txtPassword passes the first five checks and the message names txtPassword.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Exposes the views of the zm_login_block_fragment layout: a LinearLayout root containing a title
 * bar, back and submit buttons, email and full-name fields, and four ZMCommonTextView labels.
 * inflate builds the tree and delegates to bind. bind walks nine child ids in a fixed order
 * through nested null checks and returns a binding only if each one resolves. The root is also
 * exposed as viewLogin, so getRoot and viewLogin refer to the same object.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmLoginBlockFragmentBinding implements ViewBinding {
    @NonNull
    public final Button btnBack;
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final EditText edtEmail;
    @NonNull
    public final EditText edtFullName;
    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ZMCommonTextView txtEmail;
    @NonNull
    public final ZMCommonTextView txtName;
    @NonNull
    public final ZMCommonTextView txtPrivacy;
    @NonNull
    public final ZMCommonTextView txtTitle;
    /**
     * Same object as rootView: bind assigns it from the root by a cast rather than a lookup.
     */
    @NonNull
    public final LinearLayout viewLogin;

    @NonNull
    public static ZmLoginBlockFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the returned root has no parent layout params until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmLoginBlockFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_login_block_fragment, parent, false);
        // Passing attachToParent true requires a non-null parent, since parent.addView is called
        // directly.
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
     * Private, so instances come only from bind, after every required child has been checked
     * non-null.
     */
    private ZmLoginBlockFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack, @NonNull Button btnSubmit, @NonNull EditText edtEmail, @NonNull EditText edtFullName, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull ZMCommonTextView txtEmail, @NonNull ZMCommonTextView txtName, @NonNull ZMCommonTextView txtPrivacy, @NonNull ZMCommonTextView txtTitle, @NonNull LinearLayout viewLogin) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnSubmit = btnSubmit;
        this.edtEmail = edtEmail;
        this.edtFullName = edtFullName;
        this.panelTitleBar = panelTitleBar;
        this.txtEmail = txtEmail;
        this.txtName = txtName;
        this.txtPrivacy = txtPrivacy;
        this.txtTitle = txtTitle;
        this.viewLogin = viewLogin;
    }

    @NonNull
    public static ZmLoginBlockFragmentBinding bind(@NonNull View rootView) {
        // Each step reassigns id before its lookup. If, say, edtEmail is missing after btnBack and
        // btnSubmit passed, id holds edtEmail and the exception reports that name rather than an
        // earlier one.
        int id = R.id.btnBack;
        Button btnBack = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btnBack != null) {
            id = R.id.btnSubmit;
            Button btnSubmit = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit != null) {
                id = R.id.edtEmail;
                EditText edtEmail = (EditText) ViewBindings.findChildViewById(rootView, id);
                if (edtEmail != null) {
                    id = R.id.edtFullName;
                    EditText edtFullName = (EditText) ViewBindings.findChildViewById(rootView, id);
                    if (edtFullName != null) {
                        id = R.id.panelTitleBar;
                        ZMIOSStyleTitlebarLayout panelTitleBar = (ZMIOSStyleTitlebarLayout) ViewBindings.findChildViewById(rootView, id);
                        if (panelTitleBar != null) {
                            id = R.id.txtEmail;
                            ZMCommonTextView txtEmail = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                            if (txtEmail != null) {
                                id = R.id.txtName;
                                ZMCommonTextView txtName = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                                if (txtName != null) {
                                    id = R.id.txtPrivacy;
                                    ZMCommonTextView txtPrivacy = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (txtPrivacy != null) {
                                        id = R.id.txtTitle;
                                        ZMCommonTextView txtTitle = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (txtTitle != null) {
                                            // viewLogin is the layout's root, not a descendant,
                                            // and findChildViewById searches only the root's
                                            // children, so it is taken by casting rootView instead
                                            // of searching.
                                            LinearLayout viewLogin = (LinearLayout) rootView;
                                            // The same rootView is passed twice, as rootView and
                                            // as viewLogin; a root that is not a LinearLayout
                                            // fails here with ClassCastException.
                                            return new ZmLoginBlockFragmentBinding((LinearLayout) rootView, btnBack, btnSubmit, edtEmail, edtFullName, panelTitleBar, txtEmail, txtName, txtPrivacy, txtTitle, viewLogin);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any of the nine failed checks; getResourceName turns the numeric id into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

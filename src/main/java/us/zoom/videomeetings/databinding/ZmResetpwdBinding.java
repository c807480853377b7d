/*
 * Maps a form layout rooted at a LinearLayout to nine typed child views: two Buttons, three
 * EditTexts, a LinearLayout panel and three TextViews. inflate builds the view tree and hands its
 * root to bind. bind checks every child in the order the fields are declared and constructs the
 * binding only once all nine are present. The fields are final and set once in the private
 * constructor, so holders can read them without null checks.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmResetpwdBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnBack;

    @NonNull
    public final Button btnOK;

    @NonNull
    public final EditText edtEmail;

    @NonNull
    public final EditText edtPassword;

    @NonNull
    public final EditText edtVerifyPassword;

    @NonNull
    public final LinearLayout panelTitleBar;

    @NonNull
    public final TextView txtError;

    @NonNull
    public final TextView txtMessage;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public static ZmResetpwdBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Same as passing a null parent and false: the root is neither attached nor given layout
        // parameters from a parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmResetpwdBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here. When attachToParent is true, the view is added with
        // addView afterward, which throws if viewGroup is null.
        View root = layoutInflater.inflate(R.layout.zm_resetpwd, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private ZmResetpwdBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack, @NonNull Button btnOK, @NonNull EditText edtEmail, @NonNull EditText edtPassword, @NonNull EditText edtVerifyPassword, @NonNull LinearLayout panelTitleBar, @NonNull TextView txtError, @NonNull TextView txtMessage, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnOK = btnOK;
        this.edtEmail = edtEmail;
        this.edtPassword = edtPassword;
        this.edtVerifyPassword = edtVerifyPassword;
        this.panelTitleBar = panelTitleBar;
        this.txtError = txtError;
        this.txtMessage = txtMessage;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static ZmResetpwdBinding bind(@NonNull View view) {
        // Lookups run one at a time and stop at the first null, so id always holds the id of the
        // view searched for last.
        int id = R.id.btnBack;
        Button btnBack = (Button) ViewBindings.findChildViewById(view, id);
        if (btnBack != null) {
            id = R.id.btnOK;
            Button btnOK = (Button) ViewBindings.findChildViewById(view, id);
            if (btnOK != null) {
                id = R.id.edtEmail;
                EditText edtEmail = (EditText) ViewBindings.findChildViewById(view, id);
                if (edtEmail != null) {
                    id = R.id.edtPassword;
                    EditText edtPassword = (EditText) ViewBindings.findChildViewById(view, id);
                    if (edtPassword != null) {
                        id = R.id.edtVerifyPassword;
                        EditText edtVerifyPassword = (EditText) ViewBindings.findChildViewById(view, id);
                        if (edtVerifyPassword != null) {
                            id = R.id.panelTitleBar;
                            LinearLayout panelTitleBar = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (panelTitleBar != null) {
                                id = R.id.txtError;
                                TextView txtError = (TextView) ViewBindings.findChildViewById(view, id);
                                if (txtError != null) {
                                    id = R.id.txtMessage;
                                    TextView txtMessage = (TextView) ViewBindings.findChildViewById(view, id);
                                    if (txtMessage != null) {
                                        id = R.id.txtTitle;
                                        TextView txtTitle = (TextView) ViewBindings.findChildViewById(view, id);
                                        if (txtTitle != null) {
                                            // All nine children were found. The root itself is
                                            // cast to LinearLayout, which fails with
                                            // ClassCastException if the given view is of another
                                            // type.
                                            return new ZmResetpwdBinding((LinearLayout) view, btnBack, btnOK, edtEmail, edtPassword, edtVerifyPassword, panelTitleBar, txtError, txtMessage, txtTitle);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if btnBack, btnOK and edtEmail resolve but edtPassword does not, id was last
        // set to R.id.edtPassword, and getResourceName turns it into the full resource name shown
        // in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

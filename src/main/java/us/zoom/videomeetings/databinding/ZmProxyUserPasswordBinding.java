/*
 * Binds the proxy user-name and password layout. inflate builds the view tree and hands it to
 * bind, which finds the two edit fields, the two panels and the instructions text by id. It
 * returns an object exposing them as final fields. The lookups run in a fixed order and stop at
 * the first missing id, which is named in a NullPointerException, and the root must be a
 * LinearLayout.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmProxyUserPasswordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText edtPassword;
    @NonNull
    public final EditText edtUserName;
    @NonNull
    public final LinearLayout panelPassword;
    @NonNull
    public final LinearLayout panelUserName;
    @NonNull
    public final TextView txtInstructions;

    @NonNull
    public static ZmProxyUserPasswordBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmProxyUserPasswordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing false and calling addView afterwards means inflate returns the layout root
        // rather than the parent, which is the view bind must receive and cast.
        View inflate = layoutInflater.inflate(R.layout.zm_proxy_user_password, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Arguments are positional, and the two EditText parameters share a type. Passing them in
     * swapped order would still compile but put the user-name field in edtPassword. bind passes
     * the password field first, then the user name.
     */
    private ZmProxyUserPasswordBinding(@NonNull LinearLayout linearLayout, @NonNull EditText editText, @NonNull EditText editText2, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull TextView textView) {
        this.rootView = linearLayout;
        this.edtPassword = editText;
        this.edtUserName = editText2;
        this.panelPassword = linearLayout2;
        this.panelUserName = linearLayout3;
        this.txtInstructions = textView;
    }

    @NonNull
    public static ZmProxyUserPasswordBinding bind(@NonNull View view) {
        // Each branch checks one child, and a null result skips all remaining lookups and falls
        // through to the throw. With both edit fields missing, only edtPassword is named, because
        // it is checked first.
        int id = R.id.edtPassword;
        EditText editText = (EditText) ViewBindings.findChildViewById(view, id);
        if (editText != null) {
            id = R.id.edtUserName;
            EditText editText2 = (EditText) ViewBindings.findChildViewById(view, id);
            if (editText2 != null) {
                id = R.id.panelPassword;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (linearLayout != null) {
                    id = R.id.panelUserName;
                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                    if (linearLayout2 != null) {
                        id = R.id.txtInstructions;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                        if (textView != null) {
                            return new ZmProxyUserPasswordBinding((LinearLayout) view, editText, editText2, linearLayout, linearLayout2, textView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

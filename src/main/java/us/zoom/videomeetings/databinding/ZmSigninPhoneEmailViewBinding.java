/*
 * Binds the two children of the zm_signin_phone_email_view layout, an editable input and a text
 * prefix, to typed fields under a LinearLayout root, through inflate or directly through bind.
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

public final class ZmSigninPhoneEmailViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText inputView;
    @NonNull
    public final TextView prefixView;

    @NonNull
    public static ZmSigninPhoneEmailViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmSigninPhoneEmailViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent gives layout params only. Because attachment is false, the returned view is
        // this layout's root, which bind needs.
        View view = layoutInflater.inflate(R.layout.zm_signin_phone_email_view, viewGroup, false);
        // Needs a non-null viewGroup when attachToParent is true, or addView throws a
        // NullPointerException.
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

    private ZmSigninPhoneEmailViewBinding(@NonNull LinearLayout rootView, @NonNull EditText inputView, @NonNull TextView prefixView) {
        this.rootView = rootView;
        this.inputView = inputView;
        this.prefixView = prefixView;
    }

    @NonNull
    public static ZmSigninPhoneEmailViewBinding bind(@NonNull View view) {
        // inputView is checked first, so if both views are missing the error names inputView. If
        // only prefixView is missing, id has been moved to prefixView before the throw.
        int id = R.id.inputView;
        EditText inputView = (EditText) ViewBindings.findChildViewById(view, id);
        if (inputView != null) {
            id = R.id.prefixView;
            TextView prefixView = (TextView) ViewBindings.findChildViewById(view, id);
            if (prefixView != null) {
                return new ZmSigninPhoneEmailViewBinding((LinearLayout) view, inputView, prefixView);
            }
        }
        // Reached when either lookup returns null; the message carries the full resource name of
        // the id that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

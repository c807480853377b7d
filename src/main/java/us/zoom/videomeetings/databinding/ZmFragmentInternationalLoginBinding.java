/*
 * Binds the zm_fragment_international_login layout, rooted in a LinearLayout, to typed references
 * for its two ZMLinearLayoutButton children. The inflate overloads inflate the layout and defer to
 * bind, which finds both buttons by id and builds the instance only when both exist.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMLinearLayoutButton;
import us.zoom.videomeetings.R;

public final class ZmFragmentInternationalLoginBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Both buttons share one type, so only the ids in bind and the constructor's argument order
     * keep linkFacebookLogin and linkGoogleLogin from being swapped.
     */
    @NonNull
    public final ZMLinearLayoutButton linkFacebookLogin;

    @NonNull
    public final ZMLinearLayoutButton linkGoogleLogin;

    @NonNull
    public static ZmFragmentInternationalLoginBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ZmFragmentInternationalLoginBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Never attaches during inflation; a true attachToParent needs a non-null viewGroup, since
        // the addView below would otherwise throw a NullPointerException.
        View root = layoutInflater.inflate(R.layout.zm_fragment_international_login, viewGroup, false);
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

    private ZmFragmentInternationalLoginBinding(@NonNull LinearLayout rootView,
            @NonNull ZMLinearLayoutButton linkFacebookLogin, @NonNull ZMLinearLayoutButton linkGoogleLogin) {
        this.rootView = rootView;
        this.linkFacebookLogin = linkFacebookLogin;
        this.linkGoogleLogin = linkGoogleLogin;
    }

    @NonNull
    public static ZmFragmentInternationalLoginBinding bind(@NonNull View view) {
        // With linkFacebookLogin missing, id keeps its value and the method skips straight to the
        // exception, so linkGoogleLogin is never looked up. If only linkGoogleLogin is missing, id
        // has moved on and the message names it.
        int id = R.id.linkFacebookLogin;
        ZMLinearLayoutButton linkFacebookLogin = (ZMLinearLayoutButton) ViewBindings.findChildViewById(view, id);
        if (linkFacebookLogin != null) {
            id = R.id.linkGoogleLogin;
            ZMLinearLayoutButton linkGoogleLogin = (ZMLinearLayoutButton) ViewBindings.findChildViewById(view, id);
            if (linkGoogleLogin != null) {
                return new ZmFragmentInternationalLoginBinding((LinearLayout) view, linkFacebookLogin, linkGoogleLogin);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

/*
 * Gives typed access to the activation-code login layout: a LinearLayout root holding two
 * LinearLayout option rows and a ZMPrismDefaultTopBar. The inflate overloads build the layout and
 * pass it to bind, which finds the three children in order and constructs the binding only when
 * all are present. The private constructor fills final fields that never change afterwards.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.videomeetings.R;

public final class ZmFragmentLoginActivationCodeBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    @androidx.annotation.NonNull
    public final LinearLayout optionEnterCode;

    @androidx.annotation.NonNull
    public final LinearLayout optionScanQRCode;

    /**
     * The lookup in bind casts to this widget class, so the element under R.id.topBar in the
     * layout must be this class or a subclass.
     */
    @androidx.annotation.NonNull
    public final ZMPrismDefaultTopBar topBar;

    @androidx.annotation.NonNull
    public static ZmFragmentLoginActivationCodeBinding inflate(
            @androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ZmFragmentLoginActivationCodeBinding inflate(
            @androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        // The inflater itself never attaches. The parent only supplies layout params unless
        // attachToParent asks for addView.
        View inflate = layoutInflater.inflate(R.layout.zm_fragment_login_activation_code, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmFragmentLoginActivationCodeBinding(
            @androidx.annotation.NonNull LinearLayout linearLayout, @androidx.annotation.NonNull LinearLayout linearLayout2,
            @androidx.annotation.NonNull LinearLayout linearLayout3, @androidx.annotation.NonNull ZMPrismDefaultTopBar zMPrismDefaultTopBar) {
        this.rootView = linearLayout;
        this.optionEnterCode = linearLayout2;
        this.optionScanQRCode = linearLayout3;
        this.topBar = zMPrismDefaultTopBar;
    }

    @androidx.annotation.NonNull
    public static ZmFragmentLoginActivationCodeBinding bind(@androidx.annotation.NonNull View view) {
        // Lookups run optionEnterCode, optionScanQRCode, topBar, with id overwritten before each.
        // If optionScanQRCode is missing, the top bar is never searched for and the exception
        // names optionScanQRCode.
        int id = R.id.optionEnterCode;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (linearLayout != null) {
            id = R.id.optionScanQRCode;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (linearLayout2 != null) {
                id = R.id.topBar;
                ZMPrismDefaultTopBar zMPrismDefaultTopBar = (ZMPrismDefaultTopBar) ViewBindings.findChildViewById(view, id);
                if (zMPrismDefaultTopBar != null) {
                    // The root is cast to LinearLayout only after all three children are found, so
                    // a wrong root type surfaces as ClassCastException here.
                    return new ZmFragmentLoginActivationCodeBinding((LinearLayout) view, linearLayout, linearLayout2,
                            zMPrismDefaultTopBar);
                }
            }
        }
        // id still holds the first view that could not be found
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

/*
 * Binds the zm_calling_bottom_bar_for_pbx layout, a LinearLayout root with accept and decline
 * ZMPrismButton views, reached through inflate or bind like the other bindings. bind needs both
 * buttons and throws, naming the first one that is missing, before any instance is built.
 */
package us.zoom.videomeetings.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.videomeetings.R;

public final class ZmCallingBottomBarForPbxBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * bind casts the found view to ZMPrismButton, so a view of another class under this ID raises
     * ClassCastException instead of the missing-view error.
     */
    @NonNull
    public final ZMPrismButton btnAcceptForPBX;

    @NonNull
    public final ZMPrismButton btnDeclineForPBX;

    /**
     * Same object as rootView, because bind passes the root for both.
     */
    @NonNull
    public final LinearLayout panelBottomBarForPBX;

    @NonNull
    public static ZmCallingBottomBarForPbxBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    @SuppressLint({"UseRequireInsteadOfGet"})
    public static ZmCallingBottomBarForPbxBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent only supplies layout params and attaching is explicit, so attachToParent true
        // needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.zm_calling_bottom_bar_for_pbx, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmCallingBottomBarForPbxBinding(@NonNull LinearLayout linearLayout, @NonNull ZMPrismButton zMPrismButton, @NonNull ZMPrismButton zMPrismButton2, @NonNull LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.btnAcceptForPBX = zMPrismButton;
        this.btnDeclineForPBX = zMPrismButton2;
        this.panelBottomBarForPBX = linearLayout2;
    }

    @NonNull
    public static ZmCallingBottomBarForPbxBinding bind(@NonNull View view) {
        int id = R.id.btnAcceptForPBX;
        ZMPrismButton zMPrismButton = (ZMPrismButton) ViewBindings.findChildViewById(view, id);
        if (zMPrismButton != null) {
            id = R.id.btnDeclineForPBX;
            ZMPrismButton zMPrismButton2 = (ZMPrismButton) ViewBindings.findChildViewById(view, id);
            if (zMPrismButton2 != null) {
                // The root is cast only after both buttons are found.
                LinearLayout linearLayout = (LinearLayout) view;
                return new ZmCallingBottomBarForPbxBinding(linearLayout, zMPrismButton, zMPrismButton2, linearLayout);
            }
        }
        // If btnAcceptForPBX is absent, id still holds its ID and btnDeclineForPBX is never looked
        // up, so only the first missing button appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

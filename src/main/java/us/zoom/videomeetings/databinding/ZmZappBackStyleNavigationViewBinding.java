/*
 * Gives typed access to the back button in the navigation view layout. The static inflate attaches
 * the layout to a required parent and binds against that parent. bind checks for the ZMImageButton
 * with id zm_zapp_back_button and returns a binding only when it exists.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMImageButton;
import us.zoom.videomeetings.R;

public final class ZmZappBackStyleNavigationViewBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final ZMImageButton zmZappBackButton;

    private ZmZappBackStyleNavigationViewBinding(@NonNull View rootView, @NonNull ZMImageButton zmZappBackButton) {
        this.rootView = rootView;
        this.zmZappBackButton = zmZappBackButton;
    }

    @NonNull
    public static ZmZappBackStyleNavigationViewBinding bind(@NonNull View rootView) {
        int id = R.id.zm_zapp_back_button;
        ZMImageButton zmZappBackButton = (ZMImageButton) ViewBindings.findChildViewById(rootView, id);
        if (zmZappBackButton != null) {
            return new ZmZappBackStyleNavigationViewBinding(rootView, zmZappBackButton);
        }
        // The code throws here rather than return a binding with a null button. The resource name
        // identifies which id was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ZmZappBackStyleNavigationViewBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // A null parent is rejected before any inflation, with a NullPointerException whose
        // message is just "parent".
        if (viewGroup != null) {
            layoutInflater.inflate(R.layout.zm_zapp_back_style_navigation_view, viewGroup);
            // bind receives the parent because the inflated views were attached to it, so getRoot
            // later returns that parent.
            return bind(viewGroup);
        }
        throw new NullPointerException("parent");
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}

/*
 * Exposes the back button of the dark navigation view layout through a binding whose root is the
 * parent the layout was inflated into. inflate attaches the layout to viewGroup and then calls
 * bind on viewGroup. bind finds the ZMImageButton by zm_zapp_back_button and returns a binding
 * holding the root and the button, or throws if the button is not found.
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

public final class ZmZappBackStyleNavigationDarkViewBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final ZMImageButton zmZappBackButton;

    private ZmZappBackStyleNavigationDarkViewBinding(@NonNull View rootView, @NonNull ZMImageButton zmZappBackButton) {
        this.rootView = rootView;
        this.zmZappBackButton = zmZappBackButton;
    }

    @NonNull
    public static ZmZappBackStyleNavigationDarkViewBinding bind(@NonNull View rootView) {
        int id = R.id.zm_zapp_back_button;
        ZMImageButton zmZappBackButton = (ZMImageButton) ViewBindings.findChildViewById(rootView, id);
        if (zmZappBackButton != null) {
            return new ZmZappBackStyleNavigationDarkViewBinding(rootView, zmZappBackButton);
        }
        // The message carries the resource name of the id that was not found. A layout that lacks
        // the back button therefore fails here, at bind time, rather than at first use of the
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ZmZappBackStyleNavigationDarkViewBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        if (viewGroup != null) {
            // Passing viewGroup as the root attaches the inflated views to it. The returned view
            // is ignored, and viewGroup is bound instead.
            layoutInflater.inflate(R.layout.zm_zapp_back_style_navigation_dark_view, viewGroup);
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

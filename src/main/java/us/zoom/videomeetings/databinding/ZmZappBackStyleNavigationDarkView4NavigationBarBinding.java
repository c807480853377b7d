/*
 * Binds a navigation bar layout to its one required child, a ZMImageButton with id
 * zm_zapp_back_button. inflate adds the layout's views into a caller-supplied parent and then
 * hands that parent to bind, so the parent becomes the root this binding reports. bind looks the
 * button up below the given root, and a returned binding always holds a non-null button.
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

public final class ZmZappBackStyleNavigationDarkView4NavigationBarBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final ZMImageButton zmZappBackButton;

    private ZmZappBackStyleNavigationDarkView4NavigationBarBinding(@NonNull View rootView, @NonNull ZMImageButton zmZappBackButton) {
        this.rootView = rootView;
        this.zmZappBackButton = zmZappBackButton;
    }

    @NonNull
    public static ZmZappBackStyleNavigationDarkView4NavigationBarBinding bind(@NonNull View rootView) {
        int id = R.id.zm_zapp_back_button;
        ZMImageButton zmZappBackButton = (ZMImageButton) ViewBindings.findChildViewById(rootView, id);
        if (zmZappBackButton != null) {
            return new ZmZappBackStyleNavigationDarkView4NavigationBarBinding(rootView, zmZappBackButton);
        }
        // This is reached only when the lookup returned null. getResourceName turns the numeric id
        // into its resource name so the message shows which view was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ZmZappBackStyleNavigationDarkView4NavigationBarBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        if (viewGroup != null) {
            // The two-argument inflate attaches the new views to viewGroup, which is why bind gets
            // viewGroup rather than the view this call returns.
            layoutInflater.inflate(R.layout.zm_zapp_back_style_navigation_dark_view_4_navigation_bar, viewGroup);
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

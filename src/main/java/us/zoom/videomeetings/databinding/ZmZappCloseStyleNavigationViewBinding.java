/*
 * Binds a navigation view whose one required child is a ZMTextButton with id zm_zapp_close_button.
 * inflate attaches the layout to a non-null parent and binds that parent, which then serves as the
 * root. bind throws a NullPointerException naming the id when the close button is absent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMTextButton;
import us.zoom.videomeetings.R;

public final class ZmZappCloseStyleNavigationViewBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    @NonNull
    public final ZMTextButton zmZappCloseButton;

    private ZmZappCloseStyleNavigationViewBinding(@NonNull View rootView, @NonNull ZMTextButton zmZappCloseButton) {
        this.rootView = rootView;
        this.zmZappCloseButton = zmZappCloseButton;
    }

    @NonNull
    public static ZmZappCloseStyleNavigationViewBinding bind(@NonNull View rootView) {
        int id = R.id.zm_zapp_close_button;
        // The cast requires the view with this id to be a ZMTextButton, not an image button as in
        // the back-style bars. A view of another type raises ClassCastException here.
        ZMTextButton zmZappCloseButton = (ZMTextButton) ViewBindings.findChildViewById(rootView, id);
        if (zmZappCloseButton != null) {
            return new ZmZappCloseStyleNavigationViewBinding(rootView, zmZappCloseButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ZmZappCloseStyleNavigationViewBinding inflate(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        if (viewGroup != null) {
            // The layout's views are attached straight into viewGroup, so bind runs on viewGroup
            // and getRoot returns it.
            layoutInflater.inflate(R.layout.zm_zapp_close_style_navigation_view, viewGroup);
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

/*
 * Inflates a layout into the given container and binds its single ZappTitleBarContainer child,
 * with id container, keeping the container as the binding root.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;
import us.zoom.zapp.customview.titlebar.components.ZappTitleBarContainer;

public final class ZmZappTitleBarViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ZappTitleBarContainer container;

    private ZmZappTitleBarViewBinding(@NonNull View rootView, @NonNull ZappTitleBarContainer container) {
        this.rootView = rootView;
        this.container = container;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmZappTitleBarViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Fails fast on null, because inflation needs a parent to attach to.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The views are added under parent, which bind then uses both as search root and as
        // getRoot's result.
        inflater.inflate(R.layout.zm_zapp_title_bar_view, parent);
        return ZmZappTitleBarViewBinding.bind(parent);
    }

    @NonNull
    public static ZmZappTitleBarViewBinding bind(@NonNull View rootView) {
        int id = R.id.container;
        // findChildViewById returns null when no child has this id, which leads to the exception
        // naming it below.
        ZappTitleBarContainer container = ViewBindings.findChildViewById(rootView, id);
        if (container != null) {
            return new ZmZappTitleBarViewBinding(rootView, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Inflates a layout into a caller's container and binds three ConstraintLayout children, the
 * start, center and end units, with the container as root. bind checks them in the order center,
 * end, start. That order is also the order in which a missing unit is reported.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmZappTitleBarContainerBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final ConstraintLayout centerUnit;
    @NonNull
    public final ConstraintLayout endUnit;
    @NonNull
    public final ConstraintLayout startUnit;

    private ZmZappTitleBarContainerBinding(@NonNull View rootView, @NonNull ConstraintLayout centerUnit, @NonNull ConstraintLayout endUnit, @NonNull ConstraintLayout startUnit) {
        this.rootView = rootView;
        this.centerUnit = centerUnit;
        this.endUnit = endUnit;
        this.startUnit = startUnit;
    }

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmZappTitleBarContainerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // A null parent is rejected because the layout's views are attached directly to it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent, so the binding root is parent and not a new
        // view.
        inflater.inflate(R.layout.zm_zapp_title_bar_container, parent);
        return ZmZappTitleBarContainerBinding.bind(parent);
    }

    @NonNull
    public static ZmZappTitleBarContainerBinding bind(@NonNull View rootView) {
        // For example, if both centerUnit and startUnit are absent, id still holds R.id.centerUnit
        // when the search stops, so only that name appears in the message.
        int id = R.id.centerUnit;
        ConstraintLayout centerUnit = ViewBindings.findChildViewById(rootView, id);
        if (centerUnit != null) {
            id = R.id.endUnit;
            ConstraintLayout endUnit = ViewBindings.findChildViewById(rootView, id);
            if (endUnit != null) {
                id = R.id.startUnit;
                ConstraintLayout startUnit = ViewBindings.findChildViewById(rootView, id);
                if (startUnit != null) {
                    // All three units must be present; the instance is never built with a partial
                    // set.
                    return new ZmZappTitleBarContainerBinding(rootView, centerUnit, endUnit, startUnit);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

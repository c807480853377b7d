/*
 * Holds the one bound child of the zm_dynamic_view_device_test_state_panel layout, a TextView,
 * together with its ConstraintLayout root. The root is reachable as getRoot() and as
 * dynamicViewTestDevice. Both inflate overloads finish in bind, which throws a
 * NullPointerException naming the id if the TextView cannot be found.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmDynamicViewDeviceTestStatePanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout dynamicViewTestDevice;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView txtDeviceTestMode;

    private ZmDynamicViewDeviceTestStatePanelBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout dynamicViewTestDevice, @NonNull TextView txtDeviceTestMode) {
        this.rootView = rootView;
        this.dynamicViewTestDevice = dynamicViewTestDevice;
        this.txtDeviceTestMode = txtDeviceTestMode;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmDynamicViewDeviceTestStatePanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmDynamicViewDeviceTestStatePanelBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false whatever the flag, so the view returned is the panel root that
        // bind expects. The manual addView follows only when asked, and it needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.zm_dynamic_view_device_test_state_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmDynamicViewDeviceTestStatePanelBinding bind(@NonNull View rootView) {
        // id holds the view id looked up last, reported if that view is missing
        int id;
        // With one lookup, the only id the error can report is R.id.txtDeviceTestMode. A root that
        // is not a ConstraintLayout fails earlier, with ClassCastException at the cast below.
        missingId: {
            ConstraintLayout dynamicViewTestDevice = (ConstraintLayout) rootView;

            id = R.id.txtDeviceTestMode;
            // A view with this id that is not a TextView throws ClassCastException at this
            // assignment.
            TextView txtDeviceTestMode = ViewBindings.findChildViewById(rootView, id);
            if (txtDeviceTestMode == null) {
                break missingId;
            }

            return new ZmDynamicViewDeviceTestStatePanelBinding((ConstraintLayout) rootView,
                    dynamicViewTestDevice, txtDeviceTestMode);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Inflates fragment_device_session and binds it to a holder whose root is a ConstraintLayout. bind
 * finds five child views by ID in field order and fails on the first absent one, while
 * linearLayout4 is not looked up at all: it is the root view itself, so getRoot and linearLayout4
 * return one object. Both inflate overloads end in bind.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.videomeetings.R;

public final class FragmentDeviceSessionBinding implements ViewBinding {
    public final ZMPrismButton btnRight;
    public final Button btnSignOutAll;
    public final RecyclerView deviceList;
    public final ConstraintLayout linearLayout4;
    public final ProgressBar progressBar4;
    private final ConstraintLayout rootView;
    public final ZMPrismDefaultTopBar topBar;

    public static FragmentDeviceSessionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDeviceSessionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and then calls addView only when asked, so attachToParent
        // true requires a non-null parent or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_device_session, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private FragmentDeviceSessionBinding(ConstraintLayout rootView, ZMPrismButton btnRight, Button btnSignOutAll, RecyclerView deviceList, ConstraintLayout linearLayout4, ProgressBar progressBar4, ZMPrismDefaultTopBar topBar) {
        this.rootView = rootView;
        this.btnRight = btnRight;
        this.btnSignOutAll = btnSignOutAll;
        this.deviceList = deviceList;
        this.linearLayout4 = linearLayout4;
        this.progressBar4 = progressBar4;
        this.topBar = topBar;
    }

    public static FragmentDeviceSessionBinding bind(View rootView) {
        // id is reassigned before each lookup and kept when a check fails, so the thrown message
        // names the first missing view; if btnRight is found but btn_sign_out_all is absent, id
        // stays R.id.btn_sign_out_all.
        int id = R.id.btnRight;
        ZMPrismButton btnRight = (ZMPrismButton) ViewBindings.findChildViewById(rootView, id);
        if (btnRight != null) {
            id = R.id.btn_sign_out_all;
            Button btnSignOutAll = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnSignOutAll != null) {
                id = R.id.deviceList;
                RecyclerView deviceList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (deviceList != null) {
                    // The root layout itself is bound as linearLayout4
                    ConstraintLayout linearLayout4 = (ConstraintLayout) rootView;
                    // No lookup happens for linearLayout4, so id still held R.id.deviceList until
                    // this reassignment; a missing progressBar4 is reported under its own ID,
                    // never under the root's.
                    id = R.id.progressBar4;
                    ProgressBar progressBar4 = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
                    if (progressBar4 != null) {
                        id = R.id.topBar;
                        ZMPrismDefaultTopBar topBar = (ZMPrismDefaultTopBar) ViewBindings.findChildViewById(rootView, id);
                        if (topBar != null) {
                            // The cast made for linearLayout4 has already thrown
                            // ClassCastException for a root that is not a ConstraintLayout, so
                            // this cast of the same object does not fail.
                            return new FragmentDeviceSessionBinding((ConstraintLayout) rootView, btnRight, btnSignOutAll, deviceList, linearLayout4, progressBar4, topBar);
                        }
                    }
                }
            }
        }
        // Reached from any failed check with id unchanged, so the resource name in the message is
        // that of the first view not found.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

/*
 * Binds the contact-list layout, a ConstraintLayout root holding a directory recycler view and a
 * connection alert panel. Both inflate overloads inflate the layout and hand the result to bind.
 * bind looks up the two children in turn and builds the binding only if both are present;
 * otherwise it throws, naming the missing one.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.IMDirectoryRecyclerView;

import us.zoom.videomeetings.R;
import us.zoom.zimmsg.view.IMMMConnectAlertView;

public final class ZmContactListBinding implements ViewBinding {
    public final IMDirectoryRecyclerView directoryRecyclerView;
    public final IMMMConnectAlertView panelConnectionAlert;
    private final ConstraintLayout rootView;

    public static ZmContactListBinding inflate(LayoutInflater inflater) {
        // Same as the three-argument overload with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    public static ZmContactListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A parent passed here only shapes layout params, because attachment is always left to the
        // explicit addView below, which needs a non-null parent.
        View view = inflater.inflate(R.layout.zm_contact_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ZmContactListBinding(ConstraintLayout rootView, IMDirectoryRecyclerView directoryRecyclerView, IMMMConnectAlertView panelConnectionAlert) {
        this.rootView = rootView;
        this.directoryRecyclerView = directoryRecyclerView;
        this.panelConnectionAlert = panelConnectionAlert;
    }

    public static ZmContactListBinding bind(View rootView) {
        // The recycler view is checked first. If it is absent, id stays at its ID and the panel is
        // never looked up.
        int id = R.id.directoryRecyclerView;
        IMDirectoryRecyclerView directoryRecyclerView = (IMDirectoryRecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (directoryRecyclerView != null) {
            id = R.id.panelConnectionAlert;
            IMMMConnectAlertView panelConnectionAlert = (IMMMConnectAlertView) ViewBindings.findChildViewById(rootView, id);
            if (panelConnectionAlert != null) {
                // The root is cast to ConstraintLayout here, so bind expects a view of that type.
                return new ZmContactListBinding((ConstraintLayout) rootView, directoryRecyclerView, panelConnectionAlert);
            }
        }
        // id holds whichever of the two IDs failed. For example, if the recycler view is found but
        // the alert panel is not, the message names panelConnectionAlert.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

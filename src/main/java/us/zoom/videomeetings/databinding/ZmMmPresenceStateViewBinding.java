/*
 * Binds the presence-state layout, a LinearLayout root holding an ImageView and a TextView, to
 * typed fields. Both inflate overloads end in bind, which requires both children and fails on the
 * first one that is absent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmMmPresenceStateViewBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView imgPresences;
    public final TextView txtDeviceType;

    /**
     * With no parent, the root's layout_ attributes get no LayoutParams from a container, and the
     * view is returned unattached.
     */
    public static ZmMmPresenceStateViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZmMmPresenceStateViewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_mm_presence_state_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private ZmMmPresenceStateViewBinding(LinearLayout rootView,
            ImageView imgPresences, TextView txtDeviceType) {
        this.rootView = rootView;
        this.imgPresences = imgPresences;
        this.txtDeviceType = txtDeviceType;
    }

    public static ZmMmPresenceStateViewBinding bind(View rootView) {
        // id holds the last looked-up view id, reported if that view is missing.
        int id;
        missingId: {
            // findChildViewById searches the views under rootView. A view with the right id but
            // the wrong class fails the cast with ClassCastException rather than producing the
            // missing-view error.
            id = R.id.imgPresences;
            ImageView imgPresences = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgPresences == null) {
                break missingId;
            }

            id = R.id.txtDeviceType;
            TextView txtDeviceType = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (txtDeviceType == null) {
                break missingId;
            }

            // rootView is stored as the root; calling bind on a non-LinearLayout view fails at
            // this cast.
            return new ZmMmPresenceStateViewBinding((LinearLayout) rootView, imgPresences,
                    txtDeviceType);
        }
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}

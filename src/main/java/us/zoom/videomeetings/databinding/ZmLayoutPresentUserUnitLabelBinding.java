/*
 * Gives typed access to the single name text view inside a LinearLayout-rooted label layout. Both
 * inflate overloads inflate the layout and pass its root to bind. bind returns a binding only when
 * the text view is present and otherwise throws with that view's resource name.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmLayoutPresentUserUnitLabelBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ZMCommonTextView nameTextView;

    /**
     * With no parent, the root gets no parent-derived layout params and is left unattached.
     */
    public static ZmLayoutPresentUserUnitLabelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    public static ZmLayoutPresentUserUnitLabelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_layout_present_user_unit_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmLayoutPresentUserUnitLabelBinding(LinearLayout rootView, ZMCommonTextView nameTextView) {
        this.rootView = rootView;
        this.nameTextView = nameTextView;
    }

    public static ZmLayoutPresentUserUnitLabelBinding bind(View rootView) {
        int id = R.id.nameTextView;
        // The lookup searches only beneath rootView. A root that is not a ViewGroup yields null
        // here and so ends in the exception below.
        ZMCommonTextView nameTextView = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
        if (nameTextView != null) {
            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new ZmLayoutPresentUserUnitLabelBinding((LinearLayout) rootView, nameTextView);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

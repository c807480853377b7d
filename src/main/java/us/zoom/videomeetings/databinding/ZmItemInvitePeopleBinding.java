/*
 * Binds an invite row: a LinearLayout root with one Button exposed as btnInviteZoom. Both inflate
 * overloads build the row and pass it to bind, which requires the button before the private
 * constructor stores it.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmItemInvitePeopleBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button btnInviteZoom;

    public static ZmItemInvitePeopleBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * Attaching is left to addView, not the inflater, and needs a non-null viewGroup when
     * attachToParent is true.
     */
    public static ZmItemInvitePeopleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_item_invite_people, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmItemInvitePeopleBinding(LinearLayout rootView, Button btnInviteZoom) {
        this.rootView = rootView;
        this.btnInviteZoom = btnInviteZoom;
    }

    /**
     * A missing button throws NullPointerException naming R.id.btnInviteZoom; a root that is not a
     * LinearLayout throws ClassCastException once the button has been found.
     */
    public static ZmItemInvitePeopleBinding bind(View view) {
        int id = R.id.btnInviteZoom;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            return new ZmItemInvitePeopleBinding((LinearLayout) view, button);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

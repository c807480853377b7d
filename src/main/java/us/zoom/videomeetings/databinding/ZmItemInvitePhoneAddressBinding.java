/*
 * Binds a contact row with an avatar image and a screen name text view under a LinearLayout root.
 * Inflation goes through bind, which finds the avatar first and the name second and builds the
 * binding only when both exist. The fields are final, so a binding keeps the same views for its
 * whole life.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmItemInvitePhoneAddressBinding implements ViewBinding {
    public final ImageView avatarView;
    private final LinearLayout rootView;
    public final ZMCommonTextView txtScreenName;

    public static ZmItemInvitePhoneAddressBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    /**
     * The parent supplies layout params and is used for attaching only when attachToParent is
     * true, which needs it to be non-null.
     */
    public static ZmItemInvitePhoneAddressBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_item_invite_phone_address, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmItemInvitePhoneAddressBinding(LinearLayout rootView, ImageView avatarView, ZMCommonTextView txtScreenName) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.txtScreenName = txtScreenName;
    }

    /**
     * Because id is reassigned before the second lookup, a missing txtScreenName is reported by
     * its own name, and a missing avatarView stops the chain with R.id.avatarView in the message.
     */
    public static ZmItemInvitePhoneAddressBinding bind(View view) {
        int id = R.id.avatarView;
        ImageView avatarView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (avatarView != null) {
            id = R.id.txtScreenName;
            ZMCommonTextView txtScreenName = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
            if (txtScreenName != null) {
                // The root is cast only after both children are found, so a root of the wrong type
                // is reported as ClassCastException, not as a missing view.
                return new ZmItemInvitePhoneAddressBinding((LinearLayout) view, avatarView, txtScreenName);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

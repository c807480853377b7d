/*
 * Binds the zm_call_connecting layout, whose RelativeLayout root holds an avatar, a top panel and
 * a bottom bar. The bottom bar is itself bound as a nested ZmCallConnectingBottomBarBinding. bind
 * finds the avatar, then the bottom-bar view, hands that view to the nested binding's bind, and
 * finally finds the top panel. A missing view at any step ends in NullPointerException.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;

public final class ZmCallConnectingBinding implements ViewBinding {

    private final RelativeLayout rootView;

    public final AvatarView avatarView;

    /**
     * Holds a nested binding rather than a view; the bottom bar's own views are reached through
     * its fields, and its root through its getRoot.
     */
    public final ZmCallConnectingBottomBarBinding panelBottomBar;

    public final LinearLayout panelTopBar;

    /**
     * The same RelativeLayout object as rootView, since bind passes the root for both.
     */
    public final RelativeLayout viewFrame;

    private ZmCallConnectingBinding(RelativeLayout relativeLayout, AvatarView avatarView, ZmCallConnectingBottomBarBinding zmCallConnectingBottomBarBinding, LinearLayout linearLayout, RelativeLayout relativeLayout2) {
        this.rootView = relativeLayout;
        this.avatarView = avatarView;
        this.panelBottomBar = zmCallConnectingBottomBarBinding;
        this.panelTopBar = linearLayout;
        this.viewFrame = relativeLayout2;
    }

    public static ZmCallConnectingBinding bind(View view) {
        int id = R.id.avatarView;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, id);
        if (avatarView != null) {
            id = R.id.panelBottomBar;
            View panelBottomBarView = ViewBindings.findChildViewById(view, id);
            if (panelBottomBarView != null) {
                // If the nested bind finds one of its own views missing, it throws right here with
                // a message naming that inner ID, and panelTopBar is never looked up.
                ZmCallConnectingBottomBarBinding bind = ZmCallConnectingBottomBarBinding.bind(panelBottomBarView);
                id = R.id.panelTopBar;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (linearLayout != null) {
                    RelativeLayout relativeLayout = (RelativeLayout) view;
                    return new ZmCallConnectingBinding(relativeLayout, avatarView, bind, linearLayout, relativeLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ZmCallConnectingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ZmCallConnectingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_call_connecting, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}

/*
 * Wraps a LinearLayout with an AvatarView, an inner LinearLayout named linearLayout2 and three
 * ZMCommonTextView fields for message, screen name and time. inflate builds it from
 * zm_conf_chat_item_public and passes the root to bind. bind resolves all five children by ID or
 * throws for the first one it cannot find.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmConfChatItemPublicBinding implements ViewBinding {
    public final AvatarView avatarView;
    public final LinearLayout linearLayout2;
    private final LinearLayout rootView;
    public final ZMCommonTextView txtMessage;
    public final ZMCommonTextView txtScreenName;
    public final ZMCommonTextView txtTime;

    private ZmConfChatItemPublicBinding(LinearLayout rootView, AvatarView avatarView, LinearLayout linearLayout2, ZMCommonTextView txtMessage, ZMCommonTextView txtScreenName, ZMCommonTextView txtTime) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.linearLayout2 = linearLayout2;
        this.txtMessage = txtMessage;
        this.txtScreenName = txtScreenName;
        this.txtTime = txtTime;
    }

    /**
     * Lookups go avatarView, linearLayout2, txtMessage, txtScreenName, txtTime, and each runs only
     * after the earlier ones succeeded. missingId tracks the current one, so if only txtTime is
     * absent the message names txtTime after the other four were found.
     */
    public static ZmConfChatItemPublicBinding bind(View view) {
        int missingId = R.id.avatarView;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, R.id.avatarView);
        if (avatarView != null) {
            missingId = R.id.linearLayout2;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.linearLayout2);
            if (linearLayout2 != null) {
                missingId = R.id.txtMessage;
                ZMCommonTextView txtMessage = (ZMCommonTextView) ViewBindings.findChildViewById(view, R.id.txtMessage);
                if (txtMessage != null) {
                    missingId = R.id.txtScreenName;
                    ZMCommonTextView txtScreenName = (ZMCommonTextView) ViewBindings.findChildViewById(view, R.id.txtScreenName);
                    if (txtScreenName != null) {
                        missingId = R.id.txtTime;
                        ZMCommonTextView txtTime = (ZMCommonTextView) ViewBindings.findChildViewById(view, R.id.txtTime);
                        if (txtTime != null) {
                            // The root is cast to LinearLayout only after every child was found. A
                            // layout with another root type therefore passes all five lookups and
                            // then fails with ClassCastException.
                            return new ZmConfChatItemPublicBinding((LinearLayout) view, avatarView, linearLayout2, txtMessage, txtScreenName, txtTime);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static ZmConfChatItemPublicBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflation borrows viewGroup's layout params but leaves attaching to addView, so the inflater
     * returns the row root that bind needs. viewGroup must be non-null when attachToParent is
     * true.
     */
    public static ZmConfChatItemPublicBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_conf_chat_item_public, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}

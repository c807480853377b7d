/*
 * Binds a LinearLayout-rooted layout that pairs an info text view with an AvatarView. The inflate
 * overloads delegate to bind. bind first looks up the text view and then the avatar, and builds
 * the binding only when both exist. If either is missing, it throws a NullPointerException naming
 * the first absent ID in that order.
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

public final class ZmLayoutSwitchShareSourceBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ZMCommonTextView shareInfo;

    public final AvatarView shareUserAvatar;

    public static ZmLayoutSwitchShareSourceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is not asked to attach. Attachment happens through addView only when requested,
     * so parent must be non-null in that case.
     */
    public static ZmLayoutSwitchShareSourceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_layout_switch_share_source, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmLayoutSwitchShareSourceBinding(LinearLayout rootView, ZMCommonTextView shareInfo, AvatarView shareUserAvatar) {
        this.rootView = rootView;
        this.shareInfo = shareInfo;
        this.shareUserAvatar = shareUserAvatar;
    }

    public static ZmLayoutSwitchShareSourceBinding bind(View rootView) {
        // Checking shareInfo first means that if both views are missing, the error names
        // shareInfo.
        int id = R.id.shareInfo;
        ZMCommonTextView shareInfo = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, id);
        if (shareInfo != null) {
            // id is switched before the avatar lookup. A failure here leaves R.id.shareUserAvatar
            // in id for the message below.
            id = R.id.shareUserAvatar;
            AvatarView shareUserAvatar = (AvatarView) ViewBindings.findChildViewById(rootView, id);
            if (shareUserAvatar != null) {
                // Throws ClassCastException if the root is not a LinearLayout.
                return new ZmLayoutSwitchShareSourceBinding((LinearLayout) rootView, shareInfo, shareUserAvatar);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

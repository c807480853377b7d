/*
 * Wraps a LinearLayout holding an AvatarView, an inner LinearLayout named linearLayout2 and three
 * ZMCommonTextView fields: txtMessage, txtScreenName and txtTime. inflate builds the tree from
 * zm_conf_chat_item_private and hands its root to bind. bind resolves the five children by ID, in
 * field order, into public final fields kept alongside the private root.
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

public final class ZmConfChatItemPrivateBinding implements ViewBinding {
    public final AvatarView avatarView;
    public final LinearLayout linearLayout2;
    private final LinearLayout rootView;
    public final ZMCommonTextView txtMessage;
    public final ZMCommonTextView txtScreenName;
    public final ZMCommonTextView txtTime;

    private ZmConfChatItemPrivateBinding(LinearLayout rootView, AvatarView avatarView, LinearLayout linearLayout2, ZMCommonTextView txtMessage, ZMCommonTextView txtScreenName, ZMCommonTextView txtTime) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.linearLayout2 = linearLayout2;
        this.txtMessage = txtMessage;
        this.txtScreenName = txtScreenName;
        this.txtTime = txtTime;
    }

    /**
     * The checks nest, so lookup stops at the first null, and missingId is set before each one.
     * With avatarView and linearLayout2 found but txtMessage missing, the thrown message names
     * txtMessage and the two remaining text views are skipped.
     */
    public static ZmConfChatItemPrivateBinding bind(View view) {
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
                            // The fields, their types and the lookup order here match
                            // ZmConfChatItemPublicBinding exactly. The two classes differ only in
                            // the layout resource their inflate uses.
                            return new ZmConfChatItemPrivateBinding((LinearLayout) view, avatarView, linearLayout2, txtMessage, txtScreenName, txtTime);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static ZmConfChatItemPrivateBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The root is inflated against viewGroup for its layout params but not attached by the
     * inflater, so bind gets the LinearLayout root rather than the parent. addView runs only when
     * attachToParent is true, which needs a non-null viewGroup.
     */
    public static ZmConfChatItemPrivateBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_conf_chat_item_private, viewGroup, false);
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

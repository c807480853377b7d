/*
 * Binds the zm_channel_preview_member_normal_item layout, a LinearLayout root with one required
 * AvatarView under R.id.avatar. bind resolves that child, casts it to AvatarView, and throws a
 * NullPointerException naming the ID if it is absent. inflate builds the view tree and passes it
 * to bind.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;

public final class ZmChannelPreviewMemberNormalItemBinding implements ViewBinding {
    public final AvatarView avatar;
    private final LinearLayout rootView;

    private ZmChannelPreviewMemberNormalItemBinding(LinearLayout linearLayout, AvatarView avatarView) {
        this.rootView = linearLayout;
        this.avatar = avatarView;
    }

    /**
     * A view of another class under R.id.avatar would fail the cast with a ClassCastException, not
     * the NullPointerException below.
     */
    public static ZmChannelPreviewMemberNormalItemBinding bind(View view) {
        int id = R.id.avatar;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, id);
        if (avatarView != null) {
            return new ZmChannelPreviewMemberNormalItemBinding((LinearLayout) view, avatarView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is not
     * attached.
     */
    public static ZmChannelPreviewMemberNormalItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmChannelPreviewMemberNormalItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_channel_preview_member_normal_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }
}

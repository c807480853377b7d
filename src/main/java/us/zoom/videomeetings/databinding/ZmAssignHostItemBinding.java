/*
 * Binds zm_assign_host_item, a LinearLayout row with an avatar, a selection image, a user name
 * label and an inner LinearLayout. bind resolves these four children in order and builds the
 * holder only when all are present. inflate creates the tree and then calls bind. Callers reach
 * each view through the public final fields, and the root through getRoot.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmAssignHostItemBinding implements ViewBinding {
    public final AvatarView avatarView;
    public final ImageView imUserSelect;
    /**
     * A separate view from rootView, although both are LinearLayouts. It must be a descendant
     * carrying R.id.llUserItem.
     */
    public final LinearLayout llUserItem;
    private final LinearLayout rootView;
    public final ZMCommonTextView tvUserName;

    private ZmAssignHostItemBinding(LinearLayout rootView, AvatarView avatarView, ImageView imUserSelect, LinearLayout llUserItem, ZMCommonTextView tvUserName) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.imUserSelect = imUserSelect;
        this.llUserItem = llUserItem;
        this.tvUserName = tvUserName;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ZmAssignHostItemBinding inflate(LayoutInflater inflater) {
        // Detached inflation; the caller attaches getRoot() itself.
        return inflate(inflater, null, false);
    }

    public static ZmAssignHostItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so bind always receives the row's own root.
        View root = inflater.inflate(R.layout.zm_assign_host_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ZmAssignHostItemBinding bind(View rootView) {
        // Order is avatarView, imUserSelect, llUserItem, tvUserName. id follows each step, so the
        // exception names the first absent one; for example, a row lacking imUserSelect reports
        // that id.
        int id = R.id.avatarView;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(rootView, R.id.avatarView);
        if (avatarView != null) {
            id = R.id.imUserSelect;
            ImageView imUserSelect = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imUserSelect);
            if (imUserSelect != null) {
                id = R.id.llUserItem;
                // Cast to LinearLayout. A different layout class at this id throws
                // ClassCastException, not the missing-view exception.
                LinearLayout llUserItem = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.llUserItem);
                if (llUserItem != null) {
                    id = R.id.tvUserName;
                    ZMCommonTextView tvUserName = (ZMCommonTextView) ViewBindings.findChildViewById(rootView, R.id.tvUserName);
                    if (tvUserName != null) {
                        // Reached only after all four lookups succeed.
                        return new ZmAssignHostItemBinding((LinearLayout) rootView, avatarView, imUserSelect, llUserItem, tvUserName);
                    }
                }
            }
        }
        // Names the view whose lookup failed, by its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

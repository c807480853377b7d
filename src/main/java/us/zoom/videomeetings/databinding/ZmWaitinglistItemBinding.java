/*
 * Binds one waiting-list row: a LinearLayout root holding an avatar, an admin button, two status
 * images, a role panel, and three text views for joining state, a left count and the screen name.
 * inflate produces the row view and defers to bind. bind checks all eight children in a fixed
 * nested order before building the holder. The holder keeps direct references to each child, so
 * callers can update a row without repeating ID searches.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmWaitinglistItemBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final AvatarView avatarView;
    public final Button btnAdmin;
    public final ImageView imgArchive;
    public final ImageView imgAttention;
    public final LinearLayout rolePanel;
    public final ZMCommonTextView txtJoining;
    public final ZMCommonTextView txtLeftCount;
    public final ZMCommonTextView txtScreenName;

    public static ZmWaitinglistItemBinding inflate(LayoutInflater layoutInflater) {
        return ZmWaitinglistItemBinding.inflate(layoutInflater, null, false);
    }

    public static ZmWaitinglistItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing attachToParent as true requires a non-null viewGroup, because addView is called
        // on it directly with no null check.
        View view = layoutInflater.inflate(R.layout.zm_waitinglist_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return ZmWaitinglistItemBinding.bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private ZmWaitinglistItemBinding(LinearLayout rootView, AvatarView avatarView, Button btnAdmin, ImageView imgArchive, ImageView imgAttention, LinearLayout rolePanel, ZMCommonTextView txtJoining, ZMCommonTextView txtLeftCount, ZMCommonTextView txtScreenName) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.btnAdmin = btnAdmin;
        this.imgArchive = imgArchive;
        this.imgAttention = imgAttention;
        this.rolePanel = rolePanel;
        this.txtJoining = txtJoining;
        this.txtLeftCount = txtLeftCount;
        this.txtScreenName = txtScreenName;
    }

    public static ZmWaitinglistItemBinding bind(View view) {
        // Each lookup is nested inside the previous one's null check, so once one view is missing
        // the later views are never searched; id always holds the most recent ID tried. Example:
        // if the avatar, the admin button and both images are found but rolePanel is absent, id is
        // left as R.id.rolePanel and that name appears in the exception.
        int id = R.id.avatarView;
        AvatarView avatarView = ViewBindings.findChildViewById(view, id);
        if (avatarView != null) {
            id = R.id.btnAdmin;
            Button btnAdmin = ViewBindings.findChildViewById(view, id);
            if (btnAdmin != null) {
                id = R.id.imgArchive;
                ImageView imgArchive = ViewBindings.findChildViewById(view, id);
                if (imgArchive != null) {
                    id = R.id.imgAttention;
                    ImageView imgAttention = ViewBindings.findChildViewById(view, id);
                    if (imgAttention != null) {
                        id = R.id.rolePanel;
                        LinearLayout rolePanel = ViewBindings.findChildViewById(view, id);
                        if (rolePanel != null) {
                            id = R.id.txtJoining;
                            ZMCommonTextView txtJoining = ViewBindings.findChildViewById(view, id);
                            if (txtJoining != null) {
                                id = R.id.txtLeftCount;
                                ZMCommonTextView txtLeftCount = ViewBindings.findChildViewById(view, id);
                                if (txtLeftCount != null) {
                                    id = R.id.txtScreenName;
                                    ZMCommonTextView txtScreenName = ViewBindings.findChildViewById(view, id);
                                    if (txtScreenName != null) {
                                        // All eight references are non-null here. The root is cast
                                        // to LinearLayout, which throws ClassCastException if the
                                        // layout's root has another type.
                                        return new ZmWaitinglistItemBinding((LinearLayout)view, avatarView, btnAdmin, imgArchive, imgAttention, rolePanel, txtJoining, txtLeftCount, txtScreenName);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. The NullPointerException makes a layout
        // that lacks a required view fail at bind time, instead of later when one of the fields is
        // used.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

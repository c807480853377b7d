/*
 * Binds one item layout, R.layout.zm_invite_buddy_item, to typed final fields: an AvatarView, a
 * ZMCheckedTextView, an IMPresenceStateView, two TextViews and a ZMSimpleEmojiTextView under a
 * LinearLayout root. inflate builds the item and passes it to bind. bind resolves all six
 * children, so a binding exists only when the item has every required view.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.videomeetings.R;
import us.zoom.zimmsg.view.IMPresenceStateView;
import us.zoom.zmsg.view.ZMSimpleEmojiTextView;

public final class ZmInviteBuddyItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final AvatarView avatarView;

    public final ZMCheckedTextView check;

    public final IMPresenceStateView presenceStateView;

    public final TextView txtEmail;

    public final TextView txtExternalUser;

    public final ZMSimpleEmojiTextView txtScreenName;

    public static ZmInviteBuddyItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passing a parent with attachToParent false gives the root layout params from that parent
     * without adding it. Passing true adds it right away with addView, which needs a non-null
     * viewGroup.
     */
    public static ZmInviteBuddyItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_invite_buddy_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    private ZmInviteBuddyItemBinding(LinearLayout rootView, AvatarView avatarView, ZMCheckedTextView check, IMPresenceStateView presenceStateView, TextView txtEmail, TextView txtExternalUser, ZMSimpleEmojiTextView txtScreenName) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.check = check;
        this.presenceStateView = presenceStateView;
        this.txtEmail = txtEmail;
        this.txtExternalUser = txtExternalUser;
        this.txtScreenName = txtScreenName;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Lookups run in the order avatarView, check, presenceStateView, txtEmail, txtExternalUser,
     * txtScreenName. For example, an item missing txtExternalUser throws with that id even if
     * txtScreenName is missing too.
     */
    public static ZmInviteBuddyItemBinding bind(View view) {
        int missingId;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, R.id.avatarView);
        if (avatarView != null) {
            ZMCheckedTextView check = (ZMCheckedTextView) ViewBindings.findChildViewById(view, R.id.check);
            if (check != null) {
                IMPresenceStateView presenceStateView = (IMPresenceStateView) ViewBindings.findChildViewById(view, R.id.presenceStateView);
                if (presenceStateView != null) {
                    TextView txtEmail = (TextView) ViewBindings.findChildViewById(view, R.id.txtEmail);
                    if (txtEmail != null) {
                        TextView txtExternalUser = (TextView) ViewBindings.findChildViewById(view, R.id.txtExternalUser);
                        if (txtExternalUser != null) {
                            // txtScreenName must resolve to a ZMSimpleEmojiTextView; a plain
                            // TextView under this id fails the cast with ClassCastException.
                            ZMSimpleEmojiTextView txtScreenName = (ZMSimpleEmojiTextView) ViewBindings.findChildViewById(view, R.id.txtScreenName);
                            if (txtScreenName != null) {
                                // The root is cast to LinearLayout only after all six children are
                                // found.
                                return new ZmInviteBuddyItemBinding((LinearLayout) view, avatarView, check, presenceStateView, txtEmail, txtExternalUser, txtScreenName);
                            }
                            missingId = R.id.txtScreenName;
                        } else {
                            missingId = R.id.txtExternalUser;
                        }
                    } else {
                        missingId = R.id.txtEmail;
                    }
                } else {
                    missingId = R.id.presenceStateView;
                }
            } else {
                missingId = R.id.check;
            }
        } else {
            missingId = R.id.avatarView;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}

/*
 * Binds a member row for the schedule-meeting list: a `LinearLayout` root with an avatar, a
 * presence `ViewStub`, a custom message text and a screen name text. Rows come either from
 * `inflate`, which may add the new row to a parent, or from `bind` on an existing row. `bind`
 * performs four lookups in order and builds the binding only when all four succeed. Unlike
 * `ZmSessionMembersListItemBinding`, this row has no call, bell or check icons, and its screen
 * name is a plain text view rather than a stub.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmSessionScheduleMeetingMembersListItemBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AvatarView avatarView;

    /**
     * Held as a stub. Once inflated, it is replaced in the row by its layout, so use the view its
     * `inflate` returns.
     */
    @NonNull
    public final ViewStub subPresenceStateView;

    @NonNull
    public final ZMCommonTextView txtCustomMessage;

    @NonNull
    public final ZMCommonTextView txtScreenName;

    /**
     * Private, so instances come only from `bind` after all four views were found.
     */
    private ZmSessionScheduleMeetingMembersListItemBinding(@NonNull LinearLayout rootView, @NonNull AvatarView avatarView, @NonNull ViewStub subPresenceStateView, @NonNull ZMCommonTextView txtCustomMessage, @NonNull ZMCommonTextView txtScreenName) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.subPresenceStateView = subPresenceStateView;
        this.txtCustomMessage = txtCustomMessage;
        this.txtScreenName = txtScreenName;
    }

    /**
     * Each lookup runs only after the previous one succeeded, and `id` is updated before each. For
     * example, if `avatarView` and `subPresenceStateView` are found but `txtCustomMessage` is not,
     * `id` equals `R.id.txtCustomMessage` and the message names that entry, while `txtScreenName`
     * is never looked up.
     */
    @NonNull
    public static ZmSessionScheduleMeetingMembersListItemBinding bind(@NonNull View view) {
        int id = R.id.avatarView;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, id);
        if (avatarView != null) {
            id = R.id.subPresenceStateView;
            ViewStub subPresenceStateView = (ViewStub) ViewBindings.findChildViewById(view, id);
            if (subPresenceStateView != null) {
                id = R.id.txtCustomMessage;
                ZMCommonTextView txtCustomMessage = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                if (txtCustomMessage != null) {
                    id = R.id.txtScreenName;
                    ZMCommonTextView txtScreenName = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                    if (txtScreenName != null) {
                        // The root is cast only after all four children are found, so a wrong root
                        // type shows up as `ClassCastException`.
                        return new ZmSessionScheduleMeetingMembersListItemBinding((LinearLayout) view, avatarView, subPresenceStateView, txtCustomMessage, txtScreenName);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates without a parent, so the root's layout params from the XML are not applied.
     */
    @NonNull
    public static ZmSessionScheduleMeetingMembersListItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates detached so `viewGroup` only supplies layout params, then adds the row by hand.
     * `attachToParent` true needs a non-null `viewGroup`, otherwise `addView` throws
     * `NullPointerException`.
     */
    @NonNull
    public static ZmSessionScheduleMeetingMembersListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_session_schedule_meeting_members_list_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}

/*
 * Binds a session member row whose layout root is a `LinearLayout`. The row exposes an avatar,
 * three image icons, three `ViewStub`s for presence, role and screen name, and three text views.
 * Callers either inflate a new row, optionally adding it to a parent, or call `bind` on a row view
 * they already hold; both routes end in `bind`. `bind` checks ten child IDs in order and throws
 * with the name of the first one absent. The root is cast to `LinearLayout` only after every
 * lookup passes, so a root of another class fails with `ClassCastException` rather than the
 * missing-ID message.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmSessionMembersListItemBinding implements ViewBinding {

    /**
     * The row itself, already cast by `bind`, returned by `getRoot` without a further cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AvatarView avatarView;

    @NonNull
    public final ImageView imageCall;

    @NonNull
    public final ImageView imgBell;

    @NonNull
    public final ImageView imgChecked;

    /**
     * These three stubs are held as stubs. Inflating one replaces it in the row with its layout,
     * so the inflated view should be taken from that `inflate` call rather than from these fields.
     */
    @NonNull
    public final ViewStub subPresenceStateView;

    @NonNull
    public final ViewStub subRole;

    @NonNull
    public final ViewStub subScreenName;

    @NonNull
    public final ZMCommonTextView txtCustomMessage;

    @NonNull
    public final ZMCommonTextView txtExternalUser;

    @NonNull
    public final ZMCommonTextView waitApproval;

    /**
     * Private, so a binding exists only after `bind` has found all ten views.
     */
    private ZmSessionMembersListItemBinding(@NonNull LinearLayout rootView, @NonNull AvatarView avatarView, @NonNull ImageView imageCall, @NonNull ImageView imgBell, @NonNull ImageView imgChecked, @NonNull ViewStub subPresenceStateView, @NonNull ViewStub subRole, @NonNull ViewStub subScreenName, @NonNull ZMCommonTextView txtCustomMessage, @NonNull ZMCommonTextView txtExternalUser, @NonNull ZMCommonTextView waitApproval) {
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.imageCall = imageCall;
        this.imgBell = imgBell;
        this.imgChecked = imgChecked;
        this.subPresenceStateView = subPresenceStateView;
        this.subRole = subRole;
        this.subScreenName = subScreenName;
        this.txtCustomMessage = txtCustomMessage;
        this.txtExternalUser = txtExternalUser;
        this.waitApproval = waitApproval;
    }

    /**
     * Ten lookups run in a fixed order, and the first miss ends the chain. `id` is set before each
     * lookup, so on failure it names the view that was not found. For example, if `avatarView`
     * through `subScreenName` all exist but `txtCustomMessage` does not, `id` equals
     * `R.id.txtCustomMessage` and the message names it. A matching ID on a view of the wrong class
     * raises `ClassCastException` at that lookup.
     */
    @NonNull
    public static ZmSessionMembersListItemBinding bind(@NonNull View view) {
        int id = R.id.avatarView;
        AvatarView avatarView = (AvatarView) ViewBindings.findChildViewById(view, id);
        if (avatarView != null) {
            id = R.id.imageCall;
            ImageView imageCall = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageCall != null) {
                id = R.id.imgBell;
                ImageView imgBell = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imgBell != null) {
                    id = R.id.imgChecked;
                    ImageView imgChecked = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imgChecked != null) {
                        id = R.id.subPresenceStateView;
                        ViewStub subPresenceStateView = (ViewStub) ViewBindings.findChildViewById(view, id);
                        if (subPresenceStateView != null) {
                            id = R.id.subRole;
                            ViewStub subRole = (ViewStub) ViewBindings.findChildViewById(view, id);
                            if (subRole != null) {
                                id = R.id.subScreenName;
                                ViewStub subScreenName = (ViewStub) ViewBindings.findChildViewById(view, id);
                                if (subScreenName != null) {
                                    id = R.id.txtCustomMessage;
                                    ZMCommonTextView txtCustomMessage = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                    if (txtCustomMessage != null) {
                                        id = R.id.txtExternalUser;
                                        ZMCommonTextView txtExternalUser = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                        if (txtExternalUser != null) {
                                            id = R.id.waitApproval;
                                            ZMCommonTextView waitApproval = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                            if (waitApproval != null) {
                                                // The root cast happens last, so a missing child is
                                                // always reported before a wrong root type.
                                                return new ZmSessionMembersListItemBinding((LinearLayout) view, avatarView, imageCall, imgBell, imgChecked, subPresenceStateView, subRole, subScreenName, txtCustomMessage, txtExternalUser, waitApproval);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a null lookup. `getResourceName` converts `id` into a readable
        // package:id/entry name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent, so the layout root's `layout_` attributes have no container to
     * resolve against and are dropped. Use the three-argument form when the row's container is
     * known.
     */
    @NonNull
    public static ZmSessionMembersListItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Always inflates with `attachToRoot` false, so `viewGroup` only supplies layout params. The
     * view is then added by hand when `attachToParent` is true, which requires a non-null
     * `viewGroup` or `addView` throws `NullPointerException`. `bind` runs on the new row, not the
     * parent, so views elsewhere in the parent are never matched.
     */
    @NonNull
    public static ZmSessionMembersListItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.zm_session_members_list_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Narrowed to `LinearLayout`, which the cast in `bind` guarantees.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}

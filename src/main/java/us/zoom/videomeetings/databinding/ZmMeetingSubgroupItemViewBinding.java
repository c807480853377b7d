/*
 * Holds typed references to the child views of the subgroup item layout, so callers can reach the
 * avatars, the selection mark, the group name and the unread count without repeated lookups. An
 * instance comes from inflate, which builds the layout and passes its root to bind, or from
 * calling bind directly on a view inflated elsewhere. bind resolves each required id in a fixed
 * order and throws on the first one it cannot find, so any binding it returns has every field
 * filled.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;

public final class ZmMeetingSubgroupItemViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AvatarView DMgroupAvatar;

    @NonNull
    public final LinearLayout groupAvatar;

    @NonNull
    public final AppCompatImageView groupSelected;

    @NonNull
    public final AppCompatImageView normalGroupAvatar;

    /**
     * Same object as rootView, because bind takes it from the root view itself rather than from a
     * child lookup.
     */
    @NonNull
    public final ConstraintLayout subgroupItemView;

    @NonNull
    public final TextView txtGroupName;

    @NonNull
    public final TextView unreadMsgCount;

    @NonNull
    public static ZmMeetingSubgroupItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the root no layout params from a container and leaves it detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmMeetingSubgroupItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params; attaching is forced
        // off here and done by hand below, so the returned root is the layout root rather than the
        // parent.
        View root = inflater.inflate(R.layout.zm_meeting_subgroup_item_view, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because addView is called on
            // it.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ZmMeetingSubgroupItemViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull AvatarView DMgroupAvatar, @NonNull LinearLayout groupAvatar,
            @NonNull AppCompatImageView groupSelected,
            @NonNull AppCompatImageView normalGroupAvatar,
            @NonNull ConstraintLayout subgroupItemView, @NonNull TextView txtGroupName,
            @NonNull TextView unreadMsgCount) {
        this.rootView = rootView;
        this.DMgroupAvatar = DMgroupAvatar;
        this.groupAvatar = groupAvatar;
        this.groupSelected = groupSelected;
        this.normalGroupAvatar = normalGroupAvatar;
        this.subgroupItemView = subgroupItemView;
        this.txtGroupName = txtGroupName;
        this.unreadMsgCount = unreadMsgCount;
    }

    @NonNull
    public static ZmMeetingSubgroupItemViewBinding bind(@NonNull View view) {
        int id;
        // Any lookup that returns null breaks out of this block to the throw and skips the
        // constructor; id is set before each lookup, so it still holds the failed id there.
        missingId: {
            id = R.id.DMgroupAvatar;
            AvatarView DMgroupAvatar = ViewBindings.findChildViewById(view, id);
            if (DMgroupAvatar == null) {
                break missingId;
            }

            id = R.id.groupAvatar;
            LinearLayout groupAvatar = ViewBindings.findChildViewById(view, id);
            if (groupAvatar == null) {
                break missingId;
            }

            id = R.id.groupSelected;
            AppCompatImageView groupSelected = ViewBindings.findChildViewById(view, id);
            if (groupSelected == null) {
                break missingId;
            }

            id = R.id.normalGroupAvatar;
            AppCompatImageView normalGroupAvatar = ViewBindings.findChildViewById(view, id);
            if (normalGroupAvatar == null) {
                break missingId;
            }

            // There is no lookup or null check because this is the root itself, and the cast
            // throws ClassCastException if bind is given a root of another type.
            ConstraintLayout subgroupItemView = (ConstraintLayout) view;

            id = R.id.txtGroupName;
            TextView txtGroupName = ViewBindings.findChildViewById(view, id);
            if (txtGroupName == null) {
                break missingId;
            }

            id = R.id.unreadMsgCount;
            TextView unreadMsgCount = ViewBindings.findChildViewById(view, id);
            if (unreadMsgCount == null) {
                break missingId;
            }

            return new ZmMeetingSubgroupItemViewBinding((ConstraintLayout) view, DMgroupAvatar,
                    groupAvatar, groupSelected, normalGroupAvatar, subgroupItemView, txtGroupName,
                    unreadMsgCount);
        }
        // Turns the numeric id back into its resource name, so a missing name view gives a message
        // like "Missing required view with ID: <package>:id/txtGroupName".
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the four text buttons of the subgroup options layout (add member, delete group, leave chat
 * and rename group) under a LinearLayout root. inflate produces the root and passes it to bind,
 * which finds each button by id and builds the binding. A missing button stops bind with a
 * NullPointerException that names the id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmMeetingSubgroupOptViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnAddGroupMember;

    @NonNull
    public final TextView btnDeleteGroup;

    @NonNull
    public final TextView btnLeaveChat;

    @NonNull
    public final TextView btnRenameGroup;

    @NonNull
    public static ZmMeetingSubgroupOptViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmMeetingSubgroupOptViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; attaching is handled by the check below.
        View root = inflater.inflate(R.layout.zm_meeting_subgroup_opt_view, parent, false);
        if (attachToParent) {
            // The parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private ZmMeetingSubgroupOptViewBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnAddGroupMember,
            @NonNull TextView btnDeleteGroup, @NonNull TextView btnLeaveChat,
            @NonNull TextView btnRenameGroup) {
        this.rootView = rootView;
        this.btnAddGroupMember = btnAddGroupMember;
        this.btnDeleteGroup = btnDeleteGroup;
        this.btnLeaveChat = btnLeaveChat;
        this.btnRenameGroup = btnRenameGroup;
    }

    @NonNull
    public static ZmMeetingSubgroupOptViewBinding bind(@NonNull View view) {
        int id;
        // Each failed lookup breaks to the throw, with id still set to that lookup's id, so the
        // constructor runs only when all four buttons exist.
        missingId: {
            id = R.id.btnAddGroupMember;
            TextView btnAddGroupMember = ViewBindings.findChildViewById(view, id);
            if (btnAddGroupMember == null) {
                break missingId;
            }

            id = R.id.btnDeleteGroup;
            TextView btnDeleteGroup = ViewBindings.findChildViewById(view, id);
            if (btnDeleteGroup == null) {
                break missingId;
            }

            id = R.id.btnLeaveChat;
            TextView btnLeaveChat = ViewBindings.findChildViewById(view, id);
            if (btnLeaveChat == null) {
                break missingId;
            }

            id = R.id.btnRenameGroup;
            TextView btnRenameGroup = ViewBindings.findChildViewById(view, id);
            if (btnRenameGroup == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here, so a root of another type throws
            // ClassCastException even when all four buttons were found.
            return new ZmMeetingSubgroupOptViewBinding((LinearLayout) view, btnAddGroupMember,
                    btnDeleteGroup, btnLeaveChat, btnRenameGroup);
        }
        // Builds the message from the resource name of the id that was last assigned, which is the
        // one that failed.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

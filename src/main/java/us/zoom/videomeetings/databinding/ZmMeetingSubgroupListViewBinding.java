/*
 * Gives typed access to the views of the subgroup list panel: the create and show-all rows with
 * their icons, the new-chat label, the all-groups label and the subgroup recycler view. inflate
 * builds the layout without attaching it, optionally adds it to the parent, and then delegates to
 * bind, which does all the id lookups. bind checks each child in a fixed order and stops at the
 * first missing one with a NullPointerException that names it. Because of this, a returned binding
 * never holds a null field, and its references cannot change afterwards.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;
import us.zoom.zmeetingmsg.view.mm.MeetingSubgroupRecyclerView;

public final class ZmMeetingSubgroupListViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView btnCreateGroup;

    @NonNull
    public final AppCompatImageView btnShowAllGroups;

    @NonNull
    public final ConstraintLayout createGroup;

    /**
     * Taken from the root view in bind, not looked up among the children, so it is the same
     * ConstraintLayout that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout linearLayout;

    @NonNull
    public final TextView newChat;

    @NonNull
    public final ConstraintLayout showAllGroups;

    /**
     * bind requires this child to be of this exact class or a subclass, because the lookup result
     * is cast to the field type on assignment.
     */
    @NonNull
    public final MeetingSubgroupRecyclerView subgroupRecyclerView;

    @NonNull
    public final TextView txtShowAllGroups;

    @NonNull
    public static ZmMeetingSubgroupListViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent, so the root is created detached and without container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmMeetingSubgroupListViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false so the inflater returns the layout root itself; the parent
        // only supplies layout params here.
        View root = inflater.inflate(R.layout.zm_meeting_subgroup_list_view, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ZmMeetingSubgroupListViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView btnCreateGroup,
            @NonNull AppCompatImageView btnShowAllGroups,
            @NonNull ConstraintLayout createGroup, @NonNull ConstraintLayout linearLayout,
            @NonNull TextView newChat, @NonNull ConstraintLayout showAllGroups,
            @NonNull MeetingSubgroupRecyclerView subgroupRecyclerView,
            @NonNull TextView txtShowAllGroups) {
        this.rootView = rootView;
        this.btnCreateGroup = btnCreateGroup;
        this.btnShowAllGroups = btnShowAllGroups;
        this.createGroup = createGroup;
        this.linearLayout = linearLayout;
        this.newChat = newChat;
        this.showAllGroups = showAllGroups;
        this.subgroupRecyclerView = subgroupRecyclerView;
        this.txtShowAllGroups = txtShowAllGroups;
    }

    @NonNull
    public static ZmMeetingSubgroupListViewBinding bind(@NonNull View view) {
        int id;
        // Lookups run in declaration order, so only the first gap is reported; if both createGroup
        // and newChat are missing, the message names createGroup.
        missingId: {
            id = R.id.btnCreateGroup;
            AppCompatImageView btnCreateGroup = ViewBindings.findChildViewById(view, id);
            if (btnCreateGroup == null) {
                break missingId;
            }

            id = R.id.btnShowAllGroups;
            AppCompatImageView btnShowAllGroups = ViewBindings.findChildViewById(view, id);
            if (btnShowAllGroups == null) {
                break missingId;
            }

            id = R.id.createGroup;
            ConstraintLayout createGroup = ViewBindings.findChildViewById(view, id);
            if (createGroup == null) {
                break missingId;
            }

            // This is the root cast to ConstraintLayout, with no null check, and it throws
            // ClassCastException if the view passed in has another type.
            ConstraintLayout linearLayout = (ConstraintLayout) view;

            id = R.id.newChat;
            TextView newChat = ViewBindings.findChildViewById(view, id);
            if (newChat == null) {
                break missingId;
            }

            id = R.id.showAllGroups;
            ConstraintLayout showAllGroups = ViewBindings.findChildViewById(view, id);
            if (showAllGroups == null) {
                break missingId;
            }

            id = R.id.subgroupRecyclerView;
            // The generic lookup is cast here to MeetingSubgroupRecyclerView, so a view of another
            // class under this id fails with ClassCastException at this line instead of reaching
            // the null check.
            MeetingSubgroupRecyclerView subgroupRecyclerView = ViewBindings.findChildViewById(view, id);
            if (subgroupRecyclerView == null) {
                break missingId;
            }

            id = R.id.txtShowAllGroups;
            TextView txtShowAllGroups = ViewBindings.findChildViewById(view, id);
            if (txtShowAllGroups == null) {
                break missingId;
            }

            // All seven children are known to be non-null at this point.
            return new ZmMeetingSubgroupListViewBinding((ConstraintLayout) view, btnCreateGroup,
                    btnShowAllGroups, createGroup, linearLayout, newChat, showAllGroups,
                    subgroupRecyclerView, txtShowAllGroups);
        }
        // Reached only through a break, with id left at the lookup that failed.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

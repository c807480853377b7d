/*
 * Gives typed access to the three children of the zm_mm_mention_group_list_item layout, under a
 * FrameLayout root. Both inflate methods build that tree and pass the root to bind. bind finds
 * each child by id and throws a NullPointerException naming the first id not found. Otherwise it
 * constructs the binding with the root cast to FrameLayout.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

/**
 * Holds only final view references, fixed when bind constructs it.
 */
public final class ZmMmMentionGroupListItemBinding implements ViewBinding {

    private final FrameLayout rootView;

    /**
     * Bound from R.id.layout_mention_group; the snake_case ids of all three children map to these
     * camelCase fields.
     */
    public final LinearLayout layoutMentionGroup;

    public final ZMCommonTextView txtMentionGroupMemberCount;

    public final ZMCommonTextView txtMentionGroupName;

    /**
     * Private, so only bind creates instances, and it passes every argument non-null.
     */
    private ZmMmMentionGroupListItemBinding(FrameLayout rootView,
            LinearLayout layoutMentionGroup,
            ZMCommonTextView txtMentionGroupMemberCount,
            ZMCommonTextView txtMentionGroupName) {
        this.rootView = rootView;
        this.layoutMentionGroup = layoutMentionGroup;
        this.txtMentionGroupMemberCount = txtMentionGroupMemberCount;
        this.txtMentionGroupName = txtMentionGroupName;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ZmMmMentionGroupListItemBinding inflate(LayoutInflater inflater) {
        // Without a parent the root stays detached, and the root element's layout_ attributes
        // yield no LayoutParams.
        return inflate(inflater, null, false);
    }

    public static ZmMmMentionGroupListItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets LayoutInflater build parent-typed
        // LayoutParams; parent must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.zm_mm_mention_group_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ZmMmMentionGroupListItemBinding bind(View rootView) {
        // Looks up each required child view; the first missing one leaves the block with its id.
        int id;
        // Example: if layout_mention_group is found but txt_mention_group_member_count is not, id
        // holds R.id.txt_mention_group_member_count at the break, and the name lookup is skipped.
        missingId: {
            id = R.id.layout_mention_group;
            LinearLayout layoutMentionGroup = ViewBindings.findChildViewById(rootView, id);
            if (layoutMentionGroup == null) {
                break missingId;
            }

            id = R.id.txt_mention_group_member_count;
            ZMCommonTextView txtMentionGroupMemberCount = ViewBindings.findChildViewById(rootView, id);
            if (txtMentionGroupMemberCount == null) {
                break missingId;
            }

            id = R.id.txt_mention_group_name;
            ZMCommonTextView txtMentionGroupName = ViewBindings.findChildViewById(rootView, id);
            if (txtMentionGroupName == null) {
                break missingId;
            }

            // The FrameLayout cast runs only after all three lookups succeed, so a wrong root type
            // surfaces as ClassCastException only when no child is missing.
            return new ZmMmMentionGroupListItemBinding((FrameLayout) rootView, layoutMentionGroup,
                    txtMentionGroupMemberCount, txtMentionGroupName);
        }
        // getResourceName returns the package:type/entry form, so that example yields a message
        // ending in id/txt_mention_group_member_count.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

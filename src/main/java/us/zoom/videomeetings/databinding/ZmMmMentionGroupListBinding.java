/*
 * Gives typed access to the three children of the zm_mm_mention_group_list layout, whose root is a
 * LinearLayout. Both inflate methods build the tree and pass its root to bind. bind resolves each
 * child by id and constructs the binding only after all three are found. If one is missing, it
 * throws a NullPointerException naming the first id not found.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.uicommon.widget.view.ZMTextView;
import us.zoom.videomeetings.R;

/**
 * Fields are final and set once, so a binding stays tied to the one tree it was built from.
 */
public final class ZmMmMentionGroupListBinding implements ViewBinding {

    private final LinearLayout rootView;

    /**
     * Bound from R.id.empty_placeholder_textview and, like the other two fields, never null in a
     * constructed binding.
     */
    public final ZMTextView emptyPlaceholderTextview;

    public final RecyclerView mentionGroupsRecyclerView;

    public final ZMPrismDefaultTopBar topBar;

    private ZmMmMentionGroupListBinding(LinearLayout rootView,
            ZMTextView emptyPlaceholderTextview,
            RecyclerView mentionGroupsRecyclerView,
            ZMPrismDefaultTopBar topBar) {
        this.rootView = rootView;
        this.emptyPlaceholderTextview = emptyPlaceholderTextview;
        this.mentionGroupsRecyclerView = mentionGroupsRecyclerView;
        this.topBar = topBar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ZmMmMentionGroupListBinding inflate(LayoutInflater inflater) {
        // A null parent returns a detached root, with no LayoutParams made from the root element's
        // layout_ attributes.
        return inflate(inflater, null, false);
    }

    public static ZmMmMentionGroupListBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true, because addView below is called on
        // it directly.
        View root = inflater.inflate(R.layout.zm_mm_mention_group_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ZmMmMentionGroupListBinding bind(View rootView) {
        // Looks up each required child view; the first missing one leaves the block with its id.
        int id;
        // Example: with empty_placeholder_textview found but mention_groups_recycler_view absent,
        // id holds R.id.mention_groups_recycler_view at the break, and topBar is never looked up.
        missingId: {
            id = R.id.empty_placeholder_textview;
            ZMTextView emptyPlaceholderTextview = ViewBindings.findChildViewById(rootView, id);
            if (emptyPlaceholderTextview == null) {
                break missingId;
            }

            id = R.id.mention_groups_recycler_view;
            RecyclerView mentionGroupsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mentionGroupsRecyclerView == null) {
                break missingId;
            }

            id = R.id.topBar;
            ZMPrismDefaultTopBar topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            // The LinearLayout cast follows the lookups, so it can fail with ClassCastException
            // only when all three children exist.
            return new ZmMmMentionGroupListBinding((LinearLayout) rootView, emptyPlaceholderTextview,
                    mentionGroupsRecyclerView, topBar);
        }
        // getResourceName returns the package:type/entry form, so the example above yields a
        // message ending in id/mention_groups_recycler_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Builds a typed holder for the zm_fragment_drafts_schedule layout, whose root is a
 * ConstraintLayout. inflate creates the tree and hands it to bind. bind resolves six required
 * children in a fixed order and only then calls the private constructor, so the public fields are
 * set once and refer to found views. The first id that fails to resolve is turned into its
 * resource name and thrown in a NullPointerException, and no partial holder is returned.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMButton;
import us.zoom.videomeetings.R;

public final class ZmFragmentDraftsScheduleBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot; its type comes from the cast in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Assigned once in the constructor from a lookup that bind has already checked for null.
     */
    @NonNull
    public final FrameLayout chatInputFragmentLayout;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final ZMButton sortButton;

    @NonNull
    public final ConstraintLayout sortLayout;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Private, so bind is the only way to create an instance.
     */
    private ZmFragmentDraftsScheduleBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull FrameLayout chatInputFragmentLayout,
                                            @NonNull LinearLayout emptyLayout,
                                            @NonNull RecyclerView recyclerview,
                                            @NonNull ZMButton sortButton,
                                            @NonNull ConstraintLayout sortLayout,
                                            @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.chatInputFragmentLayout = chatInputFragmentLayout;
        this.emptyLayout = emptyLayout;
        this.recyclerview = recyclerview;
        this.sortButton = sortButton;
        this.sortLayout = sortLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent: the inflater then has no container to build the root's layout parameters
     * from, and nothing is attached.
     */
    @NonNull
    public static ZmFragmentDraftsScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is never allowed to attach. When attachToParent is true, addView attaches the
     * root, and parent must be non-null or that call throws NullPointerException.
     */
    @NonNull
    public static ZmFragmentDraftsScheduleBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_fragment_drafts_schedule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Called after addView, so a failure in bind leaves the root in parent.
        return bind(root);
    }

    @NonNull
    public static ZmFragmentDraftsScheduleBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // The block either returns a finished binding or is left by break. Only in the second case
        // does the throw after it run, with id holding the failing lookup.
        missingId: {
            id = R.id.chat_input_fragment_layout;
            FrameLayout chatInputFragmentLayout = ViewBindings.findChildViewById(rootView, id);
            if (chatInputFragmentLayout == null) {
                break missingId;
            }

            id = R.id.empty_layout;
            LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }

            // For example, if recyclerview and sort_layout are both missing, this lookup fails
            // first and only recyclerview is reported.
            id = R.id.recyclerview;
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.sort_button;
            ZMButton sortButton = ViewBindings.findChildViewById(rootView, id);
            if (sortButton == null) {
                break missingId;
            }

            id = R.id.sort_layout;
            ConstraintLayout sortLayout = ViewBindings.findChildViewById(rootView, id);
            if (sortLayout == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // The root cast runs last, so a root that is not a ConstraintLayout throws
            // ClassCastException only after all six children were found.
            return new ZmFragmentDraftsScheduleBinding((ConstraintLayout) rootView,
                    chatInputFragmentLayout, emptyLayout, recyclerview, sortButton, sortLayout,
                    swipeRefreshLayout);
        }
        // getResourceName yields the "package:type/entry" form used in the message. For example, a
        // missing sort_button gives a name ending in ":id/sort_button".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

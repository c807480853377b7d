/*
 * Builds a typed holder for the zm_fragment_drafts_ia_sub_schedule layout, whose root is a
 * ConstraintLayout. inflate creates the tree, and bind looks up four required children (a
 * FrameLayout, a LinearLayout, a RecyclerView and a SwipeRefreshLayout) before calling the private
 * constructor. An instance therefore exists only when all four were found. Otherwise bind throws a
 * NullPointerException naming the first missing id.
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

import us.zoom.videomeetings.R;

public final class ZmFragmentDraftsIaSubScheduleBinding implements ViewBinding {

    /**
     * Exposed only through getRoot. Its ConstraintLayout type comes from the cast in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Non-null because bind calls the constructor only after this lookup and the others return
     * views.
     */
    @NonNull
    public final FrameLayout chatInputFragmentLayout;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final RecyclerView scheduleRecyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Private; bind is the sole caller.
     */
    private ZmFragmentDraftsIaSubScheduleBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull FrameLayout chatInputFragmentLayout,
                                                 @NonNull LinearLayout emptyLayout,
                                                 @NonNull RecyclerView scheduleRecyclerView,
                                                 @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.chatInputFragmentLayout = chatInputFragmentLayout;
        this.emptyLayout = emptyLayout;
        this.scheduleRecyclerView = scheduleRecyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZmFragmentDraftsIaSubScheduleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is given to the inflater only for layout parameters. Attachment is done by addView
     * when attachToParent is true, which then needs a non-null parent.
     */
    @NonNull
    public static ZmFragmentDraftsIaSubScheduleBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent,
                                                               boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_fragment_drafts_ia_sub_schedule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmFragmentDraftsIaSubScheduleBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Control leaves this block by return on success or by break on a failed lookup. After the
        // block, id names the failure.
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

            id = R.id.schedule_recycler_view;
            RecyclerView scheduleRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (scheduleRecyclerView == null) {
                break missingId;
            }

            // swipe_refresh_layout is the last check, so it is reported only when the three
            // earlier views are present.
            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // Casting the root happens after all lookups, so a root of another type throws
            // ClassCastException only when all the children are present.
            return new ZmFragmentDraftsIaSubScheduleBinding((ConstraintLayout) rootView,
                    chatInputFragmentLayout, emptyLayout, scheduleRecyclerView, swipeRefreshLayout);
        }
        // For example, a missing empty_layout gives a message ending in ":id/empty_layout".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

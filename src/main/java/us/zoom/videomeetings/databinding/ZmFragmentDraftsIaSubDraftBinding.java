/*
 * Builds a typed holder for the zm_fragment_drafts_ia_sub_draft layout, whose root is a
 * LinearLayout. inflate creates the tree from the layout resource and passes it to bind. bind
 * finds six required child views of fixed types and passes them to the private constructor. Since
 * bind is the only path to the constructor, every public field refers to a view that was found.
 * The first id that cannot be found is reported in a NullPointerException.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ZmFragmentDraftsIaSubDraftBinding implements ViewBinding {

    /**
     * Returned by getRoot. It is typed LinearLayout because bind casts the view it is given.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Set once by the constructor. bind passes it only after confirming that the lookup returned a
     * view.
     */
    @NonNull
    public final RecyclerView draftRecyclerView;

    @NonNull
    public final LinearLayout emptyViewLayout;

    @NonNull
    public final ZMButton selectAllButton;

    @NonNull
    public final ZMButton selectDeleteButton;

    @NonNull
    public final ConstraintLayout selectionLayout;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Private, so instances come only from bind.
     */
    private ZmFragmentDraftsIaSubDraftBinding(@NonNull LinearLayout rootView,
                                              @NonNull RecyclerView draftRecyclerView,
                                              @NonNull LinearLayout emptyViewLayout,
                                              @NonNull ZMButton selectAllButton,
                                              @NonNull ZMButton selectDeleteButton,
                                              @NonNull ConstraintLayout selectionLayout,
                                              @NonNull SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.draftRecyclerView = draftRecyclerView;
        this.emptyViewLayout = emptyViewLayout;
        this.selectAllButton = selectAllButton;
        this.selectDeleteButton = selectDeleteButton;
        this.selectionLayout = selectionLayout;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZmFragmentDraftsIaSubDraftBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is given parent but told not to attach, so it can build layout parameters for
     * the root from parent. Attaching, if asked, is done by addView, which needs parent to be
     * non-null when attachToParent is true.
     */
    @NonNull
    public static ZmFragmentDraftsIaSubDraftBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_fragment_drafts_ia_sub_draft, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a lookup failure leaves the root already added to parent.
        return bind(root);
    }

    /**
     * Usable on a tree inflated elsewhere. The root must be a LinearLayout, or the cast at the end
     * throws ClassCastException once all lookups have passed.
     */
    @NonNull
    public static ZmFragmentDraftsIaSubDraftBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // A return inside the block yields the binding. The only way to reach the code after it is
        // a break, with id set to the failed lookup.
        missingId: {
            id = R.id.draft_recycler_view;
            RecyclerView draftRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (draftRecyclerView == null) {
                break missingId;
            }

            id = R.id.empty_view_layout;
            LinearLayout emptyViewLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyViewLayout == null) {
                break missingId;
            }

            // The id select_all_button is also used by ZmFragmentDraftsBinding. The search is
            // limited to rootView's tree, so only this layout's view is found.
            id = R.id.select_all_button;
            ZMButton selectAllButton = ViewBindings.findChildViewById(rootView, id);
            if (selectAllButton == null) {
                break missingId;
            }

            id = R.id.select_delete_button;
            ZMButton selectDeleteButton = ViewBindings.findChildViewById(rootView, id);
            if (selectDeleteButton == null) {
                break missingId;
            }

            id = R.id.selection_layout;
            ConstraintLayout selectionLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectionLayout == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            return new ZmFragmentDraftsIaSubDraftBinding((LinearLayout) rootView, draftRecyclerView,
                    emptyViewLayout, selectAllButton, selectDeleteButton, selectionLayout,
                    swipeRefreshLayout);
        }
        // getResourceName gives the "package:type/entry" form. For example, a missing
        // swipe_refresh_layout produces a message ending in ":id/swipe_refresh_layout".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

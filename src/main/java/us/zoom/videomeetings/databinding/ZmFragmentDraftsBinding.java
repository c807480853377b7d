/*
 * Builds a typed holder for the zm_fragment_drafts layout. inflate turns the layout resource into
 * a view tree and passes it to bind. bind looks up twelve required child views by id and calls the
 * private constructor only after all of them are found. Because construction goes through bind
 * alone, a holder exists only when each lookup returned a view, so callers can use the public
 * fields without null checks. A missing child stops binding with a NullPointerException that names
 * the resource id of the first view not found.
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

import us.zoom.uicommon.widget.view.ZMAlertView;
import us.zoom.uicommon.widget.view.ZMButton;
import us.zoom.videomeetings.R;
import us.zoom.zimmsg.view.IMMMConnectAlertView;

public final class ZmFragmentDraftsBinding implements ViewBinding {

    /**
     * Root of the inflated tree. It is typed as ConstraintLayout because bind casts the view it
     * receives, so getRoot can return that type without a further cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout chatInputFragmentLayout;

    @NonNull
    public final RecyclerView draftRecyclerview;

    @NonNull
    public final SwipeRefreshLayout draftSwipeRefreshLayout;

    @NonNull
    public final LinearLayout emptyDraftLayout;

    @NonNull
    public final IMMMConnectAlertView panelConnectionAlert;

    @NonNull
    public final LinearLayout panelForAlert;

    @NonNull
    public final ZMAlertView panelServerError;

    @NonNull
    public final ZMButton selectAllButton;

    @NonNull
    public final ZMButton selectDeleteButton;

    @NonNull
    public final ConstraintLayout selectionLayout;

    @NonNull
    public final ZMButton sortButton;

    @NonNull
    public final ConstraintLayout sortLayout;

    /**
     * Private, so the only way to get an instance is through bind, which supplies the arguments in
     * the same order as its lookups.
     */
    private ZmFragmentDraftsBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull FrameLayout chatInputFragmentLayout,
                                    @NonNull RecyclerView draftRecyclerview,
                                    @NonNull SwipeRefreshLayout draftSwipeRefreshLayout,
                                    @NonNull LinearLayout emptyDraftLayout,
                                    @NonNull IMMMConnectAlertView panelConnectionAlert,
                                    @NonNull LinearLayout panelForAlert,
                                    @NonNull ZMAlertView panelServerError, @NonNull ZMButton selectAllButton,
                                    @NonNull ZMButton selectDeleteButton, @NonNull ConstraintLayout selectionLayout,
                                    @NonNull ZMButton sortButton, @NonNull ConstraintLayout sortLayout) {
        this.rootView = rootView;
        this.chatInputFragmentLayout = chatInputFragmentLayout;
        this.draftRecyclerview = draftRecyclerview;
        this.draftSwipeRefreshLayout = draftSwipeRefreshLayout;
        this.emptyDraftLayout = emptyDraftLayout;
        this.panelConnectionAlert = panelConnectionAlert;
        this.panelForAlert = panelForAlert;
        this.panelServerError = panelServerError;
        this.selectAllButton = selectAllButton;
        this.selectDeleteButton = selectDeleteButton;
        this.selectionLayout = selectionLayout;
        this.sortButton = sortButton;
        this.sortLayout = sortLayout;
    }

    /**
     * Returns the same root view that bind received, narrowed to ConstraintLayout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent: the inflater then has no container to generate the root's
     * layout parameters from, and nothing is attached.
     */
    @NonNull
    public static ZmFragmentDraftsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is never allowed to attach (third argument false); the root is added to parent
     * by hand when asked. Passing parent still lets the inflater build the root's layout
     * parameters from it. If attachToParent is true, parent must be non-null, because addView is
     * called on it directly and a null parent raises NullPointerException.
     */
    @NonNull
    public static ZmFragmentDraftsBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_fragment_drafts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any addView, so a failed lookup throws with the root already
        // inside parent.
        return bind(root);
    }

    /**
     * Also accepts a root inflated elsewhere. The root must be a ConstraintLayout or the final
     * cast throws ClassCastException, and that cast is reached only after all twelve lookups
     * succeed.
     */
    @NonNull
    public static ZmFragmentDraftsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // The labeled block is left either by a return with a finished binding or by a break. The
        // code after the block therefore runs only for a missing view, with id still holding the
        // id that failed.
        missingId: {
            // Lookups run in a fixed order and id is updated before each one, so the reported id
            // is the first absent one in this order, not necessarily the only one. For example, if
            // draft_recyclerview and sort_button were both absent, the break at the second lookup
            // reports only draft_recyclerview.
            id = R.id.chat_input_fragment_layout;
            // findChildViewById returns null rather than throwing when no view under rootView
            // carries the id, which is what the null checks rely on.
            FrameLayout chatInputFragmentLayout = ViewBindings.findChildViewById(rootView, id);
            if (chatInputFragmentLayout == null) {
                break missingId;
            }

            id = R.id.draft_recyclerview;
            RecyclerView draftRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (draftRecyclerview == null) {
                break missingId;
            }

            id = R.id.draft_swipe_refresh_layout;
            SwipeRefreshLayout draftSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (draftSwipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.empty_draft_layout;
            LinearLayout emptyDraftLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyDraftLayout == null) {
                break missingId;
            }

            id = R.id.panelConnectionAlert;
            IMMMConnectAlertView panelConnectionAlert = ViewBindings.findChildViewById(rootView, id);
            if (panelConnectionAlert == null) {
                break missingId;
            }

            id = R.id.panelForAlert;
            LinearLayout panelForAlert = ViewBindings.findChildViewById(rootView, id);
            if (panelForAlert == null) {
                break missingId;
            }

            id = R.id.panelServerError;
            ZMAlertView panelServerError = ViewBindings.findChildViewById(rootView, id);
            if (panelServerError == null) {
                break missingId;
            }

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

            // The unchecked cast is the last step, so a missing child is reported before any type
            // mismatch of the root.
            return new ZmFragmentDraftsBinding((ConstraintLayout) rootView, chatInputFragmentLayout,
                    draftRecyclerview, draftSwipeRefreshLayout, emptyDraftLayout, panelConnectionAlert,
                    panelForAlert, panelServerError, selectAllButton, selectDeleteButton, selectionLayout,
                    sortButton, sortLayout);
        }
        // getResourceName turns the numeric id into its "package:type/entry" name. For example, a
        // missing draft_recyclerview yields a message ending in ":id/draft_recyclerview".
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing is caught here, so the failure reaches the caller of bind or inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the attendee panel layout R.layout.zm_qa_webinar_attendee to typed view fields. Either
 * inflate overload builds the view tree and passes its root to bind. bind looks up ten required
 * descendants by ID in a fixed order and, only if every one is found, wraps them with the root in
 * a new object whose fields are all final. A failed lookup stops the search and throws, so callers
 * never receive a binding with a null field. Instances share no state; each inflate or bind call
 * yields a fresh object over the views it was given.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.listview.QuickSearchListView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.uicommon.widget.view.ZMTipLayer;
import us.zoom.videomeetings.R;

public final class ZmQaWebinarAttendeeBinding implements ViewBinding {
    /**
     * Root of the tree, set once from the cast in bind and handed out through getRoot; every other
     * field is a view found beneath it.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final QuickSearchListView attendeesListView;
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final Button btnLowerHandAll;
    @NonNull
    public final LinearLayout edtSearchDummyContainer;
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final FrameLayout listContainer;
    @NonNull
    public final FrameLayout panelForBtnLowerHandAllOnTitleBar;
    @NonNull
    public final ZMIOSStyleTitlebarLayout panelTitleBar;
    @NonNull
    public final ZMTipLayer tipLayer;
    @NonNull
    public final ZMDynTextSizeTextView txtTitle;

    /**
     * Private, so bind is the way in; it stores the arguments as given and does no checks of its
     * own, relying on bind having proven each one non-null.
     */
    private ZmQaWebinarAttendeeBinding(@NonNull ConstraintLayout rootView, @NonNull QuickSearchListView attendeesListView, @NonNull Button btnCancel, @NonNull Button btnLowerHandAll, @NonNull LinearLayout edtSearchDummyContainer, @NonNull FrameLayout flContainer, @NonNull FrameLayout listContainer, @NonNull FrameLayout panelForBtnLowerHandAllOnTitleBar, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar, @NonNull ZMTipLayer tipLayer, @NonNull ZMDynTextSizeTextView txtTitle) {
        this.rootView = rootView;
        this.attendeesListView = attendeesListView;
        this.btnCancel = btnCancel;
        this.btnLowerHandAll = btnLowerHandAll;
        this.edtSearchDummyContainer = edtSearchDummyContainer;
        this.flContainer = flContainer;
        this.listContainer = listContainer;
        this.panelForBtnLowerHandAllOnTitleBar = panelForBtnLowerHandAllOnTitleBar;
        this.panelTitleBar = panelTitleBar;
        this.tipLayer = tipLayer;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmQaWebinarAttendeeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ZmQaWebinarAttendeeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent is given with attachToRoot false so it only supplies layout params for the
        // root; attaching, if requested, happens through the addView below, and bind runs on the
        // inflated root either way.
        View root = layoutInflater.inflate(R.layout.zm_qa_webinar_attendee, viewGroup, false);
        // attachToParent true needs a non-null viewGroup, since addView is called on it directly
        // and would otherwise throw NullPointerException.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmQaWebinarAttendeeBinding bind(@NonNull View rootView) {
        String missingId;
        // id always holds the ID of the lookup in progress, so on failure it names the first view
        // not found; for example, if attendeesListView and btnCancel are found but btnLowerHandAll
        // is not, id stays R.id.btnLowerHandAll and the seven later IDs are never searched.
        int id = R.id.attendeesListView;
        // findChildViewById walks the root's children and their subtrees but never matches the
        // root itself, and it returns null when nothing matches.
        QuickSearchListView attendeesListView = ViewBindings.findChildViewById(rootView, id);
        if (attendeesListView != null) {
            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel != null) {
                id = R.id.btnLowerHandAll;
                Button btnLowerHandAll = ViewBindings.findChildViewById(rootView, id);
                if (btnLowerHandAll != null) {
                    id = R.id.edtSearchDummyContainer;
                    LinearLayout edtSearchDummyContainer = ViewBindings.findChildViewById(rootView, id);
                    if (edtSearchDummyContainer != null) {
                        id = R.id.flContainer;
                        FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
                        if (flContainer != null) {
                            id = R.id.listContainer;
                            FrameLayout listContainer = ViewBindings.findChildViewById(rootView, id);
                            if (listContainer != null) {
                                id = R.id.panelForBtnLowerHandAllOnTitleBar;
                                FrameLayout panelForBtnLowerHandAllOnTitleBar = ViewBindings.findChildViewById(rootView, id);
                                if (panelForBtnLowerHandAllOnTitleBar != null) {
                                    id = R.id.panelTitleBar;
                                    ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
                                    if (panelTitleBar != null) {
                                        id = R.id.tipLayer;
                                        ZMTipLayer tipLayer = ViewBindings.findChildViewById(rootView, id);
                                        if (tipLayer != null) {
                                            id = R.id.txtTitle;
                                            ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
                                            if (txtTitle != null) {
                                                // Reached only after all ten lookups succeed; the
                                                // cast throws ClassCastException if the root passed
                                                // to bind is not a ConstraintLayout.
                                                return new ZmQaWebinarAttendeeBinding((ConstraintLayout) rootView, attendeesListView, btnCancel, btnLowerHandAll, edtSearchDummyContainer, flContainer, listContainer, panelForBtnLowerHandAllOnTitleBar, panelTitleBar, tipLayer, txtTitle);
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
        // getResourceName turns the numeric ID into its package:type/entry name so the message is
        // readable; it throws Resources.NotFoundException for an ID that has no name.
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

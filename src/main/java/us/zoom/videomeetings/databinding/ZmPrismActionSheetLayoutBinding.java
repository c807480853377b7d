/*
 * Gives typed handles to the five required children of the zm_prism_action_sheet_layout layout.
 * inflate builds the tree and passes its root to bind. bind finds divider, message, recyclerView,
 * title and titleBar in that order and stops with an exception at the first one missing. The
 * resulting instance keeps final references to those views and to the root.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.layout.ZMPrismConstraintLayout;
import us.zoom.prism.layout.ZMPrismLinearLayout;
import us.zoom.prism.recyclerview.ZMPrismRecyclerView;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

/**
 * Every field is final and public except the root, which is read through getRoot.
 */
public final class ZmPrismActionSheetLayoutBinding implements ViewBinding {
    /**
     * bind casts its argument to ZMPrismLinearLayout, so the layout's root element must have that
     * type.
     */
    @NonNull
    private final ZMPrismLinearLayout rootView;
    @NonNull
    public final View divider;
    @NonNull
    public final ZMPrismTextView message;
    @NonNull
    public final ZMPrismRecyclerView recyclerView;
    @NonNull
    public final ZMPrismTextView title;
    @NonNull
    public final ZMPrismConstraintLayout titleBar;

    private ZmPrismActionSheetLayoutBinding(@NonNull ZMPrismLinearLayout rootView,
            @NonNull View divider, @NonNull ZMPrismTextView message,
            @NonNull ZMPrismRecyclerView recyclerView, @NonNull ZMPrismTextView title,
            @NonNull ZMPrismConstraintLayout titleBar) {
        this.rootView = rootView;
        this.divider = divider;
        this.message = message;
        this.recyclerView = recyclerView;
        this.title = title;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ZMPrismLinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent, so the root's layout attributes are not resolved against any
     * container.
     */
    @NonNull
    public static ZmPrismActionSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, because addView is called on it. Passing
     * parent with attach false lets the root's layout params come from that parent.
     */
    @NonNull
    public static ZmPrismActionSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_prism_action_sheet_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * A missing view is reported in lookup order. If divider and message exist but recyclerView
     * does not, id is left as R.id.recyclerView, and title and titleBar are never checked.
     */
    @NonNull
    public static ZmPrismActionSheetLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that could not be found.
        int id;
        missingId: {
            id = R.id.divider;
            // Looked up as a plain View, so any view class with this id is accepted.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.message;
            ZMPrismTextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            ZMPrismRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title;
            ZMPrismTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.titleBar;
            ZMPrismConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // Reached only when all five views were found. The cast needs a ZMPrismLinearLayout
            // root.
            return new ZmPrismActionSheetLayoutBinding((ZMPrismLinearLayout) rootView, divider,
                    message, recyclerView, title, titleBar);
        }
        // getResourceName turns the id left by the break into a readable resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Inflates the zm_polling_more_action_item layout and binds its checkbox, its text view and its
 * divider next to the ConstraintLayout root. Both inflate overloads go through bind, which checks
 * the three ids in order and calls the private constructor only when all are present. Each call
 * builds a new holder, so something that builds many rows from this layout gets one holder per
 * inflated row.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmPollingMoreActionItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox actionChecker;

    @NonNull
    public final ZMCommonTextView actionName;

    /**
     * Stored as a plain View, so bind accepts any view class with this id and does no cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public static ZmPollingMoreActionItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmPollingMoreActionItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attachToRoot false so that bind receives the row's own root; when
        // attachToParent is true, viewGroup must be non-null because addView is called on it.
        View inflate = layoutInflater.inflate(R.layout.zm_polling_more_action_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }

        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private; only bind calls it, after all three lookups succeed, so none of the fields is ever
     * null.
     */
    private ZmPollingMoreActionItemBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox actionChecker, @NonNull ZMCommonTextView actionName, @NonNull View divider) {
        this.rootView = rootView;
        this.actionChecker = actionChecker;
        this.actionName = actionName;
        this.divider = divider;
    }

    @NonNull
    public static ZmPollingMoreActionItemBinding bind(@NonNull View view) {
        // id always holds the view being looked up, so a missing one can be reported
        int id = R.id.actionChecker;
        // The checkbox is looked up first, so if it is missing the error names actionChecker even
        // when the other views are also absent.
        CheckBox actionChecker = (CheckBox) ViewBindings.findChildViewById(view, id);

        if (actionChecker != null) {
            id = R.id.actionName;
            ZMCommonTextView actionName = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
            if (actionName != null) {
                id = R.id.divider;
                View divider = ViewBindings.findChildViewById(view, id);
                if (divider != null) {
                    // The root is cast to ConstraintLayout; a layout with another root type throws
                    // ClassCastException here.
                    return new ZmPollingMoreActionItemBinding((ConstraintLayout) view, actionChecker, actionName, divider);
                }
            }
        }

        // id holds the last id tried, i.e. the first one that was missing. Example: if
        // actionChecker is found but actionName is not, id is R.id.actionName and divider is never
        // looked up.
        String illegalArgumentExceptionStr = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(illegalArgumentExceptionStr));
    }
}

/*
 * Binds the views of the fax filter bottom sheet layout: a divider, a list and two text views.
 * inflate inflates R.layout.zm_pbx_fax_filter_bottom_sheet_dialog and passes the root to bind.
 * bind looks up the four required children in order and throws with the first missing ID's name if
 * any is absent, so every field of a returned binding is non-null.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmPbxFaxFilterBottomSheetDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View divider1;

    /**
     * A framework ListView, so the caller must supply its adapter before any items appear.
     */
    @NonNull
    public final ListView listView;

    /**
     * tvClose is a ZMCommonTextView, not a button; whatever it does when tapped depends on a
     * listener set by the caller.
     */
    @NonNull
    public final ZMCommonTextView tvClose;

    @NonNull
    public final ZMCommonTextView tvTitle;

    private ZmPbxFaxFilterBottomSheetDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View divider1, @NonNull ListView listView, @NonNull ZMCommonTextView tvClose, @NonNull ZMCommonTextView tvTitle) {
        this.rootView = rootView;
        this.divider1 = divider1;
        this.listView = listView;
        this.tvClose = tvClose;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZmPbxFaxFilterBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmPbxFaxFilterBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so root is the layout's own top view; parent only supplies layout
        // params, and it must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.zm_pbx_fax_filter_bottom_sheet_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZmPbxFaxFilterBottomSheetDialogBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks to the error path with id still holding the first missing ID;
        // only the full run reaches the return.
        missingId: {
            id = R.id.divider1;
            View divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.listView;
            ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.tvClose;
            ZMCommonTextView tvClose = ViewBindings.findChildViewById(rootView, id);
            if (tvClose == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            ZMCommonTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after all four children were found, so a wrongly
            // typed root gives a ClassCastException.
            return new ZmPbxFaxFilterBottomSheetDialogBinding((ConstraintLayout) rootView, divider1,
                    listView, tvClose, tvTitle);
        }
        // Turns the missing numeric ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

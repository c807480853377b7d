/*
 * Binds the standard bottom sheet layout, pairing a drag handle with a full-screen dialog toolbar.
 * inflate adds the layout into the given parent and hands that parent to bind. bind resolves the
 * drag handle first and then the toolbar, and fails with the missing id's resource name if either
 * is absent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.bottomsheet.ZMPrismBottomSheetDragHandleView;
import us.zoom.prism.dialog.ZMPrismFullScreenDialogToolbar;
import us.zoom.videomeetings.R;

public final class ZmPrismStandardBottomSheetLayoutBinding implements ViewBinding {
    private final View rootView;
    public final ZMPrismBottomSheetDragHandleView dragHandleView;
    public final ZMPrismFullScreenDialogToolbar toolBar;

    private ZmPrismStandardBottomSheetLayoutBinding(View rootView, ZMPrismBottomSheetDragHandleView dragHandleView, ZMPrismFullScreenDialogToolbar toolBar) {
        this.rootView = rootView;
        this.dragHandleView = dragHandleView;
        this.toolBar = toolBar;
    }

    public static ZmPrismStandardBottomSheetLayoutBinding bind(View rootView) {
        // Order matters only for the error: with both views missing, the message names
        // dragHandleView because the chain stops at the first null.
        int id = R.id.dragHandleView;
        ZMPrismBottomSheetDragHandleView dragHandleView = (ZMPrismBottomSheetDragHandleView) ViewBindings.findChildViewById(rootView, id);
        if (dragHandleView != null) {
            id = R.id.toolBar;
            ZMPrismFullScreenDialogToolbar toolBar = (ZMPrismFullScreenDialogToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolBar != null) {
                return new ZmPrismStandardBottomSheetLayoutBinding(rootView, dragHandleView, toolBar);
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ZmPrismStandardBottomSheetLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // parent must be non-null; it receives the inflated views and is stored as rootView, so
        // getRoot returns the caller's own container.
        if (parent == null) {
            throw new NullPointerException("parent");
        } else {
            inflater.inflate(R.layout.zm_prism_standard_bottom_sheet_layout, parent);
            return bind(parent);
        }
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}

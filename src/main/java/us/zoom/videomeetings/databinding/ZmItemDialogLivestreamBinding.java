/*
 * Wraps a layout whose root view is itself the text view, so no child lookup is needed. bind only
 * checks the root for null and casts it, then stores that same object as both the root and the
 * text field.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmItemDialogLivestreamBinding implements ViewBinding {

    @NonNull
    private final ZMCommonTextView rootView;

    /**
     * Always the same instance as rootView, so getRoot and this field return one object.
     */
    @NonNull
    public final ZMCommonTextView txtDialogItem;

    @NonNull
    public static ZmItemDialogLivestreamBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with no parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmItemDialogLivestreamBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating without attaching keeps the returned view as the text view itself rather than
        // the parent.
        View root = layoutInflater.inflate(R.layout.zm_item_dialog_livestream, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ZMCommonTextView getRoot() {
        return this.rootView;
    }

    private ZmItemDialogLivestreamBinding(@NonNull ZMCommonTextView rootView, @NonNull ZMCommonTextView txtDialogItem) {
        this.rootView = rootView;
        this.txtDialogItem = txtDialogItem;
    }

    @NonNull
    public static ZmItemDialogLivestreamBinding bind(@NonNull View view) {
        // The null check covers callers that ignore the NonNull annotation and throws a
        // NullPointerException with the message rootView. A non-null view of another type fails
        // the cast with ClassCastException instead.
        if (view != null) {
            ZMCommonTextView txtDialogItem = (ZMCommonTextView) view;
            return new ZmItemDialogLivestreamBinding(txtDialogItem, txtDialogItem);
        }
        throw new NullPointerException("rootView");
    }
}

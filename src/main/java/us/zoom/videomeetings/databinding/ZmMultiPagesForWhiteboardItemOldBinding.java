/*
 * Gives typed access to one item of the zm_multi_pages_for_whiteboard_item_old layout. It looks up
 * the same three ids and exposes the same fields as ZmMultiPagesForWhiteboardItemBinding. The two
 * differ only in the layout they inflate and the root class they cast to. bind throws at the first
 * missing child and casts the root only after all three are found.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.annotate.annoMultiPage.RectangleItemLayout;

import us.zoom.videomeetings.R;

/**
 * Binding for zm_multi_pages_for_whiteboard_item_old. Its root is the RectangleItemLayout from
 * com.belrozo.annotate.annoMultiPage, not the pagemanager one.
 */
public final class ZmMultiPagesForWhiteboardItemOldBinding implements ViewBinding {
    @NonNull
    public final ImageView btnCheckWhiteboard;
    @NonNull
    public final ImageView btnDelWhiteboard;
    /**
     * The declared type here is what makes getRoot and bind use the annoMultiPage
     * RectangleItemLayout.
     */
    @NonNull
    private final RectangleItemLayout rootView;
    @NonNull
    public final ImageView showWhiteboard;

    @NonNull
    public static ZmMultiPagesForWhiteboardItemOldBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmMultiPagesForWhiteboardItemOldBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated unattached so that bind receives the item root and not the parent; the parent
        // only sets layout params.
        View inflate = layoutInflater.inflate(R.layout.zm_multi_pages_for_whiteboard_item_old, viewGroup, false);
        // viewGroup must be non-null whenever attachToParent is true.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public RectangleItemLayout getRoot() {
        return this.rootView;
    }

    private ZmMultiPagesForWhiteboardItemOldBinding(@NonNull RectangleItemLayout rootView, @NonNull ImageView btnCheckWhiteboard, @NonNull ImageView btnDelWhiteboard, @NonNull ImageView showWhiteboard) {
        this.rootView = rootView;
        this.btnCheckWhiteboard = btnCheckWhiteboard;
        this.btnDelWhiteboard = btnDelWhiteboard;
        this.showWhiteboard = showWhiteboard;
    }

    @NonNull
    public static ZmMultiPagesForWhiteboardItemOldBinding bind(@NonNull View view) {
        // Checked in order: btn_check_whiteboard, btn_del_whiteboard, show_whiteboard. id tracks
        // the lookup in progress for the error message.
        int id = R.id.btn_check_whiteboard;
        ImageView btnCheckWhiteboard = (ImageView) ViewBindings.findChildViewById(view, id);
        if (btnCheckWhiteboard != null) {
            id = R.id.btn_del_whiteboard;
            ImageView btnDelWhiteboard = (ImageView) ViewBindings.findChildViewById(view, id);
            if (btnDelWhiteboard != null) {
                id = R.id.show_whiteboard;
                ImageView showWhiteboard = (ImageView) ViewBindings.findChildViewById(view, id);
                if (showWhiteboard != null) {
                    // The cast runs only once all three children exist. A root of any other class,
                    // including the pagemanager RectangleItemLayout, then throws
                    // ClassCastException.
                    return new ZmMultiPagesForWhiteboardItemOldBinding((RectangleItemLayout) view, btnCheckWhiteboard, btnDelWhiteboard, showWhiteboard);
                }
            }
        }
        // The message ends with the resource name of the first missing child, such as
        // id/show_whiteboard when only that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

/*
 * Holds typed references to the bottom-sheet dialog layout, which is a CoordinatorLayout root
 * containing a FrameLayout sheet and a touch-outside view. The inflate overloads inflate the
 * layout, optionally add it to the given parent, and pass it to bind. bind checks both children in
 * order before constructing the holder.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmViewPagerBottomSheetDialogBinding implements ViewBinding {
    public final FrameLayout designBottomSheet;

    private final CoordinatorLayout rootView;

    public final View touchOutside;

    public static ZmViewPagerBottomSheetDialogBinding inflate(LayoutInflater layoutInflater) {
        // No parent and no attaching, so the root gets no layout params from a container.
        return inflate(layoutInflater, null, false);
    }

    public static ZmViewPagerBottomSheetDialogBinding inflate(LayoutInflater layoutInflater,
            ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.zm_view_pager_bottom_sheet_dialog, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    private ZmViewPagerBottomSheetDialogBinding(CoordinatorLayout rootView2,
            FrameLayout designBottomSheet2, View touchOutside2) {
        this.rootView = rootView2;
        this.designBottomSheet = designBottomSheet2;
        this.touchOutside = touchOutside2;
    }

    public static ZmViewPagerBottomSheetDialogBinding bind(View view) {
        int id = R.id.design_bottom_sheet;
        FrameLayout designBottomSheet2 = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (designBottomSheet2 != null) {
            // touchOutside is taken as a plain View, so a view of any type with that id is
            // accepted; only its presence is checked.
            View touchOutside2 = ViewBindings.findChildViewById(view, R.id.touch_outside);
            if (touchOutside2 != null) {
                // The root is cast without a check, so if the view is not a CoordinatorLayout this
                // throws ClassCastException rather than the NullPointerException below.
                return new ZmViewPagerBottomSheetDialogBinding((CoordinatorLayout) view, designBottomSheet2,
                        touchOutside2);
            }
            id = R.id.touch_outside;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

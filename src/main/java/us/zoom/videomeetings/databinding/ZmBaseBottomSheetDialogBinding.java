/*
 * Binds a bottom-sheet dialog layout: a FrameLayout root containing a CoordinatorLayout, a
 * FrameLayout for the sheet and a touch-outside view. bind casts the root first, then requires
 * coordinator, design_bottom_sheet and touch_outside in that order. container is not looked up; it
 * and rootView both reference the root FrameLayout.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmBaseBottomSheetDialogBinding implements ViewBinding {

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final FrameLayout designBottomSheet;

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View touchOutside;

    public static ZmBaseBottomSheetDialogBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmBaseBottomSheetDialogBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup shapes the root's layout params without receiving it; only a true
        // attachToParent adds the view, and that path needs viewGroup non-null.
        View view = layoutInflater.inflate(R.layout.zm_base_bottom_sheet_dialog, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZmBaseBottomSheetDialogBinding bind(@NonNull View view) {
        // The root cast comes before any lookup, so a root of another type fails with
        // ClassCastException before any missing child can be reported.
        FrameLayout frameLayout = (FrameLayout) view;
        // id tracks the current lookup. If coordinator is found but design_bottom_sheet is not,
        // the exception names design_bottom_sheet.
        int id = R.id.coordinator;
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(view, id);
        if (coordinatorLayout != null) {
            id = R.id.design_bottom_sheet;
            FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frameLayout2 != null) {
                id = R.id.touch_outside;
                View findChildViewById = ViewBindings.findChildViewById(view, id);
                if (findChildViewById != null) {
                    // frameLayout is passed twice: as the root and as container.
                    return new ZmBaseBottomSheetDialogBinding(frameLayout, frameLayout, coordinatorLayout, frameLayout2, findChildViewById);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    private ZmBaseBottomSheetDialogBinding(@NonNull FrameLayout frameLayout, @NonNull FrameLayout container, @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout frameLayout2, @NonNull View view) {
        this.rootView = frameLayout;
        this.container = container;
        this.coordinator = coordinatorLayout;
        this.designBottomSheet = frameLayout2;
        this.touchOutside = view;
    }
}

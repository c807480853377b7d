/*
 * Inflates the tablet action sheet layout, binding its ConstraintLayout root, a cancel button, a
 * recycler view menu and a spacer view. The root also serves as actionSheetContainer, so bind
 * passes the same cast object twice. bind checks three children in order and throws
 * NullPointerException naming the first absent one.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.videomeetings.R;

public final class ZmTabletAicActionsheetLayoutBinding implements ViewBinding {
    public final ConstraintLayout actionSheetContainer;
    public final Button btnCancel;
    public final ZMRecyclerView menuList;
    private final ConstraintLayout rootView;
    /**
     * Typed as plain View, so bind does no cast here and accepts any view type carrying that id.
     */
    public final View spacePanel;

    public static ZmTabletAicActionsheetLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ZmTabletAicActionsheetLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout params only. A null viewGroup with attachToParent true makes
        // addView throw.
        View inflate = layoutInflater.inflate(R.layout.zm_tablet_aic_actionsheet_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ZmTabletAicActionsheetLayoutBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, Button button, ZMRecyclerView zMRecyclerView, View view) {
        this.rootView = constraintLayout;
        this.actionSheetContainer = constraintLayout2;
        this.btnCancel = button;
        this.menuList = zMRecyclerView;
        this.spacePanel = view;
    }

    public static ZmTabletAicActionsheetLayoutBinding bind(View view) {
        // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException before any missing-child message can appear.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int id = R.id.btnCancel;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.menu_list;
            ZMRecyclerView zMRecyclerView = (ZMRecyclerView) ViewBindings.findChildViewById(view, id);
            if (zMRecyclerView != null) {
                id = R.id.spacePanel;
                // No cast is applied, so this lookup can fail only by being absent, never by
                // having the wrong type.
                View spacePanelView = ViewBindings.findChildViewById(view, id);
                if (spacePanelView != null) {
                    return new ZmTabletAicActionsheetLayoutBinding(constraintLayout, constraintLayout, button, zMRecyclerView, spacePanelView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

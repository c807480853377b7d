/*
 * Binds the type action-sheet layout: a ConstraintLayout root that doubles as the container, plus
 * a cancel button and a recycler view for the menu. inflate hands the new view to bind. bind
 * checks the two children and returns a holder whose root and container fields point at the same
 * object.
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

public final class ZmWbTypeActionSheetBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout actionSheetContainer;
    public final Button btnCancel;
    public final ZMRecyclerView menuList;

    public static ZmWbTypeActionSheetBinding inflate(LayoutInflater layoutInflater) {
        return ZmWbTypeActionSheetBinding.inflate(layoutInflater, null, false);
    }

    public static ZmWbTypeActionSheetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.zm_wb_type_action_sheet, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return ZmWbTypeActionSheetBinding.bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ZmWbTypeActionSheetBinding(ConstraintLayout rootView, ConstraintLayout actionSheetContainer, Button btnCancel, ZMRecyclerView menuList) {
        this.rootView = rootView;
        this.actionSheetContainer = actionSheetContainer;
        this.btnCancel = btnCancel;
        this.menuList = menuList;
    }

    public static ZmWbTypeActionSheetBinding bind(View view) {
        // The root layout is also the action sheet container.
        ConstraintLayout actionSheetContainer = (ConstraintLayout)view;
        int id = R.id.btnCancel;
        Button btnCancel = ViewBindings.findChildViewById(view, id);
        if (btnCancel != null) {
            // The resource ID here is menu_list while the field is menuList; renaming either side
            // without the other breaks the lookup.
            id = R.id.menu_list;
            ZMRecyclerView menuList = ViewBindings.findChildViewById(view, id);
            if (menuList != null) {
                return new ZmWbTypeActionSheetBinding(actionSheetContainer, actionSheetContainer, btnCancel, menuList);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

/*
 * Binds the zm_subgroup_member_action layout: a ConstraintLayout root holding a cancel Button, a
 * header text view and a menu_list recycler view. inflate builds the tree and passes it to bind,
 * which looks the three children up in a fixed order and stops at the first one missing. The root
 * view is stored twice, as rootView and as actionSheetContainer, so getRoot and that public field
 * return the same object.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmSubgroupMemberActionBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout actionSheetContainer;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final ZMCommonTextView header;

    @NonNull
    public final ZMRecyclerView menuList;

    @NonNull
    public static ZmSubgroupMemberActionBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmSubgroupMemberActionBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root, not the parent; with
        // attachToParent true, viewGroup must be non-null because addView is called on it.
        View inflate = layoutInflater.inflate(R.layout.zm_subgroup_member_action, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ZmSubgroupMemberActionBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout actionSheetContainer, @NonNull Button btnCancel, @NonNull ZMCommonTextView header, @NonNull ZMRecyclerView menuList) {
        this.rootView = rootView;
        this.actionSheetContainer = actionSheetContainer;
        this.btnCancel = btnCancel;
        this.header = header;
        this.menuList = menuList;
    }

    @NonNull
    public static ZmSubgroupMemberActionBinding bind(@NonNull View view) {
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // id is overwritten before each lookup so that, when a lookup returns null, the thrown
        // message names that exact view. For example, if btnCancel and header are found but
        // menu_list is not, id holds R.id.menu_list when the exception is built.
        int id = R.id.btnCancel;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.header;
            ZMCommonTextView header = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
            if (header != null) {
                id = R.id.menu_list;
                ZMRecyclerView menuList = (ZMRecyclerView) ViewBindings.findChildViewById(view, id);
                if (menuList != null) {
                    return new ZmSubgroupMemberActionBinding(constraintLayout, constraintLayout, button, header, menuList);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

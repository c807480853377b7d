/*
 * Binds the zm_plist_invite_action_sheet layout to typed references for a cancel button, a header
 * text view and a ZMRecyclerView menu list under a ConstraintLayout root. inflate creates the tree
 * and passes the root to bind. bind resolves the three children by id and throws on the first one
 * missing before the private constructor stores them. The root object is stored twice, as rootView
 * and as actionSheetContainer.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.videomeetings.R;

public final class ZmPlistInviteActionSheetBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout actionSheetContainer;
    @NonNull
    public final Button btnCancel;
    @NonNull
    public final TextView header;
    @NonNull
    public final ZMRecyclerView menuList;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public static ZmPlistInviteActionSheetBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ZmPlistInviteActionSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that parent supplies layout params without attaching. With
        // attachToParent true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.zm_plist_invite_action_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ZmPlistInviteActionSheetBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout actionSheetContainer, @NonNull Button btnCancel, @NonNull TextView header, @NonNull ZMRecyclerView menuList) {
        this.rootView = rootView;
        this.actionSheetContainer = actionSheetContainer;
        this.btnCancel = btnCancel;
        this.header = header;
        this.menuList = menuList;
    }

    @NonNull
    public static ZmPlistInviteActionSheetBinding bind(@NonNull View view) {
        String str;
        // id tracks the current lookup, in the order cancel button, header, menu list. So the
        // exception names the first child that is absent.
        int id = R.id.btnCancel;
        // The cast runs before any lookup. A root that is not a ConstraintLayout fails with
        // ClassCastException even when every child is present.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        Button cancelButton = ViewBindings.findChildViewById(view, id);
        if (cancelButton != null) {
            id = R.id.header;
            TextView headerView = ViewBindings.findChildViewById(view, id);
            if (headerView != null) {
                id = R.id.menu_list;
                ZMRecyclerView menuListView = ViewBindings.findChildViewById(view, id);
                if (menuListView != null) {
                    // constraintLayout fills both the rootView and actionSheetContainer slots,
                    // matching the constructor's first two parameters.
                    return new ZmPlistInviteActionSheetBinding(constraintLayout, constraintLayout, cancelButton, headerView, menuListView);
                }
            }
        }
        str = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}

/*
 * Binds the zm_action_sheet_with_header layout: a ConstraintLayout root holding a header TextView,
 * a cancel Button and a ZMRecyclerView menu list. bind takes the root as actionSheetContainer,
 * then requires btnCancel, header and menu_list in that order before calling the private
 * constructor. The container field and getRoot return the same view, and every non-null field is
 * set once an instance exists.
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

public final class ZmActionSheetWithHeaderBinding implements ViewBinding {
    /**
     * Holds the root itself, not a nested container.
     */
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
    public static ZmActionSheetWithHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, because it receives the root through
     * addView.
     */
    @NonNull
    public static ZmActionSheetWithHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_action_sheet_with_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ZmActionSheetWithHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout actionSheetContainer, @NonNull Button btnCancel,
            @NonNull TextView header, @NonNull ZMRecyclerView menuList) {
        this.rootView = rootView;
        this.actionSheetContainer = actionSheetContainer;
        this.btnCancel = btnCancel;
        this.header = header;
        this.menuList = menuList;
    }

    /**
     * Each lookup runs only if the one before it succeeded, and id is set before each. For
     * example, a layout missing both header and menu_list throws with header's resource name,
     * because the menu_list lookup is never reached.
     */
    @NonNull
    public static ZmActionSheetWithHeaderBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException and never reaches the missing-view check.
        ConstraintLayout actionSheetContainer = (ConstraintLayout) rootView;
        int id = R.id.btnCancel;
        Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, id);
        if (btnCancel != null) {
            id = R.id.header;
            TextView header = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (header != null) {
                id = R.id.menu_list;
                ZMRecyclerView menuList = (ZMRecyclerView) ViewBindings.findChildViewById(rootView, id);
                if (menuList != null) {
                    return new ZmActionSheetWithHeaderBinding((ConstraintLayout) rootView,
                            actionSheetContainer, btnCancel, header, menuList);
                }
            }
        }
        // getResourceName turns the ID left in id into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

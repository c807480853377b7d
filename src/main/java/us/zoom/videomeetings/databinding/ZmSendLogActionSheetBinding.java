/*
 * Wraps the zm_send_log_action_sheet layout, whose root is a ConstraintLayout, and gives typed
 * access to a cancel button, a ZMRecyclerView list and a title TextView. inflate builds the tree
 * and passes its root to bind. bind finds each child by id and throws a NullPointerException
 * naming the first missing id; otherwise it calls the private constructor.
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

public final class ZmSendLogActionSheetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the same object as rootView, because bind casts the root into both, so getRoot() and
     * actionSheetContainer are one view.
     */
    @NonNull
    public final ConstraintLayout actionSheetContainer;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final ZMRecyclerView menuList;

    @NonNull
    public final TextView pairTitle;

    @NonNull
    public static ZmSendLogActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only lets the inflater build layout params for the root; addView attaches it when
     * attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static ZmSendLogActionSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_send_log_action_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ZmSendLogActionSheetBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout actionSheetContainer, @NonNull Button btnCancel,
            @NonNull ZMRecyclerView menuList, @NonNull TextView pairTitle) {
        this.rootView = rootView;
        this.actionSheetContainer = actionSheetContainer;
        this.btnCancel = btnCancel;
        this.menuList = menuList;
        this.pairTitle = pairTitle;
    }

    @NonNull
    public static ZmSendLogActionSheetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The container is the root itself, not a descendant, so it is taken by a cast rather
            // than by id lookup. A root of another class throws ClassCastException here, before
            // any child is checked.
            ConstraintLayout actionSheetContainer = (ConstraintLayout) rootView;

            id = R.id.btnCancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.menu_list;
            ZMRecyclerView menuList = ViewBindings.findChildViewById(rootView, id);
            if (menuList == null) {
                break missingId;
            }

            id = R.id.pairTitle;
            TextView pairTitle = ViewBindings.findChildViewById(rootView, id);
            if (pairTitle == null) {
                break missingId;
            }

            return new ZmSendLogActionSheetBinding((ConstraintLayout) rootView,
                    actionSheetContainer, btnCancel, menuList, pairTitle);
        }
        // Reached only through a break; id then holds the first id in lookup order that was not
        // found, and its full resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

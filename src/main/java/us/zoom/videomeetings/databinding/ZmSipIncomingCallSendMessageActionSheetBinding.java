/*
 * Binds the zm_sip_incoming_call_send_message_action_sheet layout, whose ConstraintLayout root
 * holds a cancel Button and a ZMRecyclerView menu list. inflate expands the layout and passes the
 * root to bind. bind resolves both children by ID and throws, naming the first one that is absent.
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

public final class ZmSipIncomingCallSendMessageActionSheetBinding implements ViewBinding {
    /**
     * Same object as rootView. bind passes the root for both, so the container is the layout's top
     * element, not a separate child.
     */
    public final ConstraintLayout actionSheetContainer;
    public final Button btnCancel;
    public final ZMRecyclerView menuList;
    private final ConstraintLayout rootView;

    public static ZmSipIncomingCallSendMessageActionSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZmSipIncomingCallSendMessageActionSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_sip_incoming_call_send_message_action_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private ZmSipIncomingCallSendMessageActionSheetBinding(ConstraintLayout rootView, ConstraintLayout actionSheetContainer, Button btnCancel, ZMRecyclerView menuList) {
        this.rootView = rootView;
        this.actionSheetContainer = actionSheetContainer;
        this.btnCancel = btnCancel;
        this.menuList = menuList;
    }

    public static ZmSipIncomingCallSendMessageActionSheetBinding bind(View rootView) {
        // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException even when both children exist.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        // id records the last ID searched, so the shared throw below names btnCancel or menu_list,
        // whichever was found missing first.
        int id = R.id.btnCancel;
        Button button = (Button) ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = R.id.menu_list;
            ZMRecyclerView zMRecyclerView = (ZMRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (zMRecyclerView != null) {
                return new ZmSipIncomingCallSendMessageActionSheetBinding(constraintLayout, constraintLayout, button, zMRecyclerView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

/*
 * Binds zm_audio_action_sheet, a ConstraintLayout root with a cancel button and a ZMRecyclerView
 * menu list. The root also serves as actionSheetContainer, so bind looks up only the button and
 * the list and passes the root in twice. inflate creates the tree and then calls bind.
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

public final class ZmAudioActionSheetBinding implements ViewBinding {
    /**
     * Refers to the same object as rootView. bind sets both from the same root, so this field is
     * never looked up by id.
     */
    public final ConstraintLayout actionSheetContainer;
    public final Button btnCancel;
    public final ZMRecyclerView menuList;
    private final ConstraintLayout rootView;

    private ZmAudioActionSheetBinding(ConstraintLayout rootView, ConstraintLayout actionSheetContainer, Button btnCancel, ZMRecyclerView menuList) {
        this.rootView = rootView;
        this.actionSheetContainer = actionSheetContainer;
        this.btnCancel = btnCancel;
        this.menuList = menuList;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ZmAudioActionSheetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ZmAudioActionSheetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.zm_audio_action_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ZmAudioActionSheetBinding bind(View rootView) {
        // id starts at btnCancel rather than the container, because the container is the root and
        // needs no lookup.
        int id = R.id.btnCancel;
        Button btnCancel = (Button) ViewBindings.findChildViewById(rootView, R.id.btnCancel);
        if (btnCancel != null) {
            // The layout id is menu_list while the field is menuList, so a search for the field
            // name will not find the layout entry.
            id = R.id.menu_list;
            ZMRecyclerView menuList = (ZMRecyclerView) ViewBindings.findChildViewById(rootView, R.id.menu_list);
            if (menuList != null) {
                // Both ConstraintLayout casts act on the same rootView, so a root of another type
                // fails on the first cast.
                return new ZmAudioActionSheetBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, btnCancel, menuList);
            }
        }
        // Can name only btnCancel or menu_list, the two ids that are looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

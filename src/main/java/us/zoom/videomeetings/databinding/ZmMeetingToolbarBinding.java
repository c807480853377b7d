/*
 * Collects the toolbar views of a RelativeLayout layout: five ToolbarButton instances and a
 * ZMRecyclerView. inflate builds the layout detached, attaches it to the parent only when asked,
 * and then calls bind. bind finds the six children in a fixed order and either returns a fully
 * populated binding or throws a NullPointerException naming the first missing id. The fields are
 * final public references that callers use directly.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ToolbarButton;

import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.videomeetings.R;

public final class ZmMeetingToolbarBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ToolbarButton btnCallRoom;

    @NonNull
    public final ToolbarButton btnJoin;

    @NonNull
    public final ToolbarButton btnSchedule;

    @NonNull
    public final ToolbarButton btnShareScreen;

    @NonNull
    public final ToolbarButton btnStart;

    @NonNull
    public final ZMRecyclerView transferListView;

    @NonNull
    public static ZmMeetingToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent leaves the root detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmMeetingToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflater returns the layout root for bind; the parent, if any,
        // only provides layout params.
        View root = inflater.inflate(R.layout.zm_meeting_toolbar, parent, false);
        if (attachToParent) {
            // Calls addView on the parent, so it must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    private ZmMeetingToolbarBinding(@NonNull RelativeLayout rootView,
            @NonNull ToolbarButton btnCallRoom, @NonNull ToolbarButton btnJoin,
            @NonNull ToolbarButton btnSchedule, @NonNull ToolbarButton btnShareScreen,
            @NonNull ToolbarButton btnStart,
            @NonNull ZMRecyclerView transferListView) {
        this.rootView = rootView;
        this.btnCallRoom = btnCallRoom;
        this.btnJoin = btnJoin;
        this.btnSchedule = btnSchedule;
        this.btnShareScreen = btnShareScreen;
        this.btnStart = btnStart;
        this.transferListView = transferListView;
    }

    @NonNull
    public static ZmMeetingToolbarBinding bind(@NonNull View view) {
        int id;
        // The lookup order decides which id is reported; with both btnJoin and btnStart absent,
        // the message names btnJoin.
        missingId: {
            id = R.id.btnCallRoom;
            ToolbarButton btnCallRoom = ViewBindings.findChildViewById(view, id);
            if (btnCallRoom == null) {
                break missingId;
            }

            id = R.id.btnJoin;
            ToolbarButton btnJoin = ViewBindings.findChildViewById(view, id);
            if (btnJoin == null) {
                break missingId;
            }

            id = R.id.btnSchedule;
            ToolbarButton btnSchedule = ViewBindings.findChildViewById(view, id);
            if (btnSchedule == null) {
                break missingId;
            }

            id = R.id.btnShareScreen;
            ToolbarButton btnShareScreen = ViewBindings.findChildViewById(view, id);
            if (btnShareScreen == null) {
                break missingId;
            }

            id = R.id.btnStart;
            ToolbarButton btnStart = ViewBindings.findChildViewById(view, id);
            if (btnStart == null) {
                break missingId;
            }

            id = R.id.transferListView;
            // A view under this id that is not a ZMRecyclerView throws ClassCastException on this
            // assignment.
            ZMRecyclerView transferListView = ViewBindings.findChildViewById(view, id);
            if (transferListView == null) {
                break missingId;
            }

            // The cast of the root to RelativeLayout happens only here, after all six children are
            // found, so a root of the wrong type is caught last.
            return new ZmMeetingToolbarBinding((RelativeLayout) view, btnCallRoom, btnJoin,
                    btnSchedule, btnShareScreen, btnStart, transferListView);
        }
        // id still holds the id of the failed lookup, and its resource name goes into the
        // exception text.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

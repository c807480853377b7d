/*
 * Binds the toolbar layout built on a ConstraintLayout root, holding the same five ToolbarButton
 * ids and transferListView as the RelativeLayout toolbar binding. It also exposes the root a
 * second time through linearLayout. inflate creates the root unattached, optionally adds it to the
 * parent, and passes it to bind. bind resolves the children in order and throws a
 * NullPointerException for the first missing id, so a returned binding has every field set.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ToolbarButton;

import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.videomeetings.R;

public final class ZmMeetingToolbarTabletBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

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

    /**
     * Holds the root view itself, assigned in bind from a cast of the root, so it is the same
     * object that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout linearLayout;

    @NonNull
    public final ZMRecyclerView transferListView;

    @NonNull
    public static ZmMeetingToolbarTabletBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is returned detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmMeetingToolbarTabletBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the ConstraintLayout root instead of
        // the parent.
        View root = inflater.inflate(R.layout.zm_meeting_toolbar_tablet, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ZmMeetingToolbarTabletBinding(@NonNull ConstraintLayout rootView,
            @NonNull ToolbarButton btnCallRoom, @NonNull ToolbarButton btnJoin,
            @NonNull ToolbarButton btnSchedule, @NonNull ToolbarButton btnShareScreen,
            @NonNull ToolbarButton btnStart, @NonNull ConstraintLayout linearLayout,
            @NonNull ZMRecyclerView transferListView) {
        this.rootView = rootView;
        this.btnCallRoom = btnCallRoom;
        this.btnJoin = btnJoin;
        this.btnSchedule = btnSchedule;
        this.btnShareScreen = btnShareScreen;
        this.btnStart = btnStart;
        this.linearLayout = linearLayout;
        this.transferListView = transferListView;
    }

    @NonNull
    public static ZmMeetingToolbarTabletBinding bind(@NonNull View view) {
        int id;
        // On a null lookup, control breaks to the throw below with id still naming the failed
        // view; only when every lookup succeeds is the constructor reached.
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

            // The root is cast before transferListView is checked, so a root that is not a
            // ConstraintLayout fails here with ClassCastException even when a transferListView
            // child is present; the RelativeLayout toolbar binding only casts after all lookups.
            ConstraintLayout linearLayout = (ConstraintLayout) view;

            id = R.id.transferListView;
            ZMRecyclerView transferListView = ViewBindings.findChildViewById(view, id);
            if (transferListView == null) {
                break missingId;
            }

            // This second cast of the same view cannot fail, because the cast above already
            // succeeded.
            return new ZmMeetingToolbarTabletBinding((ConstraintLayout) view, btnCallRoom, btnJoin,
                    btnSchedule, btnShareScreen, btnStart, linearLayout, transferListView);
        }
        // Maps the failed id to its resource name for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

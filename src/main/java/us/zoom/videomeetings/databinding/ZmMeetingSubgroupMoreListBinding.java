/*
 * Bundles the views of the screen that lists all subgroups: a title bar with back button and
 * title, a selection edit field, an invite-limit alert and the list view itself. inflate creates
 * the layout root detached, adds it to a parent only on request, and hands it to bind. bind looks
 * up the six children one after another. It either returns a binding with all of them set or
 * throws a NullPointerException that names the first id not found.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMAlertView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMEditText;
import us.zoom.videomeetings.R;
import us.zoom.zmeetingmsg.view.SubgroupAllListView;

public final class ZmMeetingSubgroupMoreListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnBack;

    @NonNull
    public final ZMEditText edtSelected;

    @NonNull
    public final SubgroupAllListView groupsListView;

    @NonNull
    public final ZMAlertView panelInviteMaxAlert;

    @NonNull
    public final LinearLayout panelTitleBar;

    @NonNull
    public final ZMCommonTextView txtTitle;

    @NonNull
    public static ZmMeetingSubgroupMoreListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so no container layout params apply and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZmMeetingSubgroupMoreListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so that the LinearLayout root, not the parent, goes on
        // to bind.
        View root = inflater.inflate(R.layout.zm_meeting_subgroup_more_list, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true would make this call fail, so callers pair
            // true with a real parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    private ZmMeetingSubgroupMoreListBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnBack, @NonNull ZMEditText edtSelected,
            @NonNull SubgroupAllListView groupsListView,
            @NonNull ZMAlertView panelInviteMaxAlert,
            @NonNull LinearLayout panelTitleBar,
            @NonNull ZMCommonTextView txtTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.edtSelected = edtSelected;
        this.groupsListView = groupsListView;
        this.panelInviteMaxAlert = panelInviteMaxAlert;
        this.panelTitleBar = panelTitleBar;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static ZmMeetingSubgroupMoreListBinding bind(@NonNull View view) {
        int id;
        // A null from any lookup jumps past the return to the throw; because id is assigned just
        // before each lookup, the thrown message always names the view that was missing.
        missingId: {
            id = R.id.btnBack;
            Button btnBack = ViewBindings.findChildViewById(view, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.edtSelected;
            ZMEditText edtSelected = ViewBindings.findChildViewById(view, id);
            if (edtSelected == null) {
                break missingId;
            }

            id = R.id.groupsListView;
            // The assignment casts the lookup result to SubgroupAllListView, so a child of another
            // class with this id throws ClassCastException rather than being reported as missing.
            SubgroupAllListView groupsListView = ViewBindings.findChildViewById(view, id);
            if (groupsListView == null) {
                break missingId;
            }

            id = R.id.panelInviteMaxAlert;
            ZMAlertView panelInviteMaxAlert = ViewBindings.findChildViewById(view, id);
            if (panelInviteMaxAlert == null) {
                break missingId;
            }

            id = R.id.panelTitleBar;
            LinearLayout panelTitleBar = ViewBindings.findChildViewById(view, id);
            if (panelTitleBar == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            ZMCommonTextView txtTitle = ViewBindings.findChildViewById(view, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all six lookups pass, so a root of the
            // wrong type is detected last, after every child has been found.
            return new ZmMeetingSubgroupMoreListBinding((LinearLayout) view, btnBack, edtSelected,
                    groupsListView, panelInviteMaxAlert, panelTitleBar, txtTitle);
        }
        // Converts the failing id to its package:id/entry resource name for the exception text.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds a layout whose root is a LinearLayout to eight child views, including a ViewStub. bind
 * looks each id up in order and either returns a fully populated object or throws, naming the
 * first missing view. The inflate overloads create the layout, optionally attach it to a parent,
 * and bind the result.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMAlertView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMEditText;
import us.zoom.videomeetings.R;

public final class ZmMeetingSubgroupInviteBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final Button btnBack;
    public final Button btnInvite;
    public final ZMEditText editChatTopic;
    public final ZMEditText edtSelected;
    public final ZMAlertView panelInviteMaxAlert;
    public final LinearLayout panelTitleBar;
    /**
     * Holds the stub itself, not whatever it later inflates; once a ViewStub inflates it is
     * replaced in its parent, so this reference no longer points at a view in the tree.
     */
    public final ViewStub subgroupBuddyListView;
    public final ZMCommonTextView txtTitle;

    private ZmMeetingSubgroupInviteBinding(LinearLayout rootView, Button btnBack, Button btnInvite, ZMEditText editChatTopic, ZMEditText edtSelected, ZMAlertView panelInviteMaxAlert, LinearLayout panelTitleBar, ViewStub subgroupBuddyListView, ZMCommonTextView txtTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnInvite = btnInvite;
        this.editChatTopic = editChatTopic;
        this.edtSelected = edtSelected;
        this.panelInviteMaxAlert = panelInviteMaxAlert;
        this.panelTitleBar = panelTitleBar;
        this.subgroupBuddyListView = subgroupBuddyListView;
        this.txtTitle = txtTitle;
    }

    public static ZmMeetingSubgroupInviteBinding bind(View view) {
        int id = R.id.btnBack;
        Button btnBack = (Button) ViewBindings.findChildViewById(view, id);
        if (btnBack != null) {
            id = R.id.btnInvite;
            Button btnInvite = (Button) ViewBindings.findChildViewById(view, id);
            if (btnInvite != null) {
                id = R.id.editChatTopic;
                ZMEditText editChatTopic = (ZMEditText) ViewBindings.findChildViewById(view, id);
                if (editChatTopic != null) {
                    id = R.id.edtSelected;
                    ZMEditText edtSelected = (ZMEditText) ViewBindings.findChildViewById(view, id);
                    if (edtSelected != null) {
                        id = R.id.panelInviteMaxAlert;
                        ZMAlertView panelInviteMaxAlert = (ZMAlertView) ViewBindings.findChildViewById(view, id);
                        if (panelInviteMaxAlert != null) {
                            id = R.id.panelTitleBar;
                            LinearLayout panelTitleBar = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (panelTitleBar != null) {
                                id = R.id.subgroupBuddyListView;
                                // bind expects the stub not yet inflated: after inflation this
                                // lookup either returns null or finds a view that is not a
                                // ViewStub, and bind fails either way.
                                ViewStub subgroupBuddyListView = (ViewStub) ViewBindings.findChildViewById(view, id);
                                if (subgroupBuddyListView != null) {
                                    id = R.id.txtTitle;
                                    ZMCommonTextView txtTitle = (ZMCommonTextView) ViewBindings.findChildViewById(view, id);
                                    if (txtTitle != null) {
                                        // Only reached when all eight children exist; the root
                                        // cast happens last, so a wrong root type surfaces here as
                                        // ClassCastException.
                                        return new ZmMeetingSubgroupInviteBinding((LinearLayout) view, btnBack, btnInvite, editChatTopic, edtSelected, panelInviteMaxAlert, panelTitleBar, subgroupBuddyListView, txtTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If, say, editChatTopic is absent, id is R.id.editChatTopic and the thrown message gives
        // its resource name.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ZmMeetingSubgroupInviteBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ZmMeetingSubgroupInviteBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is used only for layout params here; attaching, when asked, happens after
        // inflation so the inflated root is what bind receives.
        View root = layoutInflater.inflate(R.layout.zm_meeting_subgroup_invite, viewGroup, false);
        // A true flag with a null viewGroup makes the addView call throw NullPointerException.
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}

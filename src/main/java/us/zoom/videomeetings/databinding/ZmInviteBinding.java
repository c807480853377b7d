/*
 * Binds the invite screen layout R.layout.zm_invite to typed final fields: back and invite
 * Buttons, an InviteBuddyListView, a ZMSearchBar, a ZMAlertView, a LinearLayout title bar and a
 * title text. inflate builds the tree and passes its root to bind. bind looks up all seven
 * children and returns a binding only when every one is present. Because the fields are final,
 * each binding stays tied to the views of one inflation.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.InviteBuddyListView;
import com.belrozo.videobox.view.ZMSearchBar;

import us.zoom.uicommon.widget.view.ZMAlertView;
import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmInviteBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button btnBack;

    public final Button btnInvite;

    public final InviteBuddyListView buddyListView;

    public final ZMSearchBar edtSelected;

    public final ZMAlertView panelInviteMaxAlert;

    public final LinearLayout panelTitleBar;

    public final ZMCommonTextView txtTitle;

    public static ZmInviteBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater returns the new root because attachToRoot is false. attachToParent then adds it
     * with addView, so viewGroup must be non-null when that flag is true.
     */
    public static ZmInviteBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.zm_invite, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    private ZmInviteBinding(LinearLayout rootView, Button btnBack, Button btnInvite, InviteBuddyListView buddyListView, ZMSearchBar edtSelected, ZMAlertView panelInviteMaxAlert, LinearLayout panelTitleBar, ZMCommonTextView txtTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnInvite = btnInvite;
        this.buddyListView = buddyListView;
        this.edtSelected = edtSelected;
        this.panelInviteMaxAlert = panelInviteMaxAlert;
        this.panelTitleBar = panelTitleBar;
        this.txtTitle = txtTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Seven lookups run in field order, and the first absent id stops the chain. For example, a
     * layout that has both buttons but no buddyListView sets missingId to R.id.buddyListView
     * without looking up the remaining four ids.
     */
    public static ZmInviteBinding bind(View view) {
        int missingId;
        Button btnBack = (Button) ViewBindings.findChildViewById(view, R.id.btnBack);
        if (btnBack != null) {
            Button btnInvite = (Button) ViewBindings.findChildViewById(view, R.id.btnInvite);
            if (btnInvite != null) {
                InviteBuddyListView buddyListView = (InviteBuddyListView) ViewBindings.findChildViewById(view, R.id.buddyListView);
                if (buddyListView != null) {
                    ZMSearchBar edtSelected = (ZMSearchBar) ViewBindings.findChildViewById(view, R.id.edtSelected);
                    if (edtSelected != null) {
                        // panelInviteMaxAlert is required like every other child, so a layout
                        // without this alert view cannot be bound at all.
                        ZMAlertView panelInviteMaxAlert = (ZMAlertView) ViewBindings.findChildViewById(view, R.id.panelInviteMaxAlert);
                        if (panelInviteMaxAlert != null) {
                            LinearLayout panelTitleBar = (LinearLayout) ViewBindings.findChildViewById(view, R.id.panelTitleBar);
                            if (panelTitleBar != null) {
                                ZMCommonTextView txtTitle = (ZMCommonTextView) ViewBindings.findChildViewById(view, R.id.txtTitle);
                                if (txtTitle != null) {
                                    // The root is cast to LinearLayout last, after every child has
                                    // been found.
                                    return new ZmInviteBinding((LinearLayout) view, btnBack, btnInvite, buddyListView, edtSelected, panelInviteMaxAlert, panelTitleBar, txtTitle);
                                }
                                missingId = R.id.txtTitle;
                            } else {
                                missingId = R.id.panelTitleBar;
                            }
                        } else {
                            missingId = R.id.panelInviteMaxAlert;
                        }
                    } else {
                        missingId = R.id.edtSelected;
                    }
                } else {
                    missingId = R.id.buddyListView;
                }
            } else {
                missingId = R.id.btnInvite;
            }
        } else {
            missingId = R.id.btnBack;
        }
        // Only one id is reported even when several are absent, so it can take more than one run
        // to surface every missing view in a layout.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}

/*
 * Gives typed access to the zm_meeting_invite layout: a LinearLayout root holding a title bar,
 * back and invite buttons, an edit field, an alert view and a ViewStub. The inflate overloads
 * create the tree and pass its root to bind. bind requires all seven children and builds the
 * binding only if every lookup succeeds. If one is missing, bind throws a NullPointerException
 * naming the first absent id.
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

public final class ZmMeetingInviteBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnBack;

  public final Button btnInvite;

  public final ZMEditText edtSelected;

  /**
   * Points at the ViewStub itself. Inflating a ViewStub replaces it in the hierarchy with the
   * inflated layout, so after that this field no longer refers to a view in the tree.
   */
  public final ViewStub inviteBuddyListView;

  public final ZMAlertView panelInviteMaxAlert;

  public final LinearLayout panelTitleBar;

  public final ZMCommonTextView txtTitle;

  private ZmMeetingInviteBinding(LinearLayout rootView, Button btnBack, Button btnInvite,
      ZMEditText edtSelected, ViewStub inviteBuddyListView, ZMAlertView panelInviteMaxAlert,
      LinearLayout panelTitleBar, ZMCommonTextView txtTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnInvite = btnInvite;
    this.edtSelected = edtSelected;
    this.inviteBuddyListView = inviteBuddyListView;
    this.panelInviteMaxAlert = panelInviteMaxAlert;
    this.panelTitleBar = panelTitleBar;
    this.txtTitle = txtTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ZmMeetingInviteBinding inflate(LayoutInflater inflater) {
    // Delegates with a null parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  public static ZmMeetingInviteBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, only shapes layout params here; attaching is left to the step below so
    // the returned root is the invite screen's own.
    View root = inflater.inflate(R.layout.zm_meeting_invite, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZmMeetingInviteBinding bind(View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnInvite;
      Button btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.edtSelected;
      ZMEditText edtSelected = ViewBindings.findChildViewById(rootView, id);
      if (edtSelected == null) {
        break missingId;
      }

      id = R.id.inviteBuddyListView;
      // The stub must still be in the tree when bind runs. If it has already been inflated, the
      // lookup for this id returns null and binding fails at this step.
      ViewStub inviteBuddyListView = ViewBindings.findChildViewById(rootView, id);
      if (inviteBuddyListView == null) {
        break missingId;
      }

      id = R.id.panelInviteMaxAlert;
      ZMAlertView panelInviteMaxAlert = ViewBindings.findChildViewById(rootView, id);
      if (panelInviteMaxAlert == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      LinearLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMCommonTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Every required child was found. The cast demands a LinearLayout root.
      return new ZmMeetingInviteBinding((LinearLayout) rootView, btnBack, btnInvite, edtSelected,
          inviteBuddyListView, panelInviteMaxAlert, panelTitleBar, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built from the name of the id recorded before the failed lookup, so it points
    // to the first missing child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a ConstraintLayout-rooted layout through public final fields for a
 * QuickSearchListView, two Buttons, an EditText, a FrameLayout, a nested ConstraintLayout and two
 * TextViews. Inflation always goes through bind. bind looks up eight children by id in a fixed
 * order and stops at the first absent one, reporting its resource name in a NullPointerException.
 * The leaveAssignHostContainer field is not looked up, because it is the root itself, so it and
 * getRoot return the same object.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.listview.QuickSearchListView;
import us.zoom.videomeetings.R;

public final class ZmLeaveAssignHostBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final QuickSearchListView attendeesListView;

  public final Button btnAssign;

  public final Button btnBack;

  public final EditText edtSearch;

  public final FrameLayout frameCenter;

  /**
   * Holds the same object as rootView, since bind assigns the cast root here instead of searching
   * for a child with this id.
   */
  public final ConstraintLayout leaveAssignHostContainer;

  public final TextView tipNoParticipants;

  /**
   * topbar is a separate ConstraintLayout found by id under the root, and it is distinct from
   * rootView.
   */
  public final ConstraintLayout topbar;

  public final TextView txtTitle;

  /**
   * Parameters are positional, in the order bind passes them. rootView and
   * leaveAssignHostContainer receive the same root, and swapping same-typed arguments such as
   * btnAssign and btnBack would still compile but bind the wrong views.
   */
  private ZmLeaveAssignHostBinding(ConstraintLayout rootView, QuickSearchListView attendeesListView,
      Button btnAssign, Button btnBack, EditText edtSearch, FrameLayout frameCenter,
      ConstraintLayout leaveAssignHostContainer, TextView tipNoParticipants,
      ConstraintLayout topbar, TextView txtTitle) {
    this.rootView = rootView;
    this.attendeesListView = attendeesListView;
    this.btnAssign = btnAssign;
    this.btnBack = btnBack;
    this.edtSearch = edtSearch;
    this.frameCenter = frameCenter;
    this.leaveAssignHostContainer = leaveAssignHostContainer;
    this.tipNoParticipants = tipNoParticipants;
    this.topbar = topbar;
    this.txtTitle = txtTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ZmLeaveAssignHostBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZmLeaveAssignHostBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is fixed at false, and attaching happens through addView below, so parent may
    // be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.zm_leave_assign_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZmLeaveAssignHostBinding bind(View rootView) {
    // On a missing child view, breaks out with its id to report it.
    int id;
    missingId: {
      // Lookups run in this order, and the first null skips all later ones, so the reported id is
      // always the earliest missing one in this sequence.
      id = R.id.attendeesListView;
      QuickSearchListView attendeesListView = ViewBindings.findChildViewById(rootView, id);
      if (attendeesListView == null) {
        break missingId;
      }

      id = R.id.btnAssign;
      Button btnAssign = ViewBindings.findChildViewById(rootView, id);
      if (btnAssign == null) {
        break missingId;
      }

      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.frameCenter;
      FrameLayout frameCenter = ViewBindings.findChildViewById(rootView, id);
      if (frameCenter == null) {
        break missingId;
      }

      // There is no lookup and no null check here. A root that is not a ConstraintLayout throws
      // ClassCastException at this step, after frameCenter is found and before tipNoParticipants
      // is checked.
      ConstraintLayout leaveAssignHostContainer = (ConstraintLayout) rootView;

      id = R.id.tipNoParticipants;
      TextView tipNoParticipants = ViewBindings.findChildViewById(rootView, id);
      if (tipNoParticipants == null) {
        break missingId;
      }

      id = R.id.topbar;
      ConstraintLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ZmLeaveAssignHostBinding((ConstraintLayout) rootView, attendeesListView, btnAssign,
          btnBack, edtSearch, frameCenter, leaveAssignHostContainer, tipNoParticipants, topbar,
          txtTitle);
    }
    // id still holds the failed lookup. For example, a missing btnBack with everything before it
    // present gives a message ending in id/btnBack, because getResourceName returns the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

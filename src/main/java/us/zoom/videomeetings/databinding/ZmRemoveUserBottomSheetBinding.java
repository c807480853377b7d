/*
 * Binds the remove-user bottom sheet under a NestedScrollView root. It holds three buttons
 * (cancel, remove, remove and report), an item container, and a title and a description text.
 * inflate creates the tree and bind looks up the six IDs in order. bind either returns a binding
 * holding all of them or throws with the first missing ID's resource name.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmRemoveUserBottomSheetBinding implements ViewBinding {
  private final NestedScrollView rootView;

  /**
   * R.id.btnCancel is one ID also used by the remind-me action sheet. Each bind searches only
   * under its own root, so the two layouts resolve it separately.
   */
  public final Button btnCancel;

  public final Button btnRemove;

  public final Button btnRemoveAndReport;

  /**
   * Typed LinearLayout; a view of another class under this ID throws ClassCastException during
   * bind.
   */
  public final LinearLayout itemContainer;

  public final ZMCommonTextView txtExpelDescription;

  public final ZMCommonTextView txtExpelTitle;

  private ZmRemoveUserBottomSheetBinding(NestedScrollView rootView, Button btnCancel,
      Button btnRemove, Button btnRemoveAndReport, LinearLayout itemContainer,
      ZMCommonTextView txtExpelDescription, ZMCommonTextView txtExpelTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnRemove = btnRemove;
    this.btnRemoveAndReport = btnRemoveAndReport;
    this.itemContainer = itemContainer;
    this.txtExpelDescription = txtExpelDescription;
    this.txtExpelTitle = txtExpelTitle;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static ZmRemoveUserBottomSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZmRemoveUserBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_remove_user_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZmRemoveUserBottomSheetBinding bind(View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // If btnCancel is found but btnRemove is not, id holds R.id.btnRemove at the break. The four
    // later lookups never run, and the message names btnRemove.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnRemove;
      Button btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.btnRemoveAndReport;
      Button btnRemoveAndReport = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveAndReport == null) {
        break missingId;
      }

      id = R.id.itemContainer;
      LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.txtExpelDescription;
      ZMCommonTextView txtExpelDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtExpelDescription == null) {
        break missingId;
      }

      id = R.id.txtExpelTitle;
      ZMCommonTextView txtExpelTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtExpelTitle == null) {
        break missingId;
      }

      // The NestedScrollView cast runs only after all six children are found.
      return new ZmRemoveUserBottomSheetBinding((NestedScrollView) rootView, btnCancel, btnRemove,
          btnRemoveAndReport, itemContainer, txtExpelDescription, txtExpelTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

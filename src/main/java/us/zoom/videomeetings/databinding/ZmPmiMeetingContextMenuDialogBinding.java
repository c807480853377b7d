/*
 * Binds the views of the zm_pmi_meeting_context_menu_dialog layout, whose root is a
 * RelativeLayout. Inflation hands the root to bind, which finds four child views by ID and throws,
 * naming the first one that is missing.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.videomeetings.R;

public final class ZmPmiMeetingContextMenuDialogBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final Button btnCancel;

  public final ConstraintLayout contentLayout;

  /**
   * Refers to the same RelativeLayout as rootView and getRoot().
   */
  public final RelativeLayout dialogView;

  public final FrameLayout extraInfoSlot;

  public final ZMRecyclerView menuList;

  public static ZmPmiMeetingContextMenuDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZmPmiMeetingContextMenuDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout root is returned, not parent, because attachToRoot is false. addView below
    // attaches it only on request, and throws NullPointerException if that is requested with a
    // null parent.
    View root = inflater.inflate(R.layout.zm_pmi_meeting_context_menu_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZmPmiMeetingContextMenuDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup, since findChildViewById only searches
      // below rootView and never returns the root itself. A root that is not a RelativeLayout
      // throws ClassCastException here, before the remaining lookups run.
      RelativeLayout dialogView = (RelativeLayout) rootView;
      id = R.id.extra_info_slot;
      FrameLayout extraInfoSlot = ViewBindings.findChildViewById(rootView, id);
      if (extraInfoSlot == null) {
        break missingId;
      }

      id = R.id.menu_list;
      ZMRecyclerView menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as dialogView.
      return new ZmPmiMeetingContextMenuDialogBinding((RelativeLayout) rootView, btnCancel,
          contentLayout, dialogView, extraInfoSlot, menuList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ZmPmiMeetingContextMenuDialogBinding(RelativeLayout rootView, Button btnCancel,
      ConstraintLayout contentLayout, RelativeLayout dialogView, FrameLayout extraInfoSlot,
      ZMRecyclerView menuList) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.contentLayout = contentLayout;
    this.dialogView = dialogView;
    this.extraInfoSlot = extraInfoSlot;
    this.menuList = menuList;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}

/*
 * Wraps a dialog layout whose RelativeLayout root holds a cancel Button, a ConstraintLayout, a
 * FrameLayout slot, three LinearLayouts, a ZMRecyclerView and two more Buttons. bind resolves the
 * child IDs one by one and stops at the first absent one, throwing with its resource name. Only
 * when every child is present does it call the private constructor. The root is bound twice: once
 * as the private rootView that getRoot returns, and once as the public dialogView field, so both
 * refer to the same object.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.recyclerview.ZMRecyclerView;
import us.zoom.videomeetings.R;

public final class ZmStartBillingContextMenuDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Holds the same instance as rootView, so any change made through either reference is seen
   * through both.
   */
  @NonNull
  public final RelativeLayout dialogView;

  @NonNull
  public final FrameLayout extraInfoSlot;

  @NonNull
  public final LinearLayout layoutStartBilling;

  @NonNull
  public final LinearLayout layoutStartBillingFromBeginning;

  @NonNull
  public final LinearLayout layoutStartBillingFromNow;

  @NonNull
  public final ZMRecyclerView menuList;

  @NonNull
  public final Button tvStartBillingFromBeginning;

  @NonNull
  public final Button tvStartBillingFromNow;

  @NonNull
  public static ZmStartBillingContextMenuDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmStartBillingContextMenuDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView below so that bind receives this layout's RelativeLayout
    // root, not the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.zm_start_billing_context_menu_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private ZmStartBillingContextMenuDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull ConstraintLayout contentLayout,
      @NonNull RelativeLayout dialogView, @NonNull FrameLayout extraInfoSlot,
      @NonNull LinearLayout layoutStartBilling,
      @NonNull LinearLayout layoutStartBillingFromBeginning,
      @NonNull LinearLayout layoutStartBillingFromNow, @NonNull ZMRecyclerView menuList,
      @NonNull Button tvStartBillingFromBeginning, @NonNull Button tvStartBillingFromNow) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.contentLayout = contentLayout;
    this.dialogView = dialogView;
    this.extraInfoSlot = extraInfoSlot;
    this.layoutStartBilling = layoutStartBilling;
    this.layoutStartBillingFromBeginning = layoutStartBillingFromBeginning;
    this.layoutStartBillingFromNow = layoutStartBillingFromNow;
    this.menuList = menuList;
    this.tvStartBillingFromBeginning = tvStartBillingFromBeginning;
    this.tvStartBillingFromNow = tvStartBillingFromNow;
  }

  @NonNull
  public static ZmStartBillingContextMenuDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the error names btnCancel
      // before any later ID.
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

      // The root view itself serves as the dialog view.
      RelativeLayout dialogView = (RelativeLayout) rootView;

      // dialogView above takes the root by cast, with no lookup or null check, so it can never
      // trigger the missing-view error. findChildViewById searches only the root's descendants, so
      // it would not find the root itself. A root that is not a RelativeLayout fails at that cast
      // before extraInfoSlot is searched.
      id = R.id.extra_info_slot;
      FrameLayout extraInfoSlot = ViewBindings.findChildViewById(rootView, id);
      if (extraInfoSlot == null) {
        break missingId;
      }

      id = R.id.layout_start_billing;
      LinearLayout layoutStartBilling = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartBilling == null) {
        break missingId;
      }

      id = R.id.layout_start_billing_from_beginning;
      // Each of the three billing LinearLayouts is checked separately, and any one that is missing
      // aborts the whole bind.
      LinearLayout layoutStartBillingFromBeginning = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartBillingFromBeginning == null) {
        break missingId;
      }

      id = R.id.layout_start_billing_from_now;
      LinearLayout layoutStartBillingFromNow = ViewBindings.findChildViewById(rootView, id);
      if (layoutStartBillingFromNow == null) {
        break missingId;
      }

      id = R.id.menu_list;
      // If the view under menu_list is some other type, this assignment throws ClassCastException
      // instead of breaking to the missing-view error.
      ZMRecyclerView menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      id = R.id.tv_start_billing_from_beginning;
      Button tvStartBillingFromBeginning = ViewBindings.findChildViewById(rootView, id);
      if (tvStartBillingFromBeginning == null) {
        break missingId;
      }

      id = R.id.tv_start_billing_from_now;
      Button tvStartBillingFromNow = ViewBindings.findChildViewById(rootView, id);
      if (tvStartBillingFromNow == null) {
        break missingId;
      }

      // Eleven references go in, the root counted twice. The constructor only stores them, so the
      // object is ready to use as soon as bind returns.
      return new ZmStartBillingContextMenuDialogBinding((RelativeLayout) rootView, btnCancel,
          contentLayout, dialogView, extraInfoSlot, layoutStartBilling,
          layoutStartBillingFromBeginning, layoutStartBillingFromNow, menuList,
          tvStartBillingFromBeginning, tvStartBillingFromNow);
    }
    // id still holds the ID whose lookup failed, because every assignment to it comes right before
    // its own lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

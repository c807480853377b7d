/*
 * Binds the reminder permissions dialog under a LinearLayout root: three option rows typed
 * LinearLayout, three ZMTextButtons with matching names, and a ZMCommonTextView for support text.
 * inflate creates the tree and bind resolves the seven IDs in a fixed order: the rows first, then
 * the buttons, then the support text. The first missing ID ends the search with an exception.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMTextButton;
import us.zoom.videomeetings.R;

public final class ZmReminderPermissionsCheckDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Each row and its like-named button are separate lookups; bind does not check that a button
   * sits inside its row.
   */
  public final LinearLayout selectOptionAllowNoti;

  public final LinearLayout selectOptionAutoRun;

  public final LinearLayout selectOptionIgnoreBattery;

  public final ZMTextButton txtOptionAllowNoti;

  public final ZMTextButton txtOptionAutoRun;

  public final ZMTextButton txtOptionIgnoreBattery;

  public final ZMCommonTextView txtTroubleShootSupport;

  /**
   * Private; bind calls it only after all seven lookups succeeded, so no field is null.
   */
  private ZmReminderPermissionsCheckDialogBinding(LinearLayout rootView,
      LinearLayout selectOptionAllowNoti, LinearLayout selectOptionAutoRun,
      LinearLayout selectOptionIgnoreBattery, ZMTextButton txtOptionAllowNoti,
      ZMTextButton txtOptionAutoRun, ZMTextButton txtOptionIgnoreBattery,
      ZMCommonTextView txtTroubleShootSupport) {
    this.rootView = rootView;
    this.selectOptionAllowNoti = selectOptionAllowNoti;
    this.selectOptionAutoRun = selectOptionAutoRun;
    this.selectOptionIgnoreBattery = selectOptionIgnoreBattery;
    this.txtOptionAllowNoti = txtOptionAllowNoti;
    this.txtOptionAutoRun = txtOptionAutoRun;
    this.txtOptionIgnoreBattery = txtOptionIgnoreBattery;
    this.txtTroubleShootSupport = txtTroubleShootSupport;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ZmReminderPermissionsCheckDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZmReminderPermissionsCheckDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout's own root comes back; the parent, if any, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.zm_reminder_permissions_check_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZmReminderPermissionsCheckDialogBinding bind(View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // Suppose all three rows are found but txtOptionAllowNoti is absent. Then id is
    // R.id.txtOptionAllowNoti at the break, the two other button lookups and the support-text
    // lookup are skipped, and the message carries txtOptionAllowNoti's resource name.
    missingId: {
      id = R.id.selectOptionAllowNoti;
      LinearLayout selectOptionAllowNoti = ViewBindings.findChildViewById(rootView, id);
      if (selectOptionAllowNoti == null) {
        break missingId;
      }

      id = R.id.selectOptionAutoRun;
      LinearLayout selectOptionAutoRun = ViewBindings.findChildViewById(rootView, id);
      if (selectOptionAutoRun == null) {
        break missingId;
      }

      id = R.id.selectOptionIgnoreBattery;
      LinearLayout selectOptionIgnoreBattery = ViewBindings.findChildViewById(rootView, id);
      if (selectOptionIgnoreBattery == null) {
        break missingId;
      }

      id = R.id.txtOptionAllowNoti;
      ZMTextButton txtOptionAllowNoti = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionAllowNoti == null) {
        break missingId;
      }

      id = R.id.txtOptionAutoRun;
      ZMTextButton txtOptionAutoRun = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionAutoRun == null) {
        break missingId;
      }

      id = R.id.txtOptionIgnoreBattery;
      ZMTextButton txtOptionIgnoreBattery = ViewBindings.findChildViewById(rootView, id);
      if (txtOptionIgnoreBattery == null) {
        break missingId;
      }

      id = R.id.txtTroubleShootSupport;
      // findChildViewById is generic, so this type is applied by a cast at assignment. A view of
      // another class under this ID throws ClassCastException rather than the missing-view error.
      ZMCommonTextView txtTroubleShootSupport = ViewBindings.findChildViewById(rootView, id);
      if (txtTroubleShootSupport == null) {
        break missingId;
      }

      // The root cast follows all seven lookups, so a wrong root type is reported only when every
      // child is present.
      return new ZmReminderPermissionsCheckDialogBinding((LinearLayout) rootView,
          selectOptionAllowNoti, selectOptionAutoRun, selectOptionIgnoreBattery, txtOptionAllowNoti,
          txtOptionAutoRun, txtOptionIgnoreBattery, txtTroubleShootSupport);
    }
    // getResourceName gives the full name, with package, type and entry, so the message identifies
    // the exact ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

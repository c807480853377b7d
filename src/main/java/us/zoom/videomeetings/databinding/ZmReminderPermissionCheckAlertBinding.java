/*
 * Binds the reminder permission-check banner: a close image and a message text inside a
 * LinearLayout root, which is also exposed as panelPermissionCheck. bind first looks up the close
 * image, then casts the root, then looks up the text. A missing ID throws an exception carrying
 * its resource name.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmReminderPermissionCheckAlertBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatImageView imClosePermissionCheck;

  /**
   * Refers to the root view itself.
   */
  public final LinearLayout panelPermissionCheck;

  public final TextView txtPermissionCheck;

  private ZmReminderPermissionCheckAlertBinding(LinearLayout rootView,
      AppCompatImageView imClosePermissionCheck, LinearLayout panelPermissionCheck,
      TextView txtPermissionCheck) {
    this.rootView = rootView;
    this.imClosePermissionCheck = imClosePermissionCheck;
    this.panelPermissionCheck = panelPermissionCheck;
    this.txtPermissionCheck = txtPermissionCheck;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ZmReminderPermissionCheckAlertBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZmReminderPermissionCheckAlertBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_reminder_permission_check_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZmReminderPermissionCheckAlertBinding bind(View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // If imClosePermissionCheck is missing, id stays R.id.imClosePermissionCheck and the error
    // names it; the root cast and the text lookup never run.
    missingId: {
      id = R.id.imClosePermissionCheck;
      AppCompatImageView imClosePermissionCheck = ViewBindings.findChildViewById(rootView, id);
      if (imClosePermissionCheck == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A root that is not a LinearLayout fails here only
      // after the close image was found, and txtPermissionCheck is then never searched.
      LinearLayout panelPermissionCheck = (LinearLayout) rootView;

      id = R.id.txtPermissionCheck;
      TextView txtPermissionCheck = ViewBindings.findChildViewById(rootView, id);
      if (txtPermissionCheck == null) {
        break missingId;
      }

      return new ZmReminderPermissionCheckAlertBinding((LinearLayout) rootView,
          imClosePermissionCheck, panelPermissionCheck, txtPermissionCheck);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

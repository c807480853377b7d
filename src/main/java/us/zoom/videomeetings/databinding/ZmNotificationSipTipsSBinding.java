/*
 * Gives typed access to the zm_notification_sip_tips_s layout. It exposes TextViews under
 * call_action and call_name, an ImageView under notification_icon, and the root itself as
 * callLayout. inflate loads the layout and passes its root to bind. bind checks the three ids in
 * order and throws a NullPointerException naming the first missing one.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmNotificationSipTipsSBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView callAction;

  /**
   * This is the same object as rootView and getRoot(), not a separate child view.
   */
  @NonNull
  public final LinearLayout callLayout;

  @NonNull
  public final TextView callName;

  @NonNull
  public final ImageView notificationIcon;

  private ZmNotificationSipTipsSBinding(@NonNull LinearLayout rootView,
      @NonNull TextView callAction, @NonNull LinearLayout callLayout, @NonNull TextView callName,
      @NonNull ImageView notificationIcon) {
    this.rootView = rootView;
    this.callAction = callAction;
    this.callLayout = callLayout;
    this.callName = callName;
    this.notificationIcon = notificationIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmNotificationSipTipsSBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmNotificationSipTipsSBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so bind receives the layout root. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.zm_notification_sip_tips_s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmNotificationSipTipsSBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view not found.
    int id;
    missingId: {
      id = R.id.call_action;
      TextView callAction = ViewBindings.findChildViewById(rootView, id);
      if (callAction == null) {
        break missingId;
      }

      // callLayout is taken by casting the root instead of by lookup, since findChildViewById
      // searches only beneath the root. id is not reassigned here, so this step is never the one
      // reported missing. A root that is not a LinearLayout throws a ClassCastException here, once
      // call_action has been found.
      LinearLayout callLayout = (LinearLayout) rootView;

      // id now holds R.id.call_name. If call_action exists but call_name does not, the message
      // names call_name.
      id = R.id.call_name;
      TextView callName = ViewBindings.findChildViewById(rootView, id);
      if (callName == null) {
        break missingId;
      }

      id = R.id.notification_icon;
      ImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as callLayout, so both fields reference the same
      // view.
      return new ZmNotificationSipTipsSBinding((LinearLayout) rootView, callAction, callLayout,
          callName, notificationIcon);
    }
    // Reached only through a break. getResourceName gives the package:type/entry name of the
    // failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

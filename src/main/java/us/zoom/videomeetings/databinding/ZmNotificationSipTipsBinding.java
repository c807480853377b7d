/*
 * Gives typed access to the zm_notification_sip_tips layout. bind finds TextViews under
 * call_action, call_action_des and call_name and an ImageView under notification_icon, and only
 * then builds the binding around the LinearLayout root. Both inflate overloads load the layout and
 * delegate to bind, so failure behaves the same whichever entry point is used.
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

public final class ZmNotificationSipTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView callAction;

  @NonNull
  public final TextView callActionDes;

  @NonNull
  public final TextView callName;

  /**
   * Typed as ImageView, so a view of another class under notification_icon throws a
   * ClassCastException in bind.
   */
  @NonNull
  public final ImageView notificationIcon;

  /**
   * Only bind calls this constructor, after null-checking each reference. The three TextView
   * parameters are positional, so their order must match the call in bind.
   */
  private ZmNotificationSipTipsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView callAction, @NonNull TextView callActionDes, @NonNull TextView callName,
      @NonNull ImageView notificationIcon) {
    this.rootView = rootView;
    this.callAction = callAction;
    this.callActionDes = callActionDes;
    this.callName = callName;
    this.notificationIcon = notificationIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmNotificationSipTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmNotificationSipTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout attributes here, and attaching is done by hand below. If
    // attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.zm_notification_sip_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmNotificationSipTipsBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view not found.
    int id;
    missingId: {
      // Lookups run in field order and id is reassigned before each one, so if call_action and
      // call_name are both absent, only call_action is reported.
      id = R.id.call_action;
      TextView callAction = ViewBindings.findChildViewById(rootView, id);
      if (callAction == null) {
        break missingId;
      }

      id = R.id.call_action_des;
      TextView callActionDes = ViewBindings.findChildViewById(rootView, id);
      if (callActionDes == null) {
        break missingId;
      }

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

      // The LinearLayout cast of the root comes after all four lookups, so a missing view is
      // reported before a wrong root type.
      return new ZmNotificationSipTipsBinding((LinearLayout) rootView, callAction, callActionDes,
          callName, notificationIcon);
    }
    // getResourceName turns the failing id into its package:type/entry name, so a missing
    // notification_icon gives a message ending in :id/notification_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

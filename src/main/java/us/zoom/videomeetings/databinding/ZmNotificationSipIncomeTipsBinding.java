/*
 * Gives typed access to the zm_notification_sip_income_tips layout. It exposes four TextViews and
 * an ImageView found by id, plus its LinearLayout root. inflate resolves the layout against an
 * optional parent, attaches by hand if asked, and delegates to bind. bind checks call_action,
 * call_action_des, call_action_des_to, call_name and notification_icon in that order. Any absent
 * id ends bind with a NullPointerException naming it; otherwise every field is set.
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

public final class ZmNotificationSipIncomeTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView callAction;

  @NonNull
  public final TextView callActionDes;

  /**
   * Required by this bind but not by ZmNotificationSipTipsBinding's bind, which otherwise checks
   * the same four ids and view types.
   */
  @NonNull
  public final TextView callActionDesTo;

  @NonNull
  public final TextView callName;

  /**
   * Typed as ImageView, so a view of another class under notification_icon throws a
   * ClassCastException in bind.
   */
  @NonNull
  public final ImageView notificationIcon;

  private ZmNotificationSipIncomeTipsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView callAction, @NonNull TextView callActionDes,
      @NonNull TextView callActionDesTo, @NonNull TextView callName,
      @NonNull ImageView notificationIcon) {
    this.rootView = rootView;
    this.callAction = callAction;
    this.callActionDes = callActionDes;
    this.callActionDesTo = callActionDesTo;
    this.callName = callName;
    this.notificationIcon = notificationIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmNotificationSipIncomeTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmNotificationSipIncomeTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching, then added by hand, so bind receives the
    // inflated root rather than the parent. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.zm_notification_sip_income_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmNotificationSipIncomeTipsBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view not found.
    int id;
    missingId: {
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

      // If call_action and call_action_des exist but this view does not, id holds
      // R.id.call_action_des_to at the break and the message names it.
      id = R.id.call_action_des_to;
      TextView callActionDesTo = ViewBindings.findChildViewById(rootView, id);
      if (callActionDesTo == null) {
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

      // rootView is cast only after all five lookups succeed, so a root that is not a LinearLayout
      // fails here with a ClassCastException.
      return new ZmNotificationSipIncomeTipsBinding((LinearLayout) rootView, callAction,
          callActionDes, callActionDesTo, callName, notificationIcon);
    }
    // Reached only through a break. getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

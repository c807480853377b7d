/*
 * Gives typed access to the zm_notification_meeting_reminder_small_tips layout. It exposes two
 * TextViews found under R.id.call_action and R.id.call_name, plus the LinearLayout root. inflate
 * loads the layout and passes its root to bind, which returns a binding only when both views exist
 * and the root is a LinearLayout.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmNotificationMeetingReminderSmallTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field names are camel case while the ids use underscores: callAction comes from
   * R.id.call_action. Renaming an id in the layout therefore needs the matching change in bind.
   */
  @NonNull
  public final TextView callAction;

  @NonNull
  public final TextView callName;

  private ZmNotificationMeetingReminderSmallTipsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView callAction, @NonNull TextView callName) {
    this.rootView = rootView;
    this.callAction = callAction;
    this.callName = callName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmNotificationMeetingReminderSmallTipsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmNotificationMeetingReminderSmallTipsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout attributes, and attaching is done by hand
    // afterwards, so bind gets the inflated root. If attachToParent is true and parent is null,
    // addView throws.
    View root = inflater.inflate(R.layout.zm_notification_meeting_reminder_small_tips, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmNotificationMeetingReminderSmallTipsBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view not found.
    int id;
    missingId: {
      id = R.id.call_action;
      TextView callAction = ViewBindings.findChildViewById(rootView, id);
      if (callAction == null) {
        break missingId;
      }

      // Reached only after call_action was found. If both views are absent, the message names
      // call_action.
      id = R.id.call_name;
      TextView callName = ViewBindings.findChildViewById(rootView, id);
      if (callName == null) {
        break missingId;
      }

      // rootView is cast here, after both lookups, so a missing TextView is reported before a
      // wrong root type.
      return new ZmNotificationMeetingReminderSmallTipsBinding((LinearLayout) rootView, callAction,
          callName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

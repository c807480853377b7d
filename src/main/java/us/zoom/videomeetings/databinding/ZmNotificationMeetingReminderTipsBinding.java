/*
 * Gives typed access to the zm_notification_meeting_reminder_tips layout. It exposes two Buttons
 * found under btnIgnore and btnJoin and two TextViews under call_action and call_name, all held in
 * final fields once bind succeeds. Both inflate overloads end in bind. bind checks the four ids in
 * that order and throws a NullPointerException naming the first absent one.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

/**
 * Uses the same call_action and call_name ids and field names as the small-tips binding, and also
 * requires the two buttons. Each lookup searches only the root handed to this class's bind.
 */
public final class ZmNotificationMeetingReminderTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnIgnore;

  @NonNull
  public final Button btnJoin;

  @NonNull
  public final TextView callAction;

  @NonNull
  public final TextView callName;

  private ZmNotificationMeetingReminderTipsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnIgnore, @NonNull Button btnJoin, @NonNull TextView callAction,
      @NonNull TextView callName) {
    this.rootView = rootView;
    this.btnIgnore = btnIgnore;
    this.btnJoin = btnJoin;
    this.callAction = callAction;
    this.callName = callName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmNotificationMeetingReminderTipsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmNotificationMeetingReminderTipsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout attributes resolve against it, but attaching happens by hand
    // below. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.zm_notification_meeting_reminder_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmNotificationMeetingReminderTipsBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view not found.
    int id;
    missingId: {
      id = R.id.btnIgnore;
      // A view under btnIgnore that is not a Button fails with a ClassCastException at this
      // assignment, not with the missing-view error.
      Button btnIgnore = ViewBindings.findChildViewById(rootView, id);
      if (btnIgnore == null) {
        break missingId;
      }

      // id now holds R.id.btnJoin. If btnIgnore was found but btnJoin is absent, that is the id
      // the message reports.
      id = R.id.btnJoin;
      Button btnJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.call_action;
      TextView callAction = ViewBindings.findChildViewById(rootView, id);
      if (callAction == null) {
        break missingId;
      }

      id = R.id.call_name;
      TextView callName = ViewBindings.findChildViewById(rootView, id);
      if (callName == null) {
        break missingId;
      }

      // The root cast comes after all four lookups. A binding is returned only when every view
      // exists and the root is a LinearLayout.
      return new ZmNotificationMeetingReminderTipsBinding((LinearLayout) rootView, btnIgnore,
          btnJoin, callAction, callName);
    }
    // getResourceName gives the package:type/entry name of the failing id, so a missing call_name
    // gives a message ending in :id/call_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

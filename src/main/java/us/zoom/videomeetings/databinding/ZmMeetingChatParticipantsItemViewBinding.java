/*
 * Binds one row of the participants list: a LinearLayout root with an avatar, two ViewStubs, and
 * two text views. inflate inflates detached, optionally adds the row to parent, and calls bind.
 * bind requires all five children and throws on the first one that is absent. The stubs are bound
 * as ViewStub objects, not as the views they produce once inflated.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;

public final class ZmMeetingChatParticipantsItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ViewStub subPresenceStateView;

  @NonNull
  public final ViewStub subScreenName;

  @NonNull
  public final TextView txtCustomMessage;

  @NonNull
  public final TextView txtExternalUser;

  @NonNull
  public static ZmMeetingChatParticipantsItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmMeetingChatParticipantsItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the row layout params generated by parent,
    // while attaching is left to the next line or the caller.
    View root = inflater.inflate(R.layout.zm_meeting_chat_participants_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ZmMeetingChatParticipantsItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarView avatarView, @NonNull ViewStub subPresenceStateView,
      @NonNull ViewStub subScreenName, @NonNull TextView txtCustomMessage,
      @NonNull TextView txtExternalUser) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.subPresenceStateView = subPresenceStateView;
    this.subScreenName = subScreenName;
    this.txtCustomMessage = txtCustomMessage;
    this.txtExternalUser = txtExternalUser;
  }

  @NonNull
  public static ZmMeetingChatParticipantsItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run avatar, then the two stubs, then the two texts. A row missing both text views
    // reports txtCustomMessage, the earlier of the two.
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.subPresenceStateView;
      ViewStub subPresenceStateView = ViewBindings.findChildViewById(rootView, id);
      if (subPresenceStateView == null) {
        break missingId;
      }

      id = R.id.subScreenName;
      ViewStub subScreenName = ViewBindings.findChildViewById(rootView, id);
      if (subScreenName == null) {
        break missingId;
      }

      id = R.id.txtCustomMessage;
      TextView txtCustomMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomMessage == null) {
        break missingId;
      }

      id = R.id.txtExternalUser;
      TextView txtExternalUser = ViewBindings.findChildViewById(rootView, id);
      if (txtExternalUser == null) {
        break missingId;
      }

      // The root cast comes last, after all five children are found, so a non-LinearLayout root
      // surfaces only as ClassCastException here.
      return new ZmMeetingChatParticipantsItemViewBinding((LinearLayout) rootView, avatarView,
          subPresenceStateView, subScreenName, txtCustomMessage, txtExternalUser);
    }
    // Reached only through a break; id holds the first required child that findChildViewById
    // returned null for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

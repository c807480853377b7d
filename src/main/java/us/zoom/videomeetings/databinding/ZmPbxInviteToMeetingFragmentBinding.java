/*
 * Holds typed references to the views of an invite layout whose root is a LinearLayout: two
 * buttons, a link input, several text views, a nested LinearLayout and a RecyclerView. Both
 * inflate overloads lead to bind, which looks up each child by ID and either builds the binding or
 * throws an error naming the missing view. The fields are final and set once in the private
 * constructor, so a binding keeps pointing at the view tree it was bound to.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmPbxInviteToMeetingFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final TextView invalidUrlText;

  @NonNull
  public final Button inviteButton;

  @NonNull
  public final TextView inviteHintText;

  @NonNull
  public final EditText meetingLinkEditText;

  @NonNull
  public final TextView noScheduledMeetingText;

  @NonNull
  public final LinearLayout scheduledMeetingsLayout;

  @NonNull
  public final RecyclerView upComingListView;

  private ZmPbxInviteToMeetingFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnClose, @NonNull TextView invalidUrlText, @NonNull Button inviteButton,
      @NonNull TextView inviteHintText, @NonNull EditText meetingLinkEditText,
      @NonNull TextView noScheduledMeetingText, @NonNull LinearLayout scheduledMeetingsLayout,
      @NonNull RecyclerView upComingListView) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.invalidUrlText = invalidUrlText;
    this.inviteButton = inviteButton;
    this.inviteHintText = inviteHintText;
    this.meetingLinkEditText = meetingLinkEditText;
    this.noScheduledMeetingText = noScheduledMeetingText;
    this.scheduledMeetingsLayout = scheduledMeetingsLayout;
    this.upComingListView = upComingListView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmPbxInviteToMeetingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmPbxInviteToMeetingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the new root rather than the parent, while parent still
    // supplies layout params. A true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.zm_pbx_invite_to_meeting_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmPbxInviteToMeetingFragmentBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // The labelled block lets any failed lookup jump straight to the throw below, skipping the
    // return. id holds the last ID tried, which is the missing one.
    missingId: {
      // Lookups run in field order, so when several views are missing only the first is reported.
      // For example, with btnClose present and invalidUrlText absent, id ends as
      // R.id.invalidUrlText.
      id = R.id.btnClose;
      // findChildViewById is generic, so a view of another class under this ID fails with
      // ClassCastException at the assignment instead of returning null.
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.invalidUrlText;
      TextView invalidUrlText = ViewBindings.findChildViewById(rootView, id);
      if (invalidUrlText == null) {
        break missingId;
      }

      id = R.id.inviteButton;
      Button inviteButton = ViewBindings.findChildViewById(rootView, id);
      if (inviteButton == null) {
        break missingId;
      }

      id = R.id.inviteHintText;
      TextView inviteHintText = ViewBindings.findChildViewById(rootView, id);
      if (inviteHintText == null) {
        break missingId;
      }

      id = R.id.meetingLinkEditText;
      EditText meetingLinkEditText = ViewBindings.findChildViewById(rootView, id);
      if (meetingLinkEditText == null) {
        break missingId;
      }

      id = R.id.noScheduledMeetingText;
      TextView noScheduledMeetingText = ViewBindings.findChildViewById(rootView, id);
      if (noScheduledMeetingText == null) {
        break missingId;
      }

      id = R.id.scheduledMeetingsLayout;
      LinearLayout scheduledMeetingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduledMeetingsLayout == null) {
        break missingId;
      }

      id = R.id.upComingListView;
      RecyclerView upComingListView = ViewBindings.findChildViewById(rootView, id);
      if (upComingListView == null) {
        break missingId;
      }

      // This is reached only when all eight lookups succeed. The root cast fails if the layout's
      // root is not a LinearLayout.
      return new ZmPbxInviteToMeetingFragmentBinding((LinearLayout) rootView, btnClose,
          invalidUrlText, inviteButton, inviteHintText, meetingLinkEditText, noScheduledMeetingText,
          scheduledMeetingsLayout, upComingListView);
    }
    // getResourceName gives the full package:type/entry name, so the message names the view rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

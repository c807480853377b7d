/*
 * Binds a channel buddy layout: a LinearLayout root with a text view and a button below it. bind
 * checks the two children in a fixed order, sendto and then txtCurrentItem, and the first one not
 * found is named in the thrown NullPointerException. chatBuddyPanel is not looked up. It is the
 * root itself, so chatBuddyPanel and getRoot return the same object.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmMeetingChannelBuddyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chatBuddyPanel;

  @NonNull
  public final ZMCommonTextView sendto;

  @NonNull
  public final Button txtCurrentItem;

  @NonNull
  public static ZmMeetingChannelBuddyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmMeetingChannelBuddyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_meeting_channel_buddy, parent, false);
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

  private ZmMeetingChannelBuddyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout chatBuddyPanel, @NonNull ZMCommonTextView sendto,
      @NonNull Button txtCurrentItem) {
    this.rootView = rootView;
    this.chatBuddyPanel = chatBuddyPanel;
    this.sendto = sendto;
    this.txtCurrentItem = txtCurrentItem;
  }

  @NonNull
  public static ZmMeetingChannelBuddyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the root's children, not the root, so the panel that is the
      // root is taken by a cast instead of by id.
      LinearLayout chatBuddyPanel = (LinearLayout) rootView;

      id = R.id.sendto;
      // findChildViewById is generic. A view found under this id but of another class throws
      // ClassCastException on assignment rather than reaching the missing-id path.
      ZMCommonTextView sendto = ViewBindings.findChildViewById(rootView, id);
      if (sendto == null) {
        break missingId;
      }

      id = R.id.txtCurrentItem;
      Button txtCurrentItem = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrentItem == null) {
        break missingId;
      }

      return new ZmMeetingChannelBuddyBinding((LinearLayout) rootView, chatBuddyPanel, sendto,
          txtCurrentItem);
    }
    // For example, if sendto is present but txtCurrentItem is absent, id holds R.id.txtCurrentItem
    // here and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

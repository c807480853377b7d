/*
 * Gives typed access to the views of the zm_meeting_chat_tips layout. Both inflate overloads build
 * the view tree and pass its root to bind. bind looks up six required children by resource id and
 * stores them, with the LinearLayout root, in an immutable holder. A missing child stops binding
 * with a NullPointerException that names that id, so a caller never gets a partly filled binding.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmMeetingChatTipsBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  private final LinearLayout rootView;

  public final LinearLayout btnMuteChat;

  public final LinearLayout btnOpenTeamChat;

  public final ImageView imgChatMuteStatus;

  public final ImageView imgOpenTeamChat;

  public final TextView txtChatMuteStatus;

  public final TextView txtOpenTeamChat;

  private ZmMeetingChatTipsBinding(LinearLayout rootView, LinearLayout btnMuteChat,
      LinearLayout btnOpenTeamChat, ImageView imgChatMuteStatus, ImageView imgOpenTeamChat,
      TextView txtChatMuteStatus, TextView txtOpenTeamChat) {
    this.rootView = rootView;
    this.btnMuteChat = btnMuteChat;
    this.btnOpenTeamChat = btnOpenTeamChat;
    this.imgChatMuteStatus = imgChatMuteStatus;
    this.imgOpenTeamChat = imgOpenTeamChat;
    this.txtChatMuteStatus = txtChatMuteStatus;
    this.txtOpenTeamChat = txtOpenTeamChat;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ZmMeetingChatTipsBinding inflate(LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  public static ZmMeetingChatTipsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout
    // params. Attaching is done separately below, which lets bind receive the layout's own root
    // instead of the parent.
    View root = inflater.inflate(R.layout.zm_meeting_chat_tips, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZmMeetingChatTipsBinding bind(View rootView) {
    // On the first missing child, id holds its resource id for the error message.
    int id;
    // Each break below leaves this block, skips the return and reaches the error path with id set
    // to the child that was absent.
    missingId: {
      id = R.id.btnMuteChat;
      LinearLayout btnMuteChat = ViewBindings.findChildViewById(rootView, id);
      if (btnMuteChat == null) {
        break missingId;
      }

      id = R.id.btnOpenTeamChat;
      LinearLayout btnOpenTeamChat = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenTeamChat == null) {
        break missingId;
      }

      id = R.id.imgChatMuteStatus;
      ImageView imgChatMuteStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgChatMuteStatus == null) {
        break missingId;
      }

      id = R.id.imgOpenTeamChat;
      ImageView imgOpenTeamChat = ViewBindings.findChildViewById(rootView, id);
      if (imgOpenTeamChat == null) {
        break missingId;
      }

      id = R.id.txtChatMuteStatus;
      TextView txtChatMuteStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtChatMuteStatus == null) {
        break missingId;
      }

      id = R.id.txtOpenTeamChat;
      TextView txtOpenTeamChat = ViewBindings.findChildViewById(rootView, id);
      if (txtOpenTeamChat == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, for example when
      // bind is given the root of a different layout.
      return new ZmMeetingChatTipsBinding((LinearLayout) rootView, btnMuteChat, btnOpenTeamChat,
          imgChatMuteStatus, imgOpenTeamChat, txtChatMuteStatus, txtOpenTeamChat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

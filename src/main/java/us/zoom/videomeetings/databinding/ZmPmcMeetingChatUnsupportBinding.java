/*
 * Binds the views of the zm_pmc_meeting_chat_unsupport message layout. This layout is inflated
 * straight into a parent supplied by the caller, and that parent becomes the binding's root. bind
 * walks the IDs in a fixed order and throws, naming the first one that is absent, so a partly
 * built binding is never returned.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.mm.message.messageHeader.CommMsgMetaInfoView;

public final class ZmPmcMeetingChatUnsupportBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever container the caller passed to inflate, not
   * a view from this layout.
   */
  private final View rootView;

  public final AvatarView avatarView;

  /**
   * Holds the ViewStub itself. Once the stub is inflated it replaces itself in the hierarchy, so
   * this field then no longer points at a laid-out view.
   */
  public final ViewStub messageHeader;

  public final ConstraintLayout panelTextMessage;

  public final ProgressBar progressBar1;

  public final CommMsgMetaInfoView subMsgMetaView;

  public final TextView unsupportMessageContent;

  public final TextView unsupportViewInTeamchat;

  public final View verticalBar;

  public final ImageView zmMmStarred;

  private ZmPmcMeetingChatUnsupportBinding(View rootView, AvatarView avatarView,
      ViewStub messageHeader, ConstraintLayout panelTextMessage, ProgressBar progressBar1,
      CommMsgMetaInfoView subMsgMetaView, TextView unsupportMessageContent,
      TextView unsupportViewInTeamchat, View verticalBar, ImageView zmMmStarred) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.messageHeader = messageHeader;
    this.panelTextMessage = panelTextMessage;
    this.progressBar1 = progressBar1;
    this.subMsgMetaView = subMsgMetaView;
    this.unsupportMessageContent = unsupportMessageContent;
    this.unsupportViewInTeamchat = unsupportViewInTeamchat;
    this.verticalBar = verticalBar;
    this.zmMmStarred = zmMmStarred;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is inflated with attach enabled, so its views are added directly into parent, and
   * the binding is then built over parent. Without a parent there is no container to bind, so null
   * is rejected up front.
   */
  public static ZmPmcMeetingChatUnsupportBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.zm_pmc_meeting_chat_unsupport, parent);
    // Binding the parent means each lookup searches every view under the parent, not only the
    // views this layout added.
    return bind(parent);
  }

  public static ZmPmcMeetingChatUnsupportBinding bind(View rootView) {
    int id;
    // Each lookup sets id first, so the message after the block names the view that failed. Views
    // later in the order are not checked once one is missing.
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.messageHeader;
      ViewStub messageHeader = ViewBindings.findChildViewById(rootView, id);
      if (messageHeader == null) {
        break missingId;
      }

      id = R.id.panel_textMessage;
      ConstraintLayout panelTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (panelTextMessage == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.subMsgMetaView;
      CommMsgMetaInfoView subMsgMetaView = ViewBindings.findChildViewById(rootView, id);
      if (subMsgMetaView == null) {
        break missingId;
      }

      id = R.id.unsupportMessageContent;
      TextView unsupportMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (unsupportMessageContent == null) {
        break missingId;
      }

      id = R.id.unsupportViewInTeamchat;
      TextView unsupportViewInTeamchat = ViewBindings.findChildViewById(rootView, id);
      if (unsupportViewInTeamchat == null) {
        break missingId;
      }

      id = R.id.verticalBar;
      View verticalBar = ViewBindings.findChildViewById(rootView, id);
      if (verticalBar == null) {
        break missingId;
      }

      id = R.id.zm_mm_starred;
      ImageView zmMmStarred = ViewBindings.findChildViewById(rootView, id);
      if (zmMmStarred == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View works as the root here.
      return new ZmPmcMeetingChatUnsupportBinding(rootView, avatarView, messageHeader,
          panelTextMessage, progressBar1, subMsgMetaView, unsupportMessageContent,
          unsupportViewInTeamchat, verticalBar, zmMmStarred);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

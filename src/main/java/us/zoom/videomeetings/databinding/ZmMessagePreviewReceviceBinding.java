/*
 * Binds the views of the zm_message_preview_recevice layout to typed, final fields. inflate adds
 * the layout's views directly into a caller-supplied parent and then binds that parent, so the
 * parent is the root this binding returns from getRoot. bind looks up twelve views by id, always
 * in the same order. It builds the binding only when all twelve are present; otherwise it throws a
 * NullPointerException naming the first id that could not be found. Nothing is cached or shared
 * between bindings: each bind call performs its own lookups.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.AdaptWidthLinearLayout;
import us.zoom.zmsg.view.emoji.CommonEmojiTextView;
import us.zoom.zmsg.view.mm.message.WhiteboardPreviewLayout;
import us.zoom.zmsg.view.mm.message.messageHeader.CommMsgMetaInfoView;

public final class ZmMessagePreviewReceviceBinding implements ViewBinding {
  /**
   * When built through inflate this holds the caller's parent; when built through bind it holds
   * the view that was passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final ImageView imgStatus;

  /**
   * This holds the stub object itself. After the stub is inflated it leaves the hierarchy, and the
   * inflated header must be found some other way.
   */
  @NonNull
  public final ViewStub messageHeader;

  @NonNull
  public final AdaptWidthLinearLayout panelLinkPreview;

  @NonNull
  public final ConstraintLayout panelPreviewContain;

  @NonNull
  public final LinearLayout panelTextMessage;

  @NonNull
  public final CommMsgMetaInfoView subMsgMetaView;

  @NonNull
  public final CommonEmojiTextView subtxtMessage;

  @NonNull
  public final TextView txtMessageEditTimeOld;

  @NonNull
  public final WhiteboardPreviewLayout whiteboardPreviewLayout;

  @NonNull
  public final ImageView zmMmStarred;

  private ZmMessagePreviewReceviceBinding(@NonNull View rootView,
      @NonNull AvatarView avatarView, @NonNull LinearLayout bodyLayout,
      @NonNull ImageView imgStatus, @NonNull ViewStub messageHeader,
      @NonNull AdaptWidthLinearLayout panelLinkPreview,
      @NonNull ConstraintLayout panelPreviewContain, @NonNull LinearLayout panelTextMessage,
      @NonNull CommMsgMetaInfoView subMsgMetaView, @NonNull CommonEmojiTextView subtxtMessage,
      @NonNull TextView txtMessageEditTimeOld,
      @NonNull WhiteboardPreviewLayout whiteboardPreviewLayout, @NonNull ImageView zmMmStarred) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.bodyLayout = bodyLayout;
    this.imgStatus = imgStatus;
    this.messageHeader = messageHeader;
    this.panelLinkPreview = panelLinkPreview;
    this.panelPreviewContain = panelPreviewContain;
    this.panelTextMessage = panelTextMessage;
    this.subMsgMetaView = subMsgMetaView;
    this.subtxtMessage = subtxtMessage;
    this.txtMessageEditTimeOld = txtMessageEditTimeOld;
    this.whiteboardPreviewLayout = whiteboardPreviewLayout;
    this.zmMmStarred = zmMmStarred;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmMessagePreviewReceviceBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The non-null annotation is not enforced for Java callers, so null is rejected here with a
    // message naming the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this inflate overload attaches the views to parent and returns
    // parent. Its result is ignored, and parent itself is handed to bind.
    inflater.inflate(R.layout.zm_message_preview_recevice, parent);
    return bind(parent);
  }

  @NonNull
  public static ZmMessagePreviewReceviceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Every failed lookup breaks to the throw below the block, while the success path returns
    // inside it, so that throw is reached only on failure.
    missingId: {
      // Order decides which id is reported. For example, if messageHeader and zmMmStarred were
      // both missing, id would hold R.id.messageHeader, and later lookups would be skipped.
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.bodyLayout;
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.imgStatus;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      // Binding the same root again after this stub has been inflated fails here, because an
      // inflated stub is no longer a child of the root.
      id = R.id.messageHeader;
      ViewStub messageHeader = ViewBindings.findChildViewById(rootView, id);
      if (messageHeader == null) {
        break missingId;
      }

      id = R.id.panelLinkPreview;
      AdaptWidthLinearLayout panelLinkPreview = ViewBindings.findChildViewById(rootView, id);
      if (panelLinkPreview == null) {
        break missingId;
      }

      id = R.id.panelPreviewContain;
      ConstraintLayout panelPreviewContain = ViewBindings.findChildViewById(rootView, id);
      if (panelPreviewContain == null) {
        break missingId;
      }

      id = R.id.panel_textMessage;
      LinearLayout panelTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (panelTextMessage == null) {
        break missingId;
      }

      id = R.id.subMsgMetaView;
      CommMsgMetaInfoView subMsgMetaView = ViewBindings.findChildViewById(rootView, id);
      if (subMsgMetaView == null) {
        break missingId;
      }

      id = R.id.subtxtMessage;
      CommonEmojiTextView subtxtMessage = ViewBindings.findChildViewById(rootView, id);
      if (subtxtMessage == null) {
        break missingId;
      }

      id = R.id.txtMessage_edit_time_old;
      TextView txtMessageEditTimeOld = ViewBindings.findChildViewById(rootView, id);
      if (txtMessageEditTimeOld == null) {
        break missingId;
      }

      id = R.id.whiteboardPreviewLayout;
      WhiteboardPreviewLayout whiteboardPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (whiteboardPreviewLayout == null) {
        break missingId;
      }

      id = R.id.zm_mm_starred;
      ImageView zmMmStarred = ViewBindings.findChildViewById(rootView, id);
      if (zmMmStarred == null) {
        break missingId;
      }

      return new ZmMessagePreviewReceviceBinding(rootView, avatarView, bodyLayout, imgStatus,
          messageHeader, panelLinkPreview, panelPreviewContain, panelTextMessage, subMsgMetaView,
          subtxtMessage, txtMessageEditTimeOld, whiteboardPreviewLayout, zmMmStarred);
    }
    // getResourceName turns the integer id into a package:type/entry name, so the message
    // identifies the absent view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

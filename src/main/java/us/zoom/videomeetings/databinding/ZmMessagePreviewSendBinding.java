/*
 * Binds the views of the zm_message_preview_send layout to typed, final fields. inflate adds the
 * layout's views straight into a caller-supplied parent and then passes that parent to bind, so
 * the parent is the root the binding holds. bind looks up twelve views by id in a fixed order. It
 * builds the binding only when every lookup succeeds; otherwise it throws a NullPointerException
 * naming the first id that was not found. Each call to bind makes fresh lookups, so two bindings
 * of one root hold the same view objects.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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

public final class ZmMessagePreviewSendBinding implements ViewBinding {
  /**
   * Holds the caller's parent when the binding came from inflate, or the view given to bind
   * otherwise.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final AdaptWidthLinearLayout panelLinkPreview;

  @NonNull
  public final ConstraintLayout panelPreviewContain;

  @NonNull
  public final LinearLayout panelTextMessage;

  /**
   * The view is bound whether or not it is currently visible; a lookup finds a view by id
   * regardless of its visibility.
   */
  @NonNull
  public final ProgressBar progressBar1;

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

  private ZmMessagePreviewSendBinding(@NonNull View rootView, @NonNull AvatarView avatarView,
      @NonNull LinearLayout bodyLayout, @NonNull ImageView imgStatus,
      @NonNull AdaptWidthLinearLayout panelLinkPreview,
      @NonNull ConstraintLayout panelPreviewContain, @NonNull LinearLayout panelTextMessage,
      @NonNull ProgressBar progressBar1, @NonNull CommMsgMetaInfoView subMsgMetaView,
      @NonNull CommonEmojiTextView subtxtMessage, @NonNull TextView txtMessageEditTimeOld,
      @NonNull WhiteboardPreviewLayout whiteboardPreviewLayout, @NonNull ImageView zmMmStarred) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.bodyLayout = bodyLayout;
    this.imgStatus = imgStatus;
    this.panelLinkPreview = panelLinkPreview;
    this.panelPreviewContain = panelPreviewContain;
    this.panelTextMessage = panelTextMessage;
    this.progressBar1 = progressBar1;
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
  public static ZmMessagePreviewSendBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Java callers can pass null despite the annotation, so this check rejects it with a message
    // that names the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, this overload attaches the new views to parent and returns
    // parent, so the return value is dropped and parent is bound.
    inflater.inflate(R.layout.zm_message_preview_send, parent);
    return bind(parent);
  }

  @NonNull
  public static ZmMessagePreviewSendBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A failed lookup breaks to the throw after the block, while the success path returns inside
    // it, so that throw runs only when a view is missing.
    missingId: {
      // Lookups follow field order. For example, if bodyLayout and progressBar1 were both missing,
      // id would hold R.id.bodyLayout, and none of the lookups after it would run.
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

      return new ZmMessagePreviewSendBinding(rootView, avatarView, bodyLayout, imgStatus,
          panelLinkPreview, panelPreviewContain, panelTextMessage, progressBar1, subMsgMetaView,
          subtxtMessage, txtMessageEditTimeOld, whiteboardPreviewLayout, zmMmStarred);
    }
    // getResourceName turns the integer id into a package:type/entry name, giving a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a message row whose top-level LinearLayout holds an AvatarView, image and text views, a
 * progress bar, a ViewStub and several message layouts, and exposes each of them as a final field.
 * Both inflate overloads build the view tree and then call bind, and callers with an existing tree
 * can call bind directly. bind looks up every required child by id, in a fixed order. It either
 * builds the binding or throws naming the first id it could not find. The binding keeps only these
 * view references and no other state.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.AdaptWidthLinearLayout;
import us.zoom.zmsg.view.emoji.CommonEmojiTextView;
import us.zoom.zmsg.view.mm.message.MessageMultiFileLayout;
import us.zoom.zmsg.view.mm.message.MessageMultiImageLayout;
import us.zoom.zmsg.view.mm.message.MessageRestrictionFileLayout;
import us.zoom.zmsg.view.mm.message.WhiteboardPreviewLayout;
import us.zoom.zmsg.view.mm.message.messageHeader.CommMsgMetaInfoView;

public final class ZmMessageMultipleSendBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to LinearLayout; panelMsgLayout holds the very same
   * object, so the two fields are always one instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final MessageMultiFileLayout multiFileLayout;

  @NonNull
  public final MessageMultiImageLayout multiLayout;

  @NonNull
  public final AdaptWidthLinearLayout panelLinkPreview;

  /**
   * Not looked up by id: bind assigns the root itself here, so this field can never be the cause
   * of a missing-view error.
   */
  @NonNull
  public final LinearLayout panelMsgLayout;

  @NonNull
  public final LinearLayout panelTextMessage;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final MessageRestrictionFileLayout restrictionFileLayout;

  /**
   * Keeps the stub found at bind time; once inflate is called on it the stub leaves the hierarchy,
   * and this field still points at the stub rather than the view that replaced it.
   */
  @NonNull
  public final ViewStub stubFileCardContainer;

  @NonNull
  public final CommMsgMetaInfoView subMsgMetaView;

  @NonNull
  public final CommonEmojiTextView subtxtMessage;

  @NonNull
  public final TextView txtMessageEditTime;

  @NonNull
  public final WhiteboardPreviewLayout whiteboardPreviewLayout;

  @NonNull
  public final TextView zmMessageRestriction;

  @NonNull
  public final ImageView zmMmStarred;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found under the root.
   */
  private ZmMessageMultipleSendBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarView avatarView, @NonNull ImageView imgStatus,
      @NonNull MessageMultiFileLayout multiFileLayout, @NonNull MessageMultiImageLayout multiLayout,
      @NonNull AdaptWidthLinearLayout panelLinkPreview, @NonNull LinearLayout panelMsgLayout,
      @NonNull LinearLayout panelTextMessage, @NonNull ProgressBar progressBar1,
      @NonNull MessageRestrictionFileLayout restrictionFileLayout,
      @NonNull ViewStub stubFileCardContainer, @NonNull CommMsgMetaInfoView subMsgMetaView,
      @NonNull CommonEmojiTextView subtxtMessage, @NonNull TextView txtMessageEditTime,
      @NonNull WhiteboardPreviewLayout whiteboardPreviewLayout,
      @NonNull TextView zmMessageRestriction, @NonNull ImageView zmMmStarred) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.imgStatus = imgStatus;
    this.multiFileLayout = multiFileLayout;
    this.multiLayout = multiLayout;
    this.panelLinkPreview = panelLinkPreview;
    this.panelMsgLayout = panelMsgLayout;
    this.panelTextMessage = panelTextMessage;
    this.progressBar1 = progressBar1;
    this.restrictionFileLayout = restrictionFileLayout;
    this.stubFileCardContainer = stubFileCardContainer;
    this.subMsgMetaView = subMsgMetaView;
    this.subtxtMessage = subtxtMessage;
    this.txtMessageEditTime = txtMessageEditTime;
    this.whiteboardPreviewLayout = whiteboardPreviewLayout;
    this.zmMessageRestriction = zmMessageRestriction;
    this.zmMmStarred = zmMmStarred;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater ignores the root's layout_* attributes and the returned root
   * is attached nowhere.
   */
  @NonNull
  public static ZmMessageMultipleSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent whenever attachToParent is true, since that path calls
   * parent.addView.
   */
  @NonNull
  public static ZmMessageMultipleSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while asking the inflater not to attach still lets it build layout params for
    // that parent type; attaching is done by hand below.
    View root = inflater.inflate(R.layout.zm_message_multiple_send, parent, false);
    // When attachToParent is true and parent is null, addView throws a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first child not found, so only that one is reported even if later ones are
   * also missing. For example, if avatarView is found but no child has the imgStatus id, id still
   * holds R.id.imgStatus when the block is left, and the message ends with that id's resource
   * name.
   */
  @NonNull
  public static ZmMessageMultipleSendBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.imgStatus;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.multiFileLayout;
      MessageMultiFileLayout multiFileLayout = ViewBindings.findChildViewById(rootView, id);
      if (multiFileLayout == null) {
        break missingId;
      }

      id = R.id.multiLayout;
      MessageMultiImageLayout multiLayout = ViewBindings.findChildViewById(rootView, id);
      if (multiLayout == null) {
        break missingId;
      }

      id = R.id.panelLinkPreview;
      AdaptWidthLinearLayout panelLinkPreview = ViewBindings.findChildViewById(rootView, id);
      if (panelLinkPreview == null) {
        break missingId;
      }

      // The root is reused instead of looked up; this cast, repeated for the constructor's first
      // argument, throws ClassCastException if rootView is not a LinearLayout.
      LinearLayout panelMsgLayout = (LinearLayout) rootView;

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

      id = R.id.restrictionFileLayout;
      MessageRestrictionFileLayout restrictionFileLayout = ViewBindings.findChildViewById(rootView, id);
      if (restrictionFileLayout == null) {
        break missingId;
      }

      id = R.id.stubFileCardContainer;
      ViewStub stubFileCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (stubFileCardContainer == null) {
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

      id = R.id.txtMessage_edit_time;
      TextView txtMessageEditTime = ViewBindings.findChildViewById(rootView, id);
      if (txtMessageEditTime == null) {
        break missingId;
      }

      id = R.id.whiteboardPreviewLayout;
      WhiteboardPreviewLayout whiteboardPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (whiteboardPreviewLayout == null) {
        break missingId;
      }

      id = R.id.zm_message_restriction;
      TextView zmMessageRestriction = ViewBindings.findChildViewById(rootView, id);
      if (zmMessageRestriction == null) {
        break missingId;
      }

      id = R.id.zm_mm_starred;
      ImageView zmMmStarred = ViewBindings.findChildViewById(rootView, id);
      if (zmMmStarred == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded, so no field of the new binding is null.
      return new ZmMessageMultipleSendBinding((LinearLayout) rootView, avatarView, imgStatus,
          multiFileLayout, multiLayout, panelLinkPreview, panelMsgLayout, panelTextMessage,
          progressBar1, restrictionFileLayout, stubFileCardContainer, subMsgMetaView, subtxtMessage,
          txtMessageEditTime, whiteboardPreviewLayout, zmMessageRestriction, zmMmStarred);
    }
    // Only reached by a break, so id holds the first missing view's id, which getResourceName
    // turns into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

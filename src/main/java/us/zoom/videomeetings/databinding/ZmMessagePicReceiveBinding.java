/*
 * Binds a message layout holding an AvatarView, a ZMGifView, progress views and two ViewStubs,
 * inflated directly into a caller-supplied parent. inflate attaches the layout's children to
 * parent and then binds parent, so the binding's root is the parent and every lookup searches
 * beneath it. bind checks twelve ids in a fixed order and throws a NullPointerException naming the
 * first one not found. The binding keeps only view references and no other state.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.ZMGifView;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.MaxWidthRelativeLayout;
import us.zoom.zmsg.view.mm.message.messageHeader.CommMsgMetaInfoView;

public final class ZmMessagePicReceiveBinding implements ViewBinding {
  /**
   * Plain View because it is the caller's parent or whatever view was passed to bind; it is never
   * cast to a layout type.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final MaxWidthRelativeLayout filePanel;

  @NonNull
  public final TextView fileUnavailableTextView;

  @NonNull
  public final RelativeLayout imgBackground;

  @NonNull
  public final ZMGifView imgPic;

  @NonNull
  public final ImageView imgStatus;

  /**
   * The stub as found at bind time. Inflating it replaces the stub in the hierarchy with its
   * layout, this field keeps pointing at the stub, and a second inflate on the same stub throws
   * IllegalStateException.
   */
  @NonNull
  public final ViewStub messageHeader;

  @NonNull
  public final LinearLayout panelProgress;

  @NonNull
  public final ProgressBar progressBarDownload;

  /**
   * Like messageHeader, a stub this binding does not track past inflation. After it is inflated, a
   * fresh bind on the same tree no longer finds this id unless the inflated view carries it.
   */
  @NonNull
  public final ViewStub stubFileDisplay;

  @NonNull
  public final CommMsgMetaInfoView subMsgMetaView;

  @NonNull
  public final ImageView zmMmStarred;

  private ZmMessagePicReceiveBinding(@NonNull View rootView, @NonNull AvatarView avatarView,
      @NonNull MaxWidthRelativeLayout filePanel, @NonNull TextView fileUnavailableTextView,
      @NonNull RelativeLayout imgBackground, @NonNull ZMGifView imgPic,
      @NonNull ImageView imgStatus, @NonNull ViewStub messageHeader,
      @NonNull LinearLayout panelProgress, @NonNull ProgressBar progressBarDownload,
      @NonNull ViewStub stubFileDisplay, @NonNull CommMsgMetaInfoView subMsgMetaView,
      @NonNull ImageView zmMmStarred) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.filePanel = filePanel;
    this.fileUnavailableTextView = fileUnavailableTextView;
    this.imgBackground = imgBackground;
    this.imgPic = imgPic;
    this.imgStatus = imgStatus;
    this.messageHeader = messageHeader;
    this.panelProgress = panelProgress;
    this.progressBarDownload = progressBarDownload;
    this.stubFileDisplay = stubFileDisplay;
    this.subMsgMetaView = subMsgMetaView;
    this.zmMmStarred = zmMmStarred;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The first missing child decides the message. For example, with avatarView and file_panel
   * present but no file_unavailable_text_view child, id holds R.id.file_unavailable_text_view at
   * the break, and the thrown message names that resource.
   */
  @NonNull
  public static ZmMessagePicReceiveBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.file_panel;
      MaxWidthRelativeLayout filePanel = ViewBindings.findChildViewById(rootView, id);
      if (filePanel == null) {
        break missingId;
      }

      id = R.id.file_unavailable_text_view;
      TextView fileUnavailableTextView = ViewBindings.findChildViewById(rootView, id);
      if (fileUnavailableTextView == null) {
        break missingId;
      }

      id = R.id.imgBackground;
      RelativeLayout imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.imgPic;
      ZMGifView imgPic = ViewBindings.findChildViewById(rootView, id);
      if (imgPic == null) {
        break missingId;
      }

      id = R.id.imgStatus;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.messageHeader;
      ViewStub messageHeader = ViewBindings.findChildViewById(rootView, id);
      if (messageHeader == null) {
        break missingId;
      }

      id = R.id.panelProgress;
      LinearLayout panelProgress = ViewBindings.findChildViewById(rootView, id);
      if (panelProgress == null) {
        break missingId;
      }

      id = R.id.progressBarDownload;
      ProgressBar progressBarDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDownload == null) {
        break missingId;
      }

      id = R.id.stub_file_display;
      ViewStub stubFileDisplay = ViewBindings.findChildViewById(rootView, id);
      if (stubFileDisplay == null) {
        break missingId;
      }

      id = R.id.subMsgMetaView;
      CommMsgMetaInfoView subMsgMetaView = ViewBindings.findChildViewById(rootView, id);
      if (subMsgMetaView == null) {
        break missingId;
      }

      id = R.id.zm_mm_starred;
      ImageView zmMmStarred = ViewBindings.findChildViewById(rootView, id);
      if (zmMmStarred == null) {
        break missingId;
      }

      // Only reached after all twelve lookups returned non-null, so no field of the binding is
      // null.
      return new ZmMessagePicReceiveBinding(rootView, avatarView, filePanel, fileUnavailableTextView,
          imgBackground, imgPic, imgStatus, messageHeader, panelProgress, progressBarDownload,
          stubFileDisplay, subMsgMetaView, zmMmStarred);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * parent serves as both the attach target and the binding's root; the null check throws before
   * anything is inflated.
   */
  @NonNull
  public static ZmMessagePicReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches because parent is non-null; the view returned is parent itself, so binding parent
    // directly gives the same root.
    inflater.inflate(R.layout.zm_message_pic_receive, parent);
    return bind(parent);
  }
}

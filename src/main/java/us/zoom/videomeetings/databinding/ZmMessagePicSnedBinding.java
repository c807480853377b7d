/*
 * Binds the views of the zm_message_pic_sned layout to typed, final fields, so callers can reach
 * them without their own id lookups. inflate adds the layout's views straight into a parent the
 * caller supplies, then passes that parent to bind, so the parent becomes the root this binding
 * holds. bind looks up fourteen views by id in a fixed order. It builds the binding only when
 * every one is found; otherwise it throws, naming the first absent id. Each field is set once in
 * the private constructor and never changes afterwards.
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

public final class ZmMessagePicSnedBinding implements ViewBinding {
  /**
   * When built through inflate this is the caller's parent, not a view created from the layout;
   * when built through bind it is whatever view was passed in.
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

  @NonNull
  public final LinearLayout panelProgress;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final ProgressBar progressBarDownload;

  /**
   * If this stub is later inflated, it removes itself from the hierarchy, but this field still
   * refers to the stub object rather than to the inflated content.
   */
  @NonNull
  public final ViewStub stubFileDisplay;

  @NonNull
  public final CommMsgMetaInfoView subMsgMetaView;

  @NonNull
  public final TextView txtRatio;

  @NonNull
  public final TextView zmMessageRestriction;

  @NonNull
  public final ImageView zmMmStarred;

  private ZmMessagePicSnedBinding(@NonNull View rootView, @NonNull AvatarView avatarView,
      @NonNull MaxWidthRelativeLayout filePanel, @NonNull TextView fileUnavailableTextView,
      @NonNull RelativeLayout imgBackground, @NonNull ZMGifView imgPic,
      @NonNull ImageView imgStatus, @NonNull LinearLayout panelProgress,
      @NonNull ProgressBar progressBar1, @NonNull ProgressBar progressBarDownload,
      @NonNull ViewStub stubFileDisplay, @NonNull CommMsgMetaInfoView subMsgMetaView,
      @NonNull TextView txtRatio, @NonNull TextView zmMessageRestriction,
      @NonNull ImageView zmMmStarred) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.filePanel = filePanel;
    this.fileUnavailableTextView = fileUnavailableTextView;
    this.imgBackground = imgBackground;
    this.imgPic = imgPic;
    this.imgStatus = imgStatus;
    this.panelProgress = panelProgress;
    this.progressBar1 = progressBar1;
    this.progressBarDownload = progressBarDownload;
    this.stubFileDisplay = stubFileDisplay;
    this.subMsgMetaView = subMsgMetaView;
    this.txtRatio = txtRatio;
    this.zmMessageRestriction = zmMessageRestriction;
    this.zmMmStarred = zmMmStarred;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmMessagePicSnedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a Java caller from passing null, so this check fails early with
    // a message naming the parameter.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is non-null, the two-argument inflate attaches the new views to parent and
    // returns parent, so its result is dropped and parent is bound instead.
    inflater.inflate(R.layout.zm_message_pic_sned, parent);
    return bind(parent);
  }

  @NonNull
  public static ZmMessagePicSnedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed lookup jumps to the single throw after this block. The success path returns from
    // inside the block, so the code after it runs only when a view is missing.
    missingId: {
      // Lookups run in field order. For example, if both imgPic and txtRatio were absent, id would
      // hold R.id.imgPic when the block is left, and the lookups after imgPic would never run.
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

      id = R.id.panelProgress;
      LinearLayout panelProgress = ViewBindings.findChildViewById(rootView, id);
      if (panelProgress == null) {
        break missingId;
      }

      id = R.id.progressBar1;
      ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar1 == null) {
        break missingId;
      }

      id = R.id.progressBarDownload;
      ProgressBar progressBarDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressBarDownload == null) {
        break missingId;
      }

      // Once the stub has been inflated it is no longer in the hierarchy, so calling bind again on
      // the same root after that point throws here.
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

      id = R.id.txtRatio;
      TextView txtRatio = ViewBindings.findChildViewById(rootView, id);
      if (txtRatio == null) {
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

      return new ZmMessagePicSnedBinding(rootView, avatarView, filePanel, fileUnavailableTextView,
          imgBackground, imgPic, imgStatus, panelProgress, progressBar1, progressBarDownload,
          stubFileDisplay, subMsgMetaView, txtRatio, zmMessageRestriction, zmMmStarred);
    }
    // getResourceName returns a name of the form package:type/entry. The message therefore shows a
    // readable id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the zm_content_file_video_viewer layout. Its FrameLayout root holds a download area with
 * progress view, error icon, progress text and cancel control, plus a main button, a preview image
 * and a ViewStub for the player. inflate creates the tree and passes it to bind, which requires
 * all eight children and builds the instance only when every lookup succeeds. getRoot returns the
 * FrameLayout type, so callers receive that rather than a LinearLayout.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.ZMGifView;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.mm.message.MessageSimpleCircularProgressView;

public final class ZmContentFileVideoViewerBinding implements ViewBinding {
  /**
   * Typed FrameLayout because bind casts the root to FrameLayout; a root of another class fails
   * that cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final Button btnMain;

  @NonNull
  public final RelativeLayout downloadLayout;

  @NonNull
  public final ImageView iconDownloadError;

  @NonNull
  public final MessageSimpleCircularProgressView progressBar;

  @NonNull
  public final TextView txtDownloadProgress;

  /**
   * Holds the stub, not the player. After ViewStub.inflate the stub is removed from its parent, so
   * this field then points at a detached view.
   */
  @NonNull
  public final ViewStub vbPlayerView;

  @NonNull
  public final ZMGifView videoPreviewImage;

  @NonNull
  public static ZmContentFileVideoViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmContentFileVideoViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false to the inflater and calling addView explicitly keeps the returned root
    // equal to the layout's own root in both cases.
    @NonNull View root = inflater.inflate(R.layout.zm_content_file_video_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private ZmContentFileVideoViewerBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnCancel, @NonNull Button btnMain,
      @NonNull RelativeLayout downloadLayout, @NonNull ImageView iconDownloadError,
      @NonNull MessageSimpleCircularProgressView progressBar,
      @NonNull TextView txtDownloadProgress, @NonNull ViewStub vbPlayerView,
      @NonNull ZMGifView videoPreviewImage) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnMain = btnMain;
    this.downloadLayout = downloadLayout;
    this.iconDownloadError = iconDownloadError;
    this.progressBar = progressBar;
    this.txtDownloadProgress = txtDownloadProgress;
    this.vbPlayerView = vbPlayerView;
    this.videoPreviewImage = videoPreviewImage;
  }

  @NonNull
  public static ZmContentFileVideoViewerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the constructor parameters. The first one that returns null
    // skips the rest and leaves id set for the error message.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnMain;
      Button btnMain = ViewBindings.findChildViewById(rootView, id);
      if (btnMain == null) {
        break missingId;
      }

      id = R.id.downloadLayout;
      RelativeLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.iconDownloadError;
      ImageView iconDownloadError = ViewBindings.findChildViewById(rootView, id);
      if (iconDownloadError == null) {
        break missingId;
      }

      id = R.id.progressBar;
      MessageSimpleCircularProgressView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.txtDownloadProgress;
      TextView txtDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtDownloadProgress == null) {
        break missingId;
      }

      // The field vbPlayerView comes from the ID vb_playerView, so an error here reports the
      // resource entry name vb_playerView.
      id = R.id.vb_playerView;
      ViewStub vbPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (vbPlayerView == null) {
        break missingId;
      }

      id = R.id.videoPreviewImage;
      ZMGifView videoPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (videoPreviewImage == null) {
        break missingId;
      }

      return new ZmContentFileVideoViewerBinding((FrameLayout) rootView, btnCancel, btnMain,
          downloadLayout, iconDownloadError, progressBar, txtDownloadProgress, vbPlayerView,
          videoPreviewImage);
    }
    // For example, if only the preview image is absent, seven lookups succeed, id ends as the
    // videoPreviewImage ID, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

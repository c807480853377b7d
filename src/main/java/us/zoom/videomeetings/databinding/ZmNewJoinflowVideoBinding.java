/*
 * Binds a layout whose root is a LinearLayout holding a reload button, a progress bar, two text
 * views and an ExoPlayer PlayerView. The inflate overloads inflate the layout and hand it to bind,
 * which resolves each child by its ID and passes them to the private constructor, so a returned
 * binding has every field set. The first child that cannot be found stops binding with an
 * exception that names its resource ID.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmNewJoinflowVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReloadVideo;

  @NonNull
  public final ProgressBar pbLoadingVidoe;

  @NonNull
  public final ZMCommonTextView tvVidoeStatus;

  @NonNull
  public final ZMCommonTextView tvWebTitle;

  @NonNull
  public final PlayerView videoView;

  private ZmNewJoinflowVideoBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnReloadVideo, @NonNull ProgressBar pbLoadingVidoe,
      @NonNull ZMCommonTextView tvVidoeStatus, @NonNull ZMCommonTextView tvWebTitle,
      @NonNull PlayerView videoView) {
    this.rootView = rootView;
    this.btnReloadVideo = btnReloadVideo;
    this.pbLoadingVidoe = pbLoadingVidoe;
    this.tvVidoeStatus = tvVidoeStatus;
    this.tvWebTitle = tvWebTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmNewJoinflowVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attachment, which leaves the root
    // without layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmNewJoinflowVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left off during inflation and done by addView below, so attachToParent true
    // needs a non-null parent; the parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.zm_new_joinflow_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmNewJoinflowVideoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so only the first missing view is reported. id keeps that view's
    // ID when break jumps past the return.
    missingId: {
      id = R.id.btnReloadVideo;
      Button btnReloadVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnReloadVideo == null) {
        break missingId;
      }

      id = R.id.pbLoadingVidoe;
      ProgressBar pbLoadingVidoe = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingVidoe == null) {
        break missingId;
      }

      id = R.id.tvVidoeStatus;
      ZMCommonTextView tvVidoeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVidoeStatus == null) {
        break missingId;
      }

      id = R.id.tvWebTitle;
      ZMCommonTextView tvWebTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWebTitle == null) {
        break missingId;
      }

      // The field videoView is found under the resource ID video_view, so renaming either one
      // means keeping the other in step.
      id = R.id.video_view;
      PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ZmNewJoinflowVideoBinding((LinearLayout) rootView, btnReloadVideo, pbLoadingVidoe,
          tvVidoeStatus, tvWebTitle, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the production-studio viewer video layout, whose FrameLayout root serves as both the
 * binding root and activeVideoContainer, with one required child, videoView. bind checks that
 * single id inline and throws directly if it is absent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.conference.ui.view.render.ZmProductionStudioViewerVideoView;

import us.zoom.videomeetings.R;

public final class ZmFragmentProductionStudioViewerVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView, so changes to it also change what getRoot returns.
   */
  @NonNull
  public final FrameLayout activeVideoContainer;

  @NonNull
  public final ZmProductionStudioViewerVideoView videoView;

  private ZmFragmentProductionStudioViewerVideoLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activeVideoContainer,
      @NonNull ZmProductionStudioViewerVideoView videoView) {
    this.rootView = rootView;
    this.activeVideoContainer = activeVideoContainer;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmFragmentProductionStudioViewerVideoLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmFragmentProductionStudioViewerVideoLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens below, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.zm_fragment_production_studio_viewer_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmFragmentProductionStudioViewerVideoLayoutBinding bind(@NonNull View rootView) {
    // The root view itself is the active video container.
    FrameLayout activeVideoContainer = (FrameLayout) rootView;

    // The FrameLayout cast above runs first, so a root of another type throws ClassCastException
    // before videoView is looked up.
    ZmProductionStudioViewerVideoView videoView = ViewBindings.findChildViewById(rootView, R.id.videoView);
    if (videoView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.videoView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is passed twice: once as rootView and once through activeVideoContainer.
    return new ZmFragmentProductionStudioViewerVideoLayoutBinding((FrameLayout) rootView,
        activeVideoContainer, videoView);
  }
}

/*
 * Wraps the zm_fragment_present_viewer_layout_for_pip layout, exposing its share view and its
 * active-user video view. inflate hands the inflated root to bind, which checks shareVideoView
 * first and videoView second, and builds the binding only if both exist.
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

import com.belrozo.videobox.confapp.meeting.scene.share.ZmUserShareView;
import com.belrozo.videobox.conference.ui.view.render.ZmActiveUserVideoView;

import us.zoom.videomeetings.R;

public final class ZmFragmentPresentViewerLayoutForPipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ZmUserShareView shareVideoView;

  @NonNull
  public final ZmActiveUserVideoView videoView;

  private ZmFragmentPresentViewerLayoutForPipBinding(@NonNull FrameLayout rootView,
      @NonNull ZmUserShareView shareVideoView, @NonNull ZmActiveUserVideoView videoView) {
    this.rootView = rootView;
    this.shareVideoView = shareVideoView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static ZmFragmentPresentViewerLayoutForPipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmFragmentPresentViewerLayoutForPipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand keeps the returned root as the layout itself
    // rather than the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.zm_fragment_present_viewer_layout_for_pip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmFragmentPresentViewerLayoutForPipBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the one that is missing.
    int id;
    missingId: {
      id = R.id.shareVideoView;
      ZmUserShareView shareVideoView = ViewBindings.findChildViewById(rootView, id);
      if (shareVideoView == null) {
        break missingId;
      }

      id = R.id.videoView;
      ZmActiveUserVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // Both children were found. The cast still throws ClassCastException if the layout root is
      // not a FrameLayout.
      return new ZmFragmentPresentViewerLayoutForPipBinding((FrameLayout) rootView, shareVideoView,
          videoView);
    }
    // Example: a layout lacking both views reports shareVideoView, because the block exits at the
    // first failed check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

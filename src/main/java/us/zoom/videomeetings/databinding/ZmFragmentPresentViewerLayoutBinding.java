/*
 * Wraps the present-viewer layout in typed references to its thumbnail panel, presenter frame and
 * active-user video view. Both inflate overloads end in bind, which looks up each required child
 * by id and either builds the binding or throws, naming the first absent view. The fields are set
 * once in the private constructor.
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

import com.belrozo.videobox.conference.ui.view.render.ZmActiveUserVideoView;
import com.belrozo.videobox.conference.ui.view.render.ZmThumbnailRenderViewPanel;

import us.zoom.videomeetings.R;

public final class ZmFragmentPresentViewerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ZmThumbnailRenderViewPanel panelThumbnail;

  @NonNull
  public final FrameLayout presentViewer;

  @NonNull
  public final ZmActiveUserVideoView videoView;

  private ZmFragmentPresentViewerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ZmThumbnailRenderViewPanel panelThumbnail, @NonNull FrameLayout presentViewer,
      @NonNull ZmActiveUserVideoView videoView) {
    this.rootView = rootView;
    this.panelThumbnail = panelThumbnail;
    this.presentViewer = presentViewer;
    this.videoView = videoView;
  }

  /**
   * Returns the FrameLayout that bind cast and stored; it does not look the view up again.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmFragmentPresentViewerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmFragmentPresentViewerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done below, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.zm_fragment_present_viewer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmFragmentPresentViewerLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the one that is missing.
    int id;
    missingId: {
      id = R.id.panelThumbnail;
      ZmThumbnailRenderViewPanel panelThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (panelThumbnail == null) {
        break missingId;
      }

      id = R.id.presentViewer;
      FrameLayout presentViewer = ViewBindings.findChildViewById(rootView, id);
      if (presentViewer == null) {
        break missingId;
      }

      id = R.id.videoView;
      ZmActiveUserVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The cast requires a FrameLayout layout root; any other root type throws
      // ClassCastException.
      return new ZmFragmentPresentViewerLayoutBinding((FrameLayout) rootView, panelThumbnail,
          presentViewer, videoView);
    }
    // Example: if panelThumbnail is found but presentViewer is absent, id still holds
    // R.id.presentViewer, so the message names it and videoView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout inflated from zm_real_time_media_stream_webview_disclamer: a ConstraintLayout
 * root, which also fills the mediaStreamWebViewMsg field, and one required FrameLayout child.
 * inflate passes the new root to bind. bind casts the root, looks up the single child by ID, and
 * builds the instance. If that child is absent, it throws a NullPointerException naming the ID.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmRealTimeMediaStreamWebviewDisclamerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root itself rather than a separate child, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout mediaStreamWebViewMsg;

  @NonNull
  public final FrameLayout mediaStreamWebViewPage;

  private ZmRealTimeMediaStreamWebviewDisclamerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mediaStreamWebViewMsg, @NonNull FrameLayout mediaStreamWebViewPage) {
    this.rootView = rootView;
    this.mediaStreamWebViewMsg = mediaStreamWebViewMsg;
    this.mediaStreamWebViewPage = mediaStreamWebViewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmRealTimeMediaStreamWebviewDisclamerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmRealTimeMediaStreamWebviewDisclamerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view so bind receives it rather than parent.
    View root = inflater.inflate(R.layout.zm_real_time_media_stream_webview_disclamer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmRealTimeMediaStreamWebviewDisclamerBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a non-ConstraintLayout root throws ClassCastException
    // even when the child exists.
    ConstraintLayout root = (ConstraintLayout) rootView;

    int id = R.id.media_stream_webViewPage;
    FrameLayout mediaStreamWebViewPage = ViewBindings.findChildViewById(rootView, id);
    // With only one required child, the missing-ID error is raised in place instead of through a
    // labelled block.
    if (mediaStreamWebViewPage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // rootView is passed twice: once as the root and once, through root, as mediaStreamWebViewMsg.
    return new ZmRealTimeMediaStreamWebviewDisclamerBinding((ConstraintLayout) rootView, root,
        mediaStreamWebViewPage);
  }
}

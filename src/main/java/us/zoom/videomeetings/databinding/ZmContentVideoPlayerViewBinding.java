/*
 * Binds the zm_content_video_player_view layout, which is inflated straight into a given parent,
 * and exposes its one required ExoPlayer PlayerView.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;

import us.zoom.videomeetings.R;

public final class ZmContentVideoPlayerViewBinding implements ViewBinding {
  private final View rootView;

  public final PlayerView playerView;

  private ZmContentVideoPlayerViewBinding(View rootView, PlayerView playerView) {
    this.rootView = rootView;
    this.playerView = playerView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Only this two-argument form exists because the layout's content is added directly into parent.
   * The binding's root is parent itself rather than a new view, so getRoot returns the container
   * passed here.
   */
  public static ZmContentVideoPlayerViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent and returns parent, so bind then
    // searches under parent for playerView.
    inflater.inflate(R.layout.zm_content_video_player_view, parent);
    return bind(parent);
  }

  public static ZmContentVideoPlayerViewBinding bind(View rootView) {
    int id = R.id.playerView;
    PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
    if (playerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ZmContentVideoPlayerViewBinding(rootView, playerView);
  }
}

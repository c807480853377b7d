/*
 * Binds the zm_new_callin_preview layout: a FrameLayout root with a SurfaceView preview, a
 * fallback panel with an avatar, a name label, and two checkable audio and video toggles. Callers
 * inflate through either inflate method or bind an existing view. Every path ends in bind, which
 * checks the six children in field order and either builds the binding or throws on the first one
 * missing.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;

public final class ZmNewCallinPreviewBinding implements ViewBinding {
  /**
   * Same instance bind received, exposed through getRoot as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckedTextView btnPreAudio;

  @NonNull
  public final CheckedTextView btnPreVideo;

  @NonNull
  public final AvatarView defaultAvatarView;

  @NonNull
  public final LinearLayout defaultPreView;

  @NonNull
  public final SurfaceView svPreview;

  @NonNull
  public final AppCompatTextView txtSvName;

  @NonNull
  public static ZmNewCallinPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return ZmNewCallinPreviewBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ZmNewCallinPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself, which bind needs. parent
    // still supplies layout params, and it is attached below only on request.
    View root = inflater.inflate(R.layout.zm_new_callin_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ZmNewCallinPreviewBinding.bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private ZmNewCallinPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull CheckedTextView btnPreAudio, @NonNull CheckedTextView btnPreVideo,
      @NonNull AvatarView defaultAvatarView, @NonNull LinearLayout defaultPreView,
      @NonNull SurfaceView svPreview, @NonNull AppCompatTextView txtSvName) {
    this.rootView = rootView;
    this.btnPreAudio = btnPreAudio;
    this.btnPreVideo = btnPreVideo;
    this.defaultAvatarView = defaultAvatarView;
    this.defaultPreView = defaultPreView;
    this.svPreview = svPreview;
    this.txtSvName = txtSvName;
  }

  @NonNull
  public static ZmNewCallinPreviewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. After a break it still names the view that failed,
    // which the exception message then uses.
    int id;
    missingId: {
      id = R.id.btnPreAudio;
      CheckedTextView btnPreAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnPreAudio == null) {
        break missingId;
      }

      id = R.id.btnPreVideo;
      CheckedTextView btnPreVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnPreVideo == null) {
        break missingId;
      }

      id = R.id.defaultAvatarView;
      AvatarView defaultAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (defaultAvatarView == null) {
        break missingId;
      }

      id = R.id.defaultPreView;
      LinearLayout defaultPreView = ViewBindings.findChildViewById(rootView, id);
      if (defaultPreView == null) {
        break missingId;
      }

      id = R.id.svPreview;
      SurfaceView svPreview = ViewBindings.findChildViewById(rootView, id);
      if (svPreview == null) {
        break missingId;
      }

      id = R.id.txtSvName;
      AppCompatTextView txtSvName = ViewBindings.findChildViewById(rootView, id);
      if (txtSvName == null) {
        break missingId;
      }

      // Runs only if none of the six lookups broke out of the block. Passing a root that is not a
      // FrameLayout fails here with ClassCastException.
      return new ZmNewCallinPreviewBinding((FrameLayout) rootView, btnPreAudio, btnPreVideo,
          defaultAvatarView, defaultPreView, svPreview, txtSvName);
    }
    // The exception carries the resource name of the first missing view, e.g. one ending in
    // id/svPreview if the surface view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds layout_pip_action_panel, a ConstraintLayout root holding four image buttons for audio,
 * close, leave meeting and video. inflate creates the tree and passes its root to bind, which
 * finds the four buttons by ID below the root and throws naming the first one missing. The
 * container field clPipActionPanel is the root itself, so it and getRoot return the same object.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class LayoutPipActionPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton btnAudio;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final AppCompatImageButton btnLeaveMeeting;

  @NonNull
  public final AppCompatImageButton btnVideo;

  @NonNull
  public final ConstraintLayout clPipActionPanel;

  private LayoutPipActionPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnAudio, @NonNull AppCompatImageButton btnClose,
      @NonNull AppCompatImageButton btnLeaveMeeting, @NonNull AppCompatImageButton btnVideo,
      @NonNull ConstraintLayout clPipActionPanel) {
    this.rootView = rootView;
    this.btnAudio = btnAudio;
    this.btnClose = btnClose;
    this.btnLeaveMeeting = btnLeaveMeeting;
    this.btnVideo = btnVideo;
    this.clPipActionPanel = clPipActionPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPipActionPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPipActionPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params without attaching; the addView just below does the attach
    // when asked.
    View root = inflater.inflate(R.layout.layout_pip_action_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPipActionPanelBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run audio, close, leave meeting, video; the first null breaks out with its ID still
    // in id, and that ID is the one reported.
    missingId: {
      id = R.id.btn_audio;
      // findChildViewById searches only below rootView, never rootView itself, so this button must
      // sit inside the root rather than be it.
      AppCompatImageButton btnAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnAudio == null) {
        break missingId;
      }

      id = R.id.btn_close;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_leave_meeting;
      AppCompatImageButton btnLeaveMeeting = ViewBindings.findChildViewById(rootView, id);
      if (btnLeaveMeeting == null) {
        break missingId;
      }

      id = R.id.btn_video;
      AppCompatImageButton btnVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnVideo == null) {
        break missingId;
      }

      // The panel container's ID belongs to the root, which the child search cannot match, so it
      // is taken by casting rootView rather than by lookup; the two ConstraintLayout arguments
      // below are one instance.
      ConstraintLayout clPipActionPanel = (ConstraintLayout) rootView;

      return new LayoutPipActionPanelBinding((ConstraintLayout) rootView, btnAudio, btnClose,
          btnLeaveMeeting, btnVideo, clPipActionPanel);
    }
    // Reached only through a break, with id naming the first button that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

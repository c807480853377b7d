/*
 * Binds the exitFullScreenButton, switchNextScreenButton and switchPreviousScreenButton image
 * views of present_mode_proctoring_panel_layout into final fields. inflate attaches the layout's
 * views to a required parent and then binds that parent, so getRoot returns the caller's
 * container, not a new view. bind checks the three ids in order and throws naming the first one
 * absent. It constructs the holder only when all three were found, so none of the public fields is
 * ever null.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class PresentModeProctoringPanelLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView exitFullScreenButton;

  @NonNull
  public final AppCompatImageView switchNextScreenButton;

  @NonNull
  public final AppCompatImageView switchPreviousScreenButton;

  private PresentModeProctoringPanelLayoutBinding(@NonNull View rootView,
      @NonNull AppCompatImageView exitFullScreenButton,
      @NonNull AppCompatImageView switchNextScreenButton,
      @NonNull AppCompatImageView switchPreviousScreenButton) {
    this.rootView = rootView;
    this.exitFullScreenButton = exitFullScreenButton;
    this.switchNextScreenButton = switchNextScreenButton;
    this.switchPreviousScreenButton = switchPreviousScreenButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PresentModeProctoringPanelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory because the inflated views are attached to it and it becomes the binding
    // root. The exception carries only the parameter name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.present_mode_proctoring_panel_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static PresentModeProctoringPanelLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Lookups run exit, then next, then previous. If several views are absent, only the first in
      // this order appears in the exception message.
      id = R.id.exitFullScreenButton;
      AppCompatImageView exitFullScreenButton = ViewBindings.findChildViewById(rootView, id);
      if (exitFullScreenButton == null) {
        break missingId;
      }

      id = R.id.switchNextScreenButton;
      AppCompatImageView switchNextScreenButton = ViewBindings.findChildViewById(rootView, id);
      if (switchNextScreenButton == null) {
        break missingId;
      }

      id = R.id.switchPreviousScreenButton;
      AppCompatImageView switchPreviousScreenButton = ViewBindings.findChildViewById(rootView, id);
      if (switchPreviousScreenButton == null) {
        break missingId;
      }

      // The root stays an uncast View, so any ViewGroup passed to inflate, or any view passed to
      // bind, is accepted as the root.
      return new PresentModeProctoringPanelLayoutBinding(rootView, exitFullScreenButton,
          switchNextScreenButton, switchPreviousScreenButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the one FrameLayout, annotationContainer, in
 * present_mode_annotation_panel_layout. inflate adds the layout's content into a required parent
 * and binds that parent, so getRoot returns the caller's own container. bind finds
 * annotationContainer beneath the root or throws with its resource name.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class PresentModeAnnotationPanelLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout annotationContainer;

  private PresentModeAnnotationPanelLayoutBinding(@NonNull View rootView,
      @NonNull FrameLayout annotationContainer) {
    this.rootView = rootView;
    this.annotationContainer = annotationContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PresentModeAnnotationPanelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked up front because the layout is attached into parent, and parent then serves as the
    // root. The exception message is just the parameter name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.present_mode_annotation_panel_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static PresentModeAnnotationPanelLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view for the error message.
    int id;
    missingId: {
      id = R.id.annotationContainer;
      FrameLayout annotationContainer = ViewBindings.findChildViewById(rootView, id);
      if (annotationContainer == null) {
        break missingId;
      }

      // The root is kept as a plain View, so bind accepts any container type without a
      // ClassCastException.
      return new PresentModeAnnotationPanelLayoutBinding(rootView, annotationContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

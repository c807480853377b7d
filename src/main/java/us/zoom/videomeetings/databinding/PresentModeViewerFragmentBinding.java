/*
 * Holds the FrameLayout root of present_mode_viewer_fragment together with its two child
 * FrameLayouts, panelContainer and renderContainer. Both inflate overloads create the layout as a
 * standalone view and pass it to bind. bind finds panelContainer, then renderContainer, throws
 * naming the first one absent, and otherwise casts the root to FrameLayout.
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

import us.zoom.videomeetings.R;

public final class PresentModeViewerFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout panelContainer;

  @NonNull
  public final FrameLayout renderContainer;

  private PresentModeViewerFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout panelContainer, @NonNull FrameLayout renderContainer) {
    this.rootView = rootView;
    this.panelContainer = panelContainer;
    this.renderContainer = renderContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresentModeViewerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached, with its layout params unresolved. The caller must add getRoot()
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresentModeViewerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the returned view is the layout root and parent only shapes
    // its layout params. When attachToParent is true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.present_mode_viewer_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresentModeViewerFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.panelContainer;
      FrameLayout panelContainer = ViewBindings.findChildViewById(rootView, id);
      if (panelContainer == null) {
        break missingId;
      }

      id = R.id.renderContainer;
      FrameLayout renderContainer = ViewBindings.findChildViewById(rootView, id);
      if (renderContainer == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout. A different top element passes both lookups and
      // then fails this cast with ClassCastException.
      return new PresentModeViewerFragmentBinding((FrameLayout) rootView, panelContainer,
          renderContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

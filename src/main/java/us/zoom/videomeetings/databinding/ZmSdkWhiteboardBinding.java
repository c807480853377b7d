/*
 * Binds the SDK whiteboard layout, whose one required child is a FrameLayout with id
 * whiteContainer inside a FrameLayout root. bind looks up that child and throws, naming
 * whiteContainer, when it is absent. inflate reaches bind after it loads the layout.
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

public final class ZmSdkWhiteboardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A separate view from rootView even though both are FrameLayouts; it is found by id, not by
   * casting the root.
   */
  @NonNull
  public final FrameLayout whiteContainer;

  private ZmSdkWhiteboardBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout whiteContainer) {
    this.rootView = rootView;
    this.whiteContainer = whiteContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmSdkWhiteboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmSdkWhiteboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_sdk_whiteboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmSdkWhiteboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.whiteContainer;
      // findChildViewById searches rootView's descendants, so the root's own id never satisfies
      // this lookup.
      FrameLayout whiteContainer = ViewBindings.findChildViewById(rootView, id);
      if (whiteContainer == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ZmSdkWhiteboardBinding((FrameLayout) rootView, whiteContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

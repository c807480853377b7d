/*
 * Binds the single ImageView remoteControlMouse of remote_control_mouse_container_view. inflate
 * attaches the layout's views to a required parent and binds that parent, so getRoot returns the
 * caller's container. bind throws with the view's resource name when the image is absent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class RemoteControlMouseContainerViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView remoteControlMouse;

  private RemoteControlMouseContainerViewBinding(@NonNull View rootView,
      @NonNull ImageView remoteControlMouse) {
    this.rootView = rootView;
    this.remoteControlMouse = remoteControlMouse;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoteControlMouseContainerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views go directly into parent, which is then both the search root and the binding root.
    inflater.inflate(R.layout.remote_control_mouse_container_view, parent);
    return bind(parent);
  }

  @NonNull
  public static RemoteControlMouseContainerViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the missing view for the error message.
    int id;
    missingId: {
      id = R.id.remoteControlMouse;
      ImageView remoteControlMouse = ViewBindings.findChildViewById(rootView, id);
      if (remoteControlMouse == null) {
        break missingId;
      }

      // No cast on the root, so any container passed to inflate works. The only requirement is
      // that the image view is found beneath it.
      return new RemoteControlMouseContainerViewBinding(rootView, remoteControlMouse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

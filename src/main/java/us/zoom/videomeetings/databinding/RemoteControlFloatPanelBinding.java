/*
 * Binds the floaterContainerView and mouseContainerView of remote_control_float_panel, both of
 * custom view types, into final fields. inflate adds the layout's views directly into a required
 * parent and binds that parent, which becomes the root. bind looks up the floater container, then
 * the mouse container, and throws naming the first id not found.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.meeting.remotecontrol.view.RemoteControlFloaterContainerView;
import us.zoom.meeting.remotecontrol.view.RemoteControlMouseContainerView;
import us.zoom.videomeetings.R;

public final class RemoteControlFloatPanelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RemoteControlFloaterContainerView floaterContainerView;

  @NonNull
  public final RemoteControlMouseContainerView mouseContainerView;

  private RemoteControlFloatPanelBinding(@NonNull View rootView,
      @NonNull RemoteControlFloaterContainerView floaterContainerView,
      @NonNull RemoteControlMouseContainerView mouseContainerView) {
    this.rootView = rootView;
    this.floaterContainerView = floaterContainerView;
    this.mouseContainerView = mouseContainerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoteControlFloatPanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching into parent here is why bind receives parent: the views have no separate root of
    // their own to return.
    inflater.inflate(R.layout.remote_control_float_panel, parent);
    return bind(parent);
  }

  @NonNull
  public static RemoteControlFloatPanelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.floaterContainerView;
      // The lookup result is assigned straight to the custom type. If a view with this id has a
      // different class, the assignment throws ClassCastException rather than reporting it
      // missing.
      RemoteControlFloaterContainerView floaterContainerView = ViewBindings.findChildViewById(rootView, id);
      if (floaterContainerView == null) {
        break missingId;
      }

      id = R.id.mouseContainerView;
      RemoteControlMouseContainerView mouseContainerView = ViewBindings.findChildViewById(rootView, id);
      if (mouseContainerView == null) {
        break missingId;
      }

      // The root stays an uncast View, so whatever container was passed to inflate is accepted as
      // the root.
      return new RemoteControlFloatPanelBinding(rootView, floaterContainerView, mouseContainerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

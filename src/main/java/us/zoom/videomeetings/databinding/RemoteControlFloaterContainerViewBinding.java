/*
 * Collects seven views of remote_control_floater_container_view into final fields: image buttons,
 * a constraint Group, a FrameLayout, the ConstraintLayout named remoteControlFloater and an
 * EditText. inflate adds the layout into a required parent and binds that parent, so the caller's
 * container becomes the root. bind checks the seven ids in the fixed order of the fields and stops
 * at the first absent one, throwing with its resource name. It builds the holder only when all
 * seven are present, so none of the public fields is ever null.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class RemoteControlFloaterContainerViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView remoteControlButton;

  /**
   * A ConstraintLayout Group is itself a View, which is why the same id lookup finds it. It
   * controls the visibility of the views it references rather than drawing content.
   */
  @NonNull
  public final Group remoteControlContentSpan;

  @NonNull
  public final FrameLayout remoteControlEditOrQaButton;

  @NonNull
  public final ConstraintLayout remoteControlFloater;

  /**
   * Kept as an ordinary EditText field. Its inclusion in this layout is all the binding relies on.
   */
  @NonNull
  public final EditText remoteControlHiddenEditText;

  @NonNull
  public final ImageView remoteControlKeyboardButton;

  @NonNull
  public final ImageView remoteControlQAButton;

  private RemoteControlFloaterContainerViewBinding(@NonNull View rootView,
      @NonNull ImageView remoteControlButton, @NonNull Group remoteControlContentSpan,
      @NonNull FrameLayout remoteControlEditOrQaButton,
      @NonNull ConstraintLayout remoteControlFloater,
      @NonNull EditText remoteControlHiddenEditText,
      @NonNull ImageView remoteControlKeyboardButton, @NonNull ImageView remoteControlQAButton) {
    this.rootView = rootView;
    this.remoteControlButton = remoteControlButton;
    this.remoteControlContentSpan = remoteControlContentSpan;
    this.remoteControlEditOrQaButton = remoteControlEditOrQaButton;
    this.remoteControlFloater = remoteControlFloater;
    this.remoteControlHiddenEditText = remoteControlHiddenEditText;
    this.remoteControlKeyboardButton = remoteControlKeyboardButton;
    this.remoteControlQAButton = remoteControlQAButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoteControlFloaterContainerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is attached into it and it then serves as the root.
    // The message is just the parameter name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.remote_control_floater_container_view, parent);
    return bind(parent);
  }

  @NonNull
  public static RemoteControlFloaterContainerViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Seven sequential lookups. For example, if both remoteControlFloater and
      // remoteControlQAButton are absent, only remoteControlFloater is reported, since it is
      // checked fourth and the QA button seventh.
      id = R.id.remoteControlButton;
      ImageView remoteControlButton = ViewBindings.findChildViewById(rootView, id);
      if (remoteControlButton == null) {
        break missingId;
      }

      id = R.id.remoteControlContentSpan;
      Group remoteControlContentSpan = ViewBindings.findChildViewById(rootView, id);
      if (remoteControlContentSpan == null) {
        break missingId;
      }

      id = R.id.remoteControlEditOrQaButton;
      FrameLayout remoteControlEditOrQaButton = ViewBindings.findChildViewById(rootView, id);
      if (remoteControlEditOrQaButton == null) {
        break missingId;
      }

      id = R.id.remoteControlFloater;
      ConstraintLayout remoteControlFloater = ViewBindings.findChildViewById(rootView, id);
      if (remoteControlFloater == null) {
        break missingId;
      }

      id = R.id.remoteControlHiddenEditText;
      EditText remoteControlHiddenEditText = ViewBindings.findChildViewById(rootView, id);
      if (remoteControlHiddenEditText == null) {
        break missingId;
      }

      id = R.id.remoteControlKeyboardButton;
      ImageView remoteControlKeyboardButton = ViewBindings.findChildViewById(rootView, id);
      if (remoteControlKeyboardButton == null) {
        break missingId;
      }

      id = R.id.remoteControlQAButton;
      ImageView remoteControlQAButton = ViewBindings.findChildViewById(rootView, id);
      if (remoteControlQAButton == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two ImageView arguments would
      // still compile but assign the wrong views to the fields.
      return new RemoteControlFloaterContainerViewBinding(rootView, remoteControlButton,
          remoteControlContentSpan, remoteControlEditOrQaButton, remoteControlFloater,
          remoteControlHiddenEditText, remoteControlKeyboardButton, remoteControlQAButton);
    }
    // getResourceName gives package:id/name, so the message names the exact layout id that could
    // not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the eight required views of the
 * R.layout.zm_welcome_to_zoom_share_link_fragment layout, whose root is a ConstraintLayout. Both
 * inflate overloads parse the layout and hand the root to bind. bind resolves each child by id, in
 * the order of the fields, before building the binding. If any lookup returns null, bind raises an
 * error that names the missing id instead of returning a partial binding.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

/** @noinspection unused*/
public final class ZmWelcomeToZoomShareLinkFragmentBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button noThanksBtn;

  @NonNull
  public final Button requestToJoinBtn;

  @NonNull
  public final FrameLayout rightButton;

  @NonNull
  public final TextView title;

  private ZmWelcomeToZoomShareLinkFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull Button btnClose, @NonNull ImageView imageView,
      @NonNull TextView message, @NonNull Button noThanksBtn, @NonNull Button requestToJoinBtn,
      @NonNull FrameLayout rightButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.imageView = imageView;
    this.message = message;
    this.noThanksBtn = noThanksBtn;
    this.requestToJoinBtn = requestToJoinBtn;
    this.rightButton = rightButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmWelcomeToZoomShareLinkFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmWelcomeToZoomShareLinkFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attach set to false, the inflater uses the parent only to create
    // the root's layout params. The explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.zm_welcome_to_zoom_share_link_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmWelcomeToZoomShareLinkFragmentBinding bind(@NonNull View rootView) {
    // `id` holds the id of the view being looked up, so a missing one can be named below.
    int id;
    // Each break leaves this labeled block early and falls through to the throw. Only the path
    // that finds all eight views reaches the return inside.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // Here ids are snake_case and fields camel-case: image_view maps to imageView, and
      // no_thanks_btn and request_to_join_btn map to noThanksBtn and requestToJoinBtn.
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.no_thanks_btn;
      Button noThanksBtn = ViewBindings.findChildViewById(rootView, id);
      if (noThanksBtn == null) {
        break missingId;
      }

      id = R.id.request_to_join_btn;
      Button requestToJoinBtn = ViewBindings.findChildViewById(rootView, id);
      if (requestToJoinBtn == null) {
        break missingId;
      }

      id = R.id.rightButton;
      FrameLayout rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed to bind is not a ConstraintLayout.
      return new ZmWelcomeToZoomShareLinkFragmentBinding((ConstraintLayout) rootView, btnBack,
          btnClose, imageView, message, noThanksBtn, requestToJoinBtn, rightButton, title);
    }
    // id still holds the value set just before the failed lookup, so the name resolved here is
    // that of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

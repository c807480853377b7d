/*
 * Binds the pie view layout, a RelativeLayout with a circle image and four directional focus
 * images, to typed fields. inflate creates the tree and bind resolves the five images in order.
 * bind returns a binding only when all are present, otherwise throwing with the first missing
 * view's resource name.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmPieViewBinding implements ViewBinding {
  /**
   * Returned by getRoot as a RelativeLayout; it is the view bind was given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCircle;

  @NonNull
  public final ImageView imgFocusDown;

  @NonNull
  public final ImageView imgFocusLeft;

  @NonNull
  public final ImageView imgFocusRight;

  @NonNull
  public final ImageView imgFocusUp;

  /**
   * Private; bind supplies all five images after checking each one.
   */
  private ZmPieViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgCircle,
      @NonNull ImageView imgFocusDown, @NonNull ImageView imgFocusLeft,
      @NonNull ImageView imgFocusRight, @NonNull ImageView imgFocusUp) {
    this.rootView = rootView;
    this.imgCircle = imgCircle;
    this.imgFocusDown = imgFocusDown;
    this.imgFocusLeft = imgFocusLeft;
    this.imgFocusRight = imgFocusRight;
    this.imgFocusUp = imgFocusUp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmPieViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Defaults to no parent and no attaching; the caller adds the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmPieViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the pie root. An explicit addView then
    // attaches it only when asked, with parent required non-null in that case.
    View root = inflater.inflate(R.layout.zm_pie_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmPieViewBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // Checks run circle, down, left, right, up. If imgFocusLeft and imgFocusUp are both missing,
    // the break happens at imgFocusLeft and only it is reported.
    missingId: {
      id = R.id.imgCircle;
      ImageView imgCircle = ViewBindings.findChildViewById(rootView, id);
      if (imgCircle == null) {
        break missingId;
      }

      id = R.id.imgFocusDown;
      ImageView imgFocusDown = ViewBindings.findChildViewById(rootView, id);
      if (imgFocusDown == null) {
        break missingId;
      }

      id = R.id.imgFocusLeft;
      ImageView imgFocusLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgFocusLeft == null) {
        break missingId;
      }

      id = R.id.imgFocusRight;
      ImageView imgFocusRight = ViewBindings.findChildViewById(rootView, id);
      if (imgFocusRight == null) {
        break missingId;
      }

      id = R.id.imgFocusUp;
      ImageView imgFocusUp = ViewBindings.findChildViewById(rootView, id);
      if (imgFocusUp == null) {
        break missingId;
      }

      // Built only when all five images were found; the cast requires a RelativeLayout root.
      return new ZmPieViewBinding((RelativeLayout) rootView, imgCircle, imgFocusDown, imgFocusLeft,
          imgFocusRight, imgFocusUp);
    }
    // id holds the unmatched ID from the last step before the break; getResourceName converts it
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the try-again button and close image in the zm_aic_plus_error_layout
 * layout, whose root is a LinearLayout. The inflate overloads create the tree and call bind, which
 * finds both required children and builds the instance only when both exist. A missing child leads
 * to a NullPointerException naming its id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmAicPlusErrorLayoutBinding implements ViewBinding {
  @NonNull
  public final AppCompatButton btnAicPlusTryAgain;

  @NonNull
  public final AppCompatImageView imgZmAicErrorClose;

  /**
   * Unlike the action-sheet layouts, the root has no second public field; it is reachable only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  private ZmAicPlusErrorLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAicPlusTryAgain, @NonNull AppCompatImageView imgZmAicErrorClose) {
    this.rootView = rootView;
    this.btnAicPlusTryAgain = btnAicPlusTryAgain;
    this.imgZmAicErrorClose = imgZmAicErrorClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmAicPlusErrorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmAicPlusErrorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the layout root; a true attachToParent then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.zm_aic_plus_error_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmAicPlusErrorLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The root is cast only in the return statement below, after both lookups. A root that is not
    // a LinearLayout therefore still reports a missing child first, and a ClassCastException
    // arises only when both children are found.
    missingId: {
      id = R.id.btn_aic_plus_try_again;
      AppCompatButton btnAicPlusTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnAicPlusTryAgain == null) {
        break missingId;
      }

      id = R.id.img_zm_aic_error_close;
      AppCompatImageView imgZmAicErrorClose = ViewBindings.findChildViewById(rootView, id);
      if (imgZmAicErrorClose == null) {
        break missingId;
      }

      return new ZmAicPlusErrorLayoutBinding((LinearLayout) rootView, btnAicPlusTryAgain,
          imgZmAicErrorClose);
    }
    // For example, when the close image is missing, id holds R.id.img_zm_aic_error_close and the
    // message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

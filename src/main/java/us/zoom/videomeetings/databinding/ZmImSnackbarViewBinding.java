/*
 * Wraps the zm_im_snackbar_view layout, whose root is itself a ZMIMSnackbarView, so the binding
 * exposes only that view. Both inflate overloads end in bind, which checks for null and casts
 * without any child lookup.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;
import us.zoom.zimmsg.view.ZMIMSnackbarView;

public final class ZmImSnackbarViewBinding implements ViewBinding {
  @NonNull
  private final ZMIMSnackbarView rootView;

  @NonNull
  public final ZMIMSnackbarView zmSnackbarView;

  @NonNull
  public static ZmImSnackbarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmImSnackbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout parameters. The view is added by
    // hand only when attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.zm_im_snackbar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ZMIMSnackbarView getRoot() {
    return rootView;
  }

  private ZmImSnackbarViewBinding(@NonNull ZMIMSnackbarView rootView,
      @NonNull ZMIMSnackbarView zmSnackbarView) {
    this.rootView = rootView;
    this.zmSnackbarView = zmSnackbarView;
  }

  @NonNull
  public static ZmImSnackbarViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // zmSnackbarView and the root are one object; a root of another class fails this cast with
    // ClassCastException.
    ZMIMSnackbarView zmSnackbarView = (ZMIMSnackbarView) rootView;

    return new ZmImSnackbarViewBinding((ZMIMSnackbarView) rootView, zmSnackbarView);
  }
}

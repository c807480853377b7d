/*
 * Gives typed access to the snackbar layout, whose root is the snackbar view itself. Either
 * inflate overload inflates and then calls bind. bind casts the root and stores it twice, as
 * getRoot's value and as zmSnackbarView.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;
import us.zoom.zmeetingmsg.view.ZMMeetSnackbarView;

public final class ZmMeetSnackbarViewBinding implements ViewBinding {
  @NonNull
  private final ZMMeetSnackbarView rootView;

  @NonNull
  public final ZMMeetSnackbarView zmSnackbarView;

  @NonNull
  public static ZmMeetSnackbarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmMeetSnackbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_meet_snackbar_view, parent, false);
    // addView is called on parent directly, so a true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ZMMeetSnackbarView getRoot() {
    return rootView;
  }

  private ZmMeetSnackbarViewBinding(@NonNull ZMMeetSnackbarView rootView,
      @NonNull ZMMeetSnackbarView zmSnackbarView) {
    this.rootView = rootView;
    this.zmSnackbarView = zmSnackbarView;
  }

  @NonNull
  public static ZmMeetSnackbarViewBinding bind(@NonNull View rootView) {
    // A null cast succeeds silently. Without this check, a binding holding null fields would be
    // returned instead of an error that names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ZMMeetSnackbarView zmSnackbarView = (ZMMeetSnackbarView) rootView;

    return new ZmMeetSnackbarViewBinding((ZMMeetSnackbarView) rootView, zmSnackbarView);
  }
}

/*
 * Wraps the LinearLayout root of remote_control_help_dialog. The layout has no referenced child
 * views, so bind only null-checks and casts the view it is given. Both inflate overloads create
 * the view detached and pass it to bind.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;

public final class RemoteControlHelpDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root is the only state. Callers reach any content through getRoot().
   */
  private RemoteControlHelpDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoteControlHelpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoteControlHelpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the returned view is the layout root. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.remote_control_help_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoteControlHelpDialogBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is the only thing that rejects a null view before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Requires a LinearLayout. Any other view type throws ClassCastException.
    return new RemoteControlHelpDialogBinding((LinearLayout) rootView);
  }
}

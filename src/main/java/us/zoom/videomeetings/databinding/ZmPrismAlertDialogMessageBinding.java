/*
 * Wraps a dialog message layout whose root is a ZMPrismDialogMessageView and which exposes no
 * child views, so the holder carries only that root.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.zoom.prism.dialog.ZMPrismDialogController.ZMPrismDialogMessageView;
import us.zoom.videomeetings.R;

public final class ZmPrismAlertDialogMessageBinding implements ViewBinding {
  @NonNull
  private final ZMPrismDialogMessageView rootView;

  /**
   * Only reachable through bind, which has already rejected a null root.
   */
  private ZmPrismAlertDialogMessageBinding(@NonNull ZMPrismDialogMessageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ZMPrismDialogMessageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmPrismAlertDialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmPrismAlertDialogMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_prism_alert_dialog_message, parent, false);
    // Attaches only when asked; a true attachToParent with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmPrismAlertDialogMessageBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check stops a null root from becoming a holder with a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is some other view type.
    return new ZmPrismAlertDialogMessageBinding((ZMPrismDialogMessageView) rootView);
  }
}

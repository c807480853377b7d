/*
 * Wraps a select-dialog list item whose whole layout is one ZMPrismTextView, so bind has no
 * children to find and exposes the root twice, as rootView and text1.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

public final class ZmPrismAlertSelectDialogItemBinding implements ViewBinding {
  @NonNull
  private final ZMPrismTextView rootView;

  /**
   * Identical to rootView; both are taken from the one cast root.
   */
  @NonNull
  public final ZMPrismTextView text1;

  private ZmPrismAlertSelectDialogItemBinding(@NonNull ZMPrismTextView rootView,
      @NonNull ZMPrismTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public ZMPrismTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmPrismAlertSelectDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmPrismAlertSelectDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_prism_alert_select_dialog_item, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmPrismAlertSelectDialogItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check keeps a null root from yielding a holder with null
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException here if the layout's root is not a ZMPrismTextView.
    ZMPrismTextView text1 = (ZMPrismTextView) rootView;

    return new ZmPrismAlertSelectDialogItemBinding((ZMPrismTextView) rootView, text1);
  }
}

/*
 * Wraps a single-choice select-dialog row, laid out as one ZMPrismCheckedTextView that serves as
 * both rootView and text1. Inflation defers to bind, which rejects a null root and casts it.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.zoom.prism.text.ZMPrismCheckedTextView;
import us.zoom.videomeetings.R;

public final class ZmPrismAlertSelectDialogSingleChoiceBinding implements ViewBinding {
  @NonNull
  private final ZMPrismCheckedTextView rootView;

  /**
   * Always the same object as rootView.
   */
  @NonNull
  public final ZMPrismCheckedTextView text1;

  private ZmPrismAlertSelectDialogSingleChoiceBinding(@NonNull ZMPrismCheckedTextView rootView,
      @NonNull ZMPrismCheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public ZMPrismCheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmPrismAlertSelectDialogSingleChoiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, layout params declared on the layout's root are not applied, and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmPrismAlertSelectDialogSingleChoiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_prism_alert_select_dialog_single_choice, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmPrismAlertSelectDialogSingleChoiceBinding bind(@NonNull View rootView) {
    // Without this, null would pass the casts, since casting null is allowed, and produce a holder
    // with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is a different view type.
    ZMPrismCheckedTextView text1 = (ZMPrismCheckedTextView) rootView;

    return new ZmPrismAlertSelectDialogSingleChoiceBinding((ZMPrismCheckedTextView) rootView,
        text1);
  }
}

/*
 * Wraps a dialog's list layout, whose root is itself the ZMPrismDialogListView, so bind performs
 * no child lookups and only checks for null and casts. Both inflate overloads route through bind.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.zoom.prism.dialog.ZMPrismDialogController.ZMPrismDialogListView;
import us.zoom.videomeetings.R;

public final class ZmPrismAlertDialogListBinding implements ViewBinding {
  @NonNull
  private final ZMPrismDialogListView rootView;

  /**
   * The same object as rootView; both are set from the single cast root.
   */
  @NonNull
  public final ZMPrismDialogListView selectDialogListview;

  private ZmPrismAlertDialogListBinding(@NonNull ZMPrismDialogListView rootView,
      @NonNull ZMPrismDialogListView selectDialogListview) {
    this.rootView = rootView;
    this.selectDialogListview = selectDialogListview;
  }

  @Override
  @NonNull
  public ZMPrismDialogListView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmPrismAlertDialogListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmPrismAlertDialogListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. With attachToParent true it must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.zm_prism_alert_dialog_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmPrismAlertDialogListBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java; without this check a null root would produce a
    // holder with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is some other view type.
    ZMPrismDialogListView selectDialogListview = (ZMPrismDialogListView) rootView;

    return new ZmPrismAlertDialogListBinding((ZMPrismDialogListView) rootView, selectDialogListview
        );
  }
}

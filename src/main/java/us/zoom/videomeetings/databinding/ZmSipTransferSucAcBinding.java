/*
 * Wraps a LinearLayout layout with no child views to look up, so the binding carries only its
 * root. Inflation follows the same path as the other bindings. bind does no child lookups: it only
 * rejects a null view and casts it.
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

public final class ZmSipTransferSucAcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ZmSipTransferSucAcBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmSipTransferSucAcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmSipTransferSucAcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_sip_transfer_suc_ac, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmSipTransferSucAcBinding bind(@NonNull View rootView) {
    // Checked explicitly because no child lookup runs here to touch rootView. The message names
    // the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ZmSipTransferSucAcBinding((LinearLayout) rootView);
  }
}

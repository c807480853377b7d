/*
 * Wraps a layout whose root view is itself a ZMTextView, so the binding holds no child references
 * and getRoot returns that text view. Callers either inflate the layout or pass an existing view
 * to bind, which checks it and casts it.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.zoom.uicommon.widget.view.ZMTextView;
import us.zoom.videomeetings.R;

public final class ZmPbxInCallObfuscateTooltipBinding implements ViewBinding {
  private final ZMTextView rootView;

  private ZmPbxInCallObfuscateTooltipBinding(@NonNull ZMTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ZMTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmPbxInCallObfuscateTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmPbxInCallObfuscateTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new root instead of the parent, while passing
    // parent still lets it supply layout params. If attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.zm_pbx_in_call_obfuscate_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmPbxInCallObfuscateTooltipBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    return new ZmPbxInCallObfuscateTooltipBinding((ZMTextView) rootView);
  }
}

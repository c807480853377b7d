/*
 * Wraps the root of the zm_menu_divider layout, which exposes no child views, so the binding holds
 * nothing but that root. inflate builds the view and optionally adds it to parent, then bind wraps
 * it.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.zoom.videomeetings.R;

public final class ZmMenuDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ZmMenuDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmMenuDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmMenuDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_menu_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmMenuDividerBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would touch rootView, so this explicit check is what
    // makes a null root fail here, with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ZmMenuDividerBinding(rootView);
  }
}

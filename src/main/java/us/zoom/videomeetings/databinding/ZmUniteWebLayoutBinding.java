/*
 * Binds a layout whose root is a ZmUniteWebLayout and which exposes no child views, only the typed
 * root through getRoot. Both inflate overloads go through bind, which rejects null and casts the
 * root.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import us.zoom.unite.widget.ZmUniteWebLayout;
import us.zoom.videomeetings.R;

public final class ZmUniteWebLayoutBinding implements ViewBinding {
  @NonNull
  private final ZmUniteWebLayout rootView;

  @NonNull
  public static ZmUniteWebLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmUniteWebLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_unite_web_layout, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ZmUniteWebLayout getRoot() {
    return rootView;
  }

  private ZmUniteWebLayoutBinding(@NonNull ZmUniteWebLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ZmUniteWebLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ZmUniteWebLayout throws ClassCastException, and no child lookups are
    // needed.
    return new ZmUniteWebLayoutBinding((ZmUniteWebLayout) rootView);
  }
}

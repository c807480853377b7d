/*
 * Binds the kpca_webview_toolbar layout, whose whole content is an androidx Toolbar, to a holder.
 * Inflate passes the view to bind, and bind exposes the one root view both through getRoot and as
 * the public webviewToolbar field.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaWebviewToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar webviewToolbar;

  private KpcaWebviewToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar webviewToolbar) {
    this.rootView = rootView;
    this.webviewToolbar = webviewToolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaWebviewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaWebviewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the view is added by addView after it
    // is inflated detached.
    View root = inflater.inflate(R.layout.kpca_webview_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaWebviewToolbarBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an androidx Toolbar throws ClassCastException here.
    Toolbar webviewToolbar = (Toolbar) rootView;

    return new KpcaWebviewToolbarBinding((Toolbar) rootView, webviewToolbar);
  }
}

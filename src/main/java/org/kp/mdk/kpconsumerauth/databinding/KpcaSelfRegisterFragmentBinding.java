/*
 * Holds typed references to the views of the kpca_self_register_fragment layout: a RelativeLayout
 * root, a WebView, a ProgressBar and a nested toolbar binding. inflate creates the layout and
 * passes its root to bind. bind looks up each required child by id in order and returns a binding
 * only when all are present; otherwise it throws naming the first missing id. The toolbar is
 * exposed as a KpcaWebviewToolbarBinding built from the view found under its id, not as a plain
 * view.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaSelfRegisterFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a binding rather than a view, so callers reach the toolbar's inner views through this
   * object's fields.
   */
  @NonNull
  public final KpcaWebviewToolbarBinding kpcaSelfRegisterFragmentToolbar;

  @NonNull
  public final ProgressBar selfRegisterProgressLoading;

  @NonNull
  public final WebView selfRegisterWebView;

  private KpcaSelfRegisterFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull KpcaWebviewToolbarBinding kpcaSelfRegisterFragmentToolbar,
      @NonNull ProgressBar selfRegisterProgressLoading, @NonNull WebView selfRegisterWebView) {
    this.rootView = rootView;
    this.kpcaSelfRegisterFragmentToolbar = kpcaSelfRegisterFragmentToolbar;
    this.selfRegisterProgressLoading = selfRegisterProgressLoading;
    this.selfRegisterWebView = selfRegisterWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaSelfRegisterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaSelfRegisterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout params, while the
    // inflated root, not parent, is returned. With attachToParent true, a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.kpca_self_register_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaSelfRegisterFragmentBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.kpca_self_register_fragment_toolbar;
      View kpcaSelfRegisterFragmentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (kpcaSelfRegisterFragmentToolbar == null) {
        break missingId;
      }
      // The nested binding is made as soon as the toolbar view is found, before the progress bar
      // and web view are checked. Any failure inside KpcaWebviewToolbarBinding.bind therefore
      // surfaces first.
      KpcaWebviewToolbarBinding binding_kpcaSelfRegisterFragmentToolbar = KpcaWebviewToolbarBinding.bind(kpcaSelfRegisterFragmentToolbar);

      id = R.id.self_register_progress_loading;
      ProgressBar selfRegisterProgressLoading = ViewBindings.findChildViewById(rootView, id);
      if (selfRegisterProgressLoading == null) {
        break missingId;
      }

      id = R.id.self_register_web_view;
      WebView selfRegisterWebView = ViewBindings.findChildViewById(rootView, id);
      if (selfRegisterWebView == null) {
        break missingId;
      }

      return new KpcaSelfRegisterFragmentBinding((RelativeLayout) rootView,
          binding_kpcaSelfRegisterFragmentToolbar, selfRegisterProgressLoading, selfRegisterWebView);
    }
    // id still holds the id of the lookup that failed, because every break comes right after id is
    // set for that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the forgot-password screen layout to typed fields. Its RelativeLayout root holds a
 * progress bar, a WebView and an included toolbar. inflate creates the tree from
 * R.layout.kpca_forgot_password_fragment and passes the root to bind. bind finds each view by id
 * in a fixed order and wraps the toolbar view in its own KpcaWebviewToolbarBinding. A missing view
 * stops binding with a NullPointerException naming its id.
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

public final class KpcaForgotPasswordFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar kpProgressLoading;

  @NonNull
  public final WebView kpWebView;

  /**
   * Stored as a nested binding rather than a raw view, so the toolbar's children are reached
   * through the fields of KpcaWebviewToolbarBinding.
   */
  @NonNull
  public final KpcaWebviewToolbarBinding kpcaForgotpasswordToolbar;

  private KpcaForgotPasswordFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar kpProgressLoading, @NonNull WebView kpWebView,
      @NonNull KpcaWebviewToolbarBinding kpcaForgotpasswordToolbar) {
    this.rootView = rootView;
    this.kpProgressLoading = kpProgressLoading;
    this.kpWebView = kpWebView;
    this.kpcaForgotpasswordToolbar = kpcaForgotpasswordToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaForgotPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaForgotPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's LayoutParams here; attaching is decided by the flag on the
    // next lines.
    View root = inflater.inflate(R.layout.kpca_forgot_password_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaForgotPasswordFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.kp_progress_loading;
      ProgressBar kpProgressLoading = ViewBindings.findChildViewById(rootView, id);
      if (kpProgressLoading == null) {
        break missingId;
      }

      id = R.id.kp_web_view;
      WebView kpWebView = ViewBindings.findChildViewById(rootView, id);
      if (kpWebView == null) {
        break missingId;
      }

      id = R.id.kpca_forgotpassword_toolbar;
      // Looked up as a plain View and then passed to KpcaWebviewToolbarBinding.bind, which
      // produces the nested binding stored in kpcaForgotpasswordToolbar.
      View kpcaForgotpasswordToolbar = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotpasswordToolbar == null) {
        break missingId;
      }
      KpcaWebviewToolbarBinding binding_kpcaForgotpasswordToolbar = KpcaWebviewToolbarBinding.bind(kpcaForgotpasswordToolbar);

      // The RelativeLayout cast assumes the layout's root type; a different root would throw
      // ClassCastException here.
      return new KpcaForgotPasswordFragmentBinding((RelativeLayout) rootView, kpProgressLoading,
          kpWebView, binding_kpcaForgotpasswordToolbar);
    }
    // Reached only by a break, so id names whichever of the three lookups came back null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the kpca_privacy_policy_webview_standalone layout, a ConstraintLayout root holding a
 * MaterialToolbar, a WebView and a ProgressBar. Both inflate overloads lead into bind, which finds
 * the three children by ID and exposes the root a second time as privacyPolicyContainer. If a
 * child is missing, bind throws naming the first one not found.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaPrivacyPolicyWebviewStandaloneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar kpcaToolbar;

  @NonNull
  public final WebView privacyContentWebView;

  /**
   * An alias of rootView rather than a distinct child view.
   */
  @NonNull
  public final ConstraintLayout privacyPolicyContainer;

  @NonNull
  public final ProgressBar privacyProgressBar;

  private KpcaPrivacyPolicyWebviewStandaloneBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar kpcaToolbar, @NonNull WebView privacyContentWebView,
      @NonNull ConstraintLayout privacyPolicyContainer,
      @NonNull ProgressBar privacyProgressBar) {
    this.rootView = rootView;
    this.kpcaToolbar = kpcaToolbar;
    this.privacyContentWebView = privacyContentWebView;
    this.privacyPolicyContainer = privacyPolicyContainer;
    this.privacyProgressBar = privacyProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaPrivacyPolicyWebviewStandaloneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaPrivacyPolicyWebviewStandaloneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kpca_privacy_policy_webview_standalone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaPrivacyPolicyWebviewStandaloneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.kpca_toolbar;
      MaterialToolbar kpcaToolbar = ViewBindings.findChildViewById(rootView, id);
      if (kpcaToolbar == null) {
        break missingId;
      }

      id = R.id.privacy_content_web_view;
      WebView privacyContentWebView = ViewBindings.findChildViewById(rootView, id);
      if (privacyContentWebView == null) {
        break missingId;
      }

      // This cast comes before the progress-bar lookup. A root of the wrong class therefore throws
      // ClassCastException even when privacy_progress_bar is also missing.
      ConstraintLayout privacyPolicyContainer = (ConstraintLayout) rootView;

      id = R.id.privacy_progress_bar;
      ProgressBar privacyProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (privacyProgressBar == null) {
        break missingId;
      }

      return new KpcaPrivacyPolicyWebviewStandaloneBinding((ConstraintLayout) rootView, kpcaToolbar,
          privacyContentWebView, privacyPolicyContainer, privacyProgressBar);
    }
    // id is always one of the three child IDs, never the container's, since the container is not
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

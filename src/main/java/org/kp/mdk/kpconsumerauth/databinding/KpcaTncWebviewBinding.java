/*
 * Holds typed references to the views of the kpca_tnc_webview layout: a ConstraintLayout root, a
 * MaterialToolbar, a WebView and a ProgressBar. inflate creates the layout and passes its root to
 * bind. bind looks up the three children by id and returns a binding only when all are found;
 * otherwise it throws naming the first missing id. tncContainer is the root itself rather than a
 * separate child.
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

public final class KpcaTncWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar kpcaToolbar;

  @NonNull
  public final ConstraintLayout tncContainer;

  @NonNull
  public final WebView tncContentWebView;

  @NonNull
  public final ProgressBar tncProgressBar;

  private KpcaTncWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar kpcaToolbar, @NonNull ConstraintLayout tncContainer,
      @NonNull WebView tncContentWebView, @NonNull ProgressBar tncProgressBar) {
    this.rootView = rootView;
    this.kpcaToolbar = kpcaToolbar;
    this.tncContainer = tncContainer;
    this.tncContentWebView = tncContentWebView;
    this.tncProgressBar = tncProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaTncWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaTncWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the root with layout params from parent.
    // A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.kpca_tnc_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaTncWebviewBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.kpca_toolbar;
      MaterialToolbar kpcaToolbar = ViewBindings.findChildViewById(rootView, id);
      if (kpcaToolbar == null) {
        break missingId;
      }

      // Taken from the root by cast, so it is the same object as rootView and needs no null check.
      // id still names kpca_toolbar at this point, which does no harm because no break can occur
      // before id is reassigned.
      ConstraintLayout tncContainer = (ConstraintLayout) rootView;

      id = R.id.tnc_content_web_view;
      WebView tncContentWebView = ViewBindings.findChildViewById(rootView, id);
      if (tncContentWebView == null) {
        break missingId;
      }

      id = R.id.tnc_progress_bar;
      ProgressBar tncProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (tncProgressBar == null) {
        break missingId;
      }

      return new KpcaTncWebviewBinding((ConstraintLayout) rootView, kpcaToolbar, tncContainer,
          tncContentWebView, tncProgressBar);
    }
    // id holds the failed lookup's id; getResourceName turns it into package:type/entry and throws
    // Resources.NotFoundException for an unnamed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the kpca_progress_layout layout, a RelativeLayout root with one ProgressBar that it
 * exposes as kpcaProgressBar. inflate hands the new view to bind, which returns a binding only
 * when the progress bar exists below the root; otherwise it throws naming that ID.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar kpcaProgressBar;

  private KpcaProgressLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar kpcaProgressBar) {
    this.rootView = rootView;
    this.kpcaProgressBar = kpcaProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning this layout's own root.
    View root = inflater.inflate(R.layout.kpca_progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaProgressLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.kpca_progress_bar;
      ProgressBar kpcaProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (kpcaProgressBar == null) {
        break missingId;
      }

      return new KpcaProgressLayoutBinding((RelativeLayout) rootView, kpcaProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the kpca_update_user_id_activity layout, whose root view is a ConstraintLayout, to a typed
 * holder. Either inflate overload inflates the layout and passes the result to bind, which casts
 * the root and stores it twice: once as the private root returned by getRoot and once as the
 * public updateUserIdFragmentContainer field.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaUpdateUserIdActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout updateUserIdFragmentContainer;

  private KpcaUpdateUserIdActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout updateUserIdFragmentContainer) {
    this.rootView = rootView;
    this.updateUserIdFragmentContainer = updateUserIdFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaUpdateUserIdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaUpdateUserIdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and then added with addView when requested, so both cases
    // share one path; attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.kpca_update_user_id_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaUpdateUserIdActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the container, so both fields refer to the same object; a root of any
    // other type fails this cast with ClassCastException.
    ConstraintLayout updateUserIdFragmentContainer = (ConstraintLayout) rootView;

    return new KpcaUpdateUserIdActivityBinding((ConstraintLayout) rootView,
        updateUserIdFragmentContainer);
  }
}

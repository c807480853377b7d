/*
 * Gives typed access to the inflated activity_my_wait_join layout, whose root is a LinearLayout
 * and which exposes no child views. inflate builds the view tree and hands it to bind, which wraps
 * the root, and getRoot returns that LinearLayout.
 */
package org.kp.tpmg.ttg.mdozoomsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.kp.tpmg.preventivecare.R;

/**
 * Holds the views of activity_my_wait_join: the waiting-for-host screen.
 */
public final class ActivityMyWaitJoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityMyWaitJoinBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWaitJoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWaitJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_my_wait_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWaitJoinBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast throws ClassCastException if the view isn't a LinearLayout.
    return new ActivityMyWaitJoinBinding((LinearLayout) rootView);
  }
}

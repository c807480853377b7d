/*
 * Keeps direct references to the toolbar and fragment container of activity_my_chart_emergency so
 * screens need no repeated lookups. Both inflate overloads end in bind, which finds each required
 * child by id; the constructor is private, so bind is the only way to get an instance, and it
 * throws when a child is absent.
 */
package org.kp.tpmg.preventivecare.alpha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.kp.tpmg.preventivecare.alpha.R;

/**
 * Binding for activity_my_chart_emergency: a LinearLayout root with a toolbar and the fragment
 * container below it.
 */
public final class ActivityMyChartEmergencyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityMyChartEmergencyBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyChartEmergencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyChartEmergencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, so the root kept is the layout's own
    // view, not the parent; attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_my_chart_emergency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyChartEmergencyBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the block early keeps in id the child that was not found, so the message names it:
    // if the toolbar is found but the container is not, the container's name is given.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new ActivityMyChartEmergencyBinding((LinearLayout) rootView, toolbar, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

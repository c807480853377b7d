/*
 * Gives typed access to the single button in the kpca_fragment_cafh layout, cafhNext, under a
 * LinearLayout root. inflate creates the layout and bind finds the button by id, throwing a
 * NullPointerException that names the id when the button is absent.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

import org.kp.mdk.kpconsumerauth.R;

/**
 * Binding for kpca_fragment_cafh.
 */
public final class KpcaFragmentCafhBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cafhNext;

  /**
   * Private: bind is the only caller, and it calls only after the button has been found.
   */
  private KpcaFragmentCafhBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton cafhNext) {
    this.rootView = rootView;
    this.cafhNext = cafhNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaFragmentCafhBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaFragmentCafhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for the root's layout params only, and the adding is done below. parent must
    // be non-null when attaching.
    View root = inflater.inflate(R.layout.kpca_fragment_cafh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaFragmentCafhBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break here always reports R.id.cafh_next.
    missingId: {
      id = R.id.cafh_next;
      MaterialButton cafhNext = ViewBindings.findChildViewById(rootView, id);
      if (cafhNext == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout's top element must be a LinearLayout.
      return new KpcaFragmentCafhBinding((LinearLayout) rootView, cafhNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

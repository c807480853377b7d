/*
 * Gives typed access to the kpca_fragment_kpwa layout's root LinearLayout and its single toolbar.
 * It follows the same path as the environment-picker binding: inflate builds the view tree
 * unattached, adds it to the parent only when asked, and then bind looks up the toolbar. If the
 * toolbar is missing, bind throws and names the missing ID.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.appbar.MaterialToolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

import org.kp.mdk.kpconsumerauth.R;

/**
 * Binding for kpca_fragment_kpwa.
 */
public final class KpcaFragmentKpwaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  private KpcaFragmentKpwaBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaFragmentKpwaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaFragmentKpwaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps one root for bind; attachToParent true
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.kpca_fragment_kpwa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaFragmentKpwaBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id set to R.id.toolbar, which the error message below then names.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails at this cast even when the toolbar was found.
      return new KpcaFragmentKpwaBinding((LinearLayout) rootView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

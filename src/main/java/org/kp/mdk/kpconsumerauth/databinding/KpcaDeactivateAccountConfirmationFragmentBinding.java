/*
 * Holds direct references to the views of the deactivate-account confirmation layout: a toolbar
 * and two buttons, under a LinearLayout root. inflate builds the view tree and hands it to bind.
 * bind looks up each required view by id and throws a NullPointerException naming the first one it
 * cannot find, so a binding that gets constructed never holds a null field.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

import org.kp.mdk.kpconsumerauth.R;

/**
 * Binding for kpca_deactivate_account_confirmation_fragment.
 */
public final class KpcaDeactivateAccountConfirmationFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar kpcaDeactivateAccountConfirmationAppbar;

  @NonNull
  public final MaterialButton kpcaDeactivateAccountCancelButton;

  @NonNull
  public final MaterialButton kpcaDeactivateAccountDeactivateButton;

  /**
   * Private: instances come only from bind, after all three child views have been found.
   */
  private KpcaDeactivateAccountConfirmationFragmentBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar kpcaDeactivateAccountConfirmationAppbar, @NonNull MaterialButton kpcaDeactivateAccountCancelButton, @NonNull MaterialButton kpcaDeactivateAccountDeactivateButton) {
    this.rootView = rootView;
    this.kpcaDeactivateAccountConfirmationAppbar = kpcaDeactivateAccountConfirmationAppbar;
    this.kpcaDeactivateAccountCancelButton = kpcaDeactivateAccountCancelButton;
    this.kpcaDeactivateAccountDeactivateButton = kpcaDeactivateAccountDeactivateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaDeactivateAccountConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root's layout attributes have no
    // container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaDeactivateAccountConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with false lets the inflater build the root's layout params from it while the
    // attach step is left to the next lines. parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.kpca_deactivate_account_confirmation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaDeactivateAccountConfirmationFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so breaking out of this labeled block leaves id on the
    // view that was missing. Lookups stop at the first miss, so with several views absent the
    // toolbar is reported before either button.
    missingId: {
      id = R.id.kpca_deactivate_account_confirmation_appbar;
      MaterialToolbar kpcaDeactivateAccountConfirmationAppbar = ViewBindings.findChildViewById(rootView, id);
      if (kpcaDeactivateAccountConfirmationAppbar == null) {
        break missingId;
      }

      id = R.id.kpca_deactivate_account_cancel_button;
      MaterialButton kpcaDeactivateAccountCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (kpcaDeactivateAccountCancelButton == null) {
        break missingId;
      }

      id = R.id.kpca_deactivate_account_deactivate_button;
      MaterialButton kpcaDeactivateAccountDeactivateButton = ViewBindings.findChildViewById(rootView, id);
      if (kpcaDeactivateAccountDeactivateButton == null) {
        break missingId;
      }

      return new KpcaDeactivateAccountConfirmationFragmentBinding((LinearLayout) rootView, kpcaDeactivateAccountConfirmationAppbar, kpcaDeactivateAccountCancelButton, kpcaDeactivateAccountDeactivateButton);
    }
    // getResourceName turns the numeric id into its package-qualified resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

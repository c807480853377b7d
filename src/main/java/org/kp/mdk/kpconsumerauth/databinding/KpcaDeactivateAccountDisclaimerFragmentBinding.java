/*
 * Holds the toolbar and continue button of the deactivate-account disclaimer layout, each found
 * once by id in bind. inflate creates the view tree and delegates to bind, and a missing view
 * stops construction with a NullPointerException naming its id.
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
 * Binding for kpca_deactivate_account_disclaimer_fragment.
 */
public final class KpcaDeactivateAccountDisclaimerFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar kpcaDeactivateAccountAppbar;

  @NonNull
  public final MaterialButton kpcaDeactivateAccountContinueButton;

  /**
   * Reached only from bind, so both view fields are non-null.
   */
  private KpcaDeactivateAccountDisclaimerFragmentBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar kpcaDeactivateAccountAppbar, @NonNull MaterialButton kpcaDeactivateAccountContinueButton) {
    this.rootView = rootView;
    this.kpcaDeactivateAccountAppbar = kpcaDeactivateAccountAppbar;
    this.kpcaDeactivateAccountContinueButton = kpcaDeactivateAccountContinueButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaDeactivateAccountDisclaimerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaDeactivateAccountDisclaimerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout params, and the adding happens just below.
    // Attaching with a null parent is not possible.
    View root = inflater.inflate(R.layout.kpca_deactivate_account_disclaimer_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaDeactivateAccountDisclaimerFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported when several are missing: the appbar is
    // checked before the continue button.
    missingId: {
      id = R.id.kpca_deactivate_account_appbar;
      MaterialToolbar kpcaDeactivateAccountAppbar = ViewBindings.findChildViewById(rootView, id);
      if (kpcaDeactivateAccountAppbar == null) {
        break missingId;
      }

      id = R.id.kpca_deactivate_account_continue_button;
      MaterialButton kpcaDeactivateAccountContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (kpcaDeactivateAccountContinueButton == null) {
        break missingId;
      }

      // This return leaves the method, so the error path below runs only after a break.
      return new KpcaDeactivateAccountDisclaimerFragmentBinding((LinearLayout) rootView, kpcaDeactivateAccountAppbar, kpcaDeactivateAccountContinueButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, not the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

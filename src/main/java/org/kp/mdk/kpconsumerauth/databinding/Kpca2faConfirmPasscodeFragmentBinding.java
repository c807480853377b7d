/*
 * Holds typed references to the views of the kpca_2fa_confirm_passcode_fragment layout, so callers
 * reach the toolbar, passcode field, send and resend buttons and text views without repeated
 * lookups. inflate creates the layout and passes its root to bind, which finds each required child
 * by id and hands them all to the private constructor, so a binding exists only when every view
 * was found. If any view is missing, bind throws a NullPointerException naming that resource, and
 * a root that is not a LinearLayout fails the cast.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.kp.mdk.kpconsumerauth.R;

public final class Kpca2faConfirmPasscodeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar kpca2faAppbarConfirmation;

  @NonNull
  public final TextView kpca2faConfirmation;

  /**
   * Refers to the same object as rootView, because bind fills it from the root rather than from a
   * child lookup.
   */
  @NonNull
  public final LinearLayout kpca2faConfirmationContainer;

  @NonNull
  public final LinearLayout kpca2faHandlePasscodeContainer;

  @NonNull
  public final AppBarLayout kpca2faPasscodeAppbarLayout;

  @NonNull
  public final TextInputLayout kpca2faPasscodeTextContainer;

  @NonNull
  public final TextInputEditText kpca2faPasscodeTextEdittext;

  @NonNull
  public final MaterialButton kpca2faResendButton;

  @NonNull
  public final MaterialButton kpca2faSendPasscodeButton;

  @NonNull
  public final LinearLayout kpca2faSendPasscodeContainer;

  @NonNull
  public final TextView kpca2faUserChosenContactValueTextview;

  @NonNull
  public final TextView kpca2faUserInstructionsTextview;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private Kpca2faConfirmPasscodeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar kpca2faAppbarConfirmation, @NonNull TextView kpca2faConfirmation,
      @NonNull LinearLayout kpca2faConfirmationContainer,
      @NonNull LinearLayout kpca2faHandlePasscodeContainer,
      @NonNull AppBarLayout kpca2faPasscodeAppbarLayout,
      @NonNull TextInputLayout kpca2faPasscodeTextContainer,
      @NonNull TextInputEditText kpca2faPasscodeTextEdittext,
      @NonNull MaterialButton kpca2faResendButton, @NonNull MaterialButton kpca2faSendPasscodeButton,
      @NonNull LinearLayout kpca2faSendPasscodeContainer,
      @NonNull TextView kpca2faUserChosenContactValueTextview,
      @NonNull TextView kpca2faUserInstructionsTextview) {
    this.rootView = rootView;
    this.kpca2faAppbarConfirmation = kpca2faAppbarConfirmation;
    this.kpca2faConfirmation = kpca2faConfirmation;
    this.kpca2faConfirmationContainer = kpca2faConfirmationContainer;
    this.kpca2faHandlePasscodeContainer = kpca2faHandlePasscodeContainer;
    this.kpca2faPasscodeAppbarLayout = kpca2faPasscodeAppbarLayout;
    this.kpca2faPasscodeTextContainer = kpca2faPasscodeTextContainer;
    this.kpca2faPasscodeTextEdittext = kpca2faPasscodeTextEdittext;
    this.kpca2faResendButton = kpca2faResendButton;
    this.kpca2faSendPasscodeButton = kpca2faSendPasscodeButton;
    this.kpca2faSendPasscodeContainer = kpca2faSendPasscodeContainer;
    this.kpca2faUserChosenContactValueTextview = kpca2faUserChosenContactValueTextview;
    this.kpca2faUserInstructionsTextview = kpca2faUserInstructionsTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind.
    return rootView;
  }

  @NonNull
  public static Kpca2faConfirmPasscodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the new root is not attached anywhere and gets no parent from which to build
    // its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Kpca2faConfirmPasscodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be built, and attaching is done by
    // hand below; when attachToParent is true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.kpca_2fa_confirm_passcode_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view fails only after the root may already sit
    // in the parent.
    return bind(root);
  }

  @NonNull
  public static Kpca2faConfirmPasscodeFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Each lookup sets id before it searches, so the order of checks decides which missing view
    // gets reported: if both the toolbar and the resend button are absent, only the toolbar's id
    // reaches the exception.
    missingId: {
      id = R.id.kpca_2fa_appbar_confirmation;
      // findChildViewById searches the views under rootView and returns null when none has the id.
      MaterialToolbar kpca2faAppbarConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (kpca2faAppbarConfirmation == null) {
        break missingId;
      }

      id = R.id.kpca_2fa_confirmation;
      TextView kpca2faConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (kpca2faConfirmation == null) {
        break missingId;
      }

      // This container is not looked up: the root itself fills that role, so the same LinearLayout
      // is stored both as rootView and as kpca2faConfirmationContainer.
      LinearLayout kpca2faConfirmationContainer = (LinearLayout) rootView;

      id = R.id.kpca_2fa_handle_passcode_container;
      LinearLayout kpca2faHandlePasscodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (kpca2faHandlePasscodeContainer == null) {
        break missingId;
      }

      id = R.id.kpca_2fa_passcode_appbar_layout;
      AppBarLayout kpca2faPasscodeAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (kpca2faPasscodeAppbarLayout == null) {
        break missingId;
      }

      id = R.id.kpca_2fa_passcode_text_container;
      TextInputLayout kpca2faPasscodeTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (kpca2faPasscodeTextContainer == null) {
        break missingId;
      }

      id = R.id.kpca_2fa_passcode_text_edittext;
      TextInputEditText kpca2faPasscodeTextEdittext = ViewBindings.findChildViewById(rootView, id);
      if (kpca2faPasscodeTextEdittext == null) {
        break missingId;
      }

      id = R.id.kpca_2fa_resend_button;
      MaterialButton kpca2faResendButton = ViewBindings.findChildViewById(rootView, id);
      if (kpca2faResendButton == null) {
        break missingId;
      }

      id = R.id.kpca_2fa_send_passcode_button;
      MaterialButton kpca2faSendPasscodeButton = ViewBindings.findChildViewById(rootView, id);
      if (kpca2faSendPasscodeButton == null) {
        break missingId;
      }

      id = R.id.kpca_2fa_send_passcode_container;
      LinearLayout kpca2faSendPasscodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (kpca2faSendPasscodeContainer == null) {
        break missingId;
      }

      id = R.id.kpca_2fa_user_chosen_contact_value_textview;
      TextView kpca2faUserChosenContactValueTextview = ViewBindings.findChildViewById(rootView, id);
      if (kpca2faUserChosenContactValueTextview == null) {
        break missingId;
      }

      id = R.id.kpca_2fa_user_instructions_textview;
      TextView kpca2faUserInstructionsTextview = ViewBindings.findChildViewById(rootView, id);
      if (kpca2faUserInstructionsTextview == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast matches the one used for the container
      // above.
      return new Kpca2faConfirmPasscodeFragmentBinding((LinearLayout) rootView,
          kpca2faAppbarConfirmation, kpca2faConfirmation, kpca2faConfirmationContainer,
          kpca2faHandlePasscodeContainer, kpca2faPasscodeAppbarLayout, kpca2faPasscodeTextContainer,
          kpca2faPasscodeTextEdittext, kpca2faResendButton, kpca2faSendPasscodeButton,
          kpca2faSendPasscodeContainer, kpca2faUserChosenContactValueTextview,
          kpca2faUserInstructionsTextview);
    }
    // getResourceName turns the numeric id into its full resource name so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of the forgot-username layout: a toolbar, four text inputs (last name, Dob,
 * region, Mrn), each paired with a container and a text view named for its error, and a retrieve
 * button. inflate creates the view tree and passes it to bind. bind looks up all fourteen child
 * views by id in field order and throws a NullPointerException naming the first id it cannot find,
 * so every field of a built binding is set and never changes.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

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
 * Binding for kpca_forgot_username_fragment.
 */
public final class KpcaForgotUsernameFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar forgotUserIdAppbar;

  /**
   * Each input is followed by a LinearLayout and a TextView named for its error. All four groups
   * share this three-field shape, in the order last name, Dob, region, Mrn.
   */
  @NonNull
  public final EditText kpcaForgotUserIdLastNameEdittext;

  /**
   * The container and its text are separate fields, so a caller can hide the whole row or change
   * only its wording.
   */
  @NonNull
  public final LinearLayout kpcaForgotUserIdErrorLastNameContainer;

  @NonNull
  public final TextView kpcaForgotUserIdErrorLastNameText;

  @NonNull
  public final EditText kpcaForgotUserIdDobEdittext;

  @NonNull
  public final LinearLayout kpcaForgotUserIdErrorDobContainer;

  @NonNull
  public final TextView kpcaForgotUserIdErrorDobText;

  @NonNull
  public final EditText kpcaForgotUserIdRegionEdittext;

  @NonNull
  public final LinearLayout kpcaForgotUserIdErrorRegionContainer;

  @NonNull
  public final TextView kpcaForgotUserIdErrorRegionText;

  @NonNull
  public final EditText kpcaForgotUserIdMrnEdittext;

  @NonNull
  public final LinearLayout kpcaForgotUserIdErrorMrnContainer;

  @NonNull
  public final TextView kpcaForgotUserIdErrorMrnText;

  /**
   * Typed as a plain Button. A MaterialButton in the layout would still bind, since it extends
   * Button.
   */
  @NonNull
  public final Button retrieveUserIdButton;

  /**
   * Private and called only from bind. All fourteen child references are set here once, because
   * the fields are final.
   */
  private KpcaForgotUsernameFragmentBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar forgotUserIdAppbar, @NonNull EditText kpcaForgotUserIdLastNameEdittext, @NonNull LinearLayout kpcaForgotUserIdErrorLastNameContainer, @NonNull TextView kpcaForgotUserIdErrorLastNameText, @NonNull EditText kpcaForgotUserIdDobEdittext, @NonNull LinearLayout kpcaForgotUserIdErrorDobContainer, @NonNull TextView kpcaForgotUserIdErrorDobText, @NonNull EditText kpcaForgotUserIdRegionEdittext, @NonNull LinearLayout kpcaForgotUserIdErrorRegionContainer, @NonNull TextView kpcaForgotUserIdErrorRegionText, @NonNull EditText kpcaForgotUserIdMrnEdittext, @NonNull LinearLayout kpcaForgotUserIdErrorMrnContainer, @NonNull TextView kpcaForgotUserIdErrorMrnText, @NonNull Button retrieveUserIdButton) {
    this.rootView = rootView;
    this.forgotUserIdAppbar = forgotUserIdAppbar;
    this.kpcaForgotUserIdLastNameEdittext = kpcaForgotUserIdLastNameEdittext;
    this.kpcaForgotUserIdErrorLastNameContainer = kpcaForgotUserIdErrorLastNameContainer;
    this.kpcaForgotUserIdErrorLastNameText = kpcaForgotUserIdErrorLastNameText;
    this.kpcaForgotUserIdDobEdittext = kpcaForgotUserIdDobEdittext;
    this.kpcaForgotUserIdErrorDobContainer = kpcaForgotUserIdErrorDobContainer;
    this.kpcaForgotUserIdErrorDobText = kpcaForgotUserIdErrorDobText;
    this.kpcaForgotUserIdRegionEdittext = kpcaForgotUserIdRegionEdittext;
    this.kpcaForgotUserIdErrorRegionContainer = kpcaForgotUserIdErrorRegionContainer;
    this.kpcaForgotUserIdErrorRegionText = kpcaForgotUserIdErrorRegionText;
    this.kpcaForgotUserIdMrnEdittext = kpcaForgotUserIdMrnEdittext;
    this.kpcaForgotUserIdErrorMrnContainer = kpcaForgotUserIdErrorMrnContainer;
    this.kpcaForgotUserIdErrorMrnText = kpcaForgotUserIdErrorMrnText;
    this.retrieveUserIdButton = retrieveUserIdButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaForgotUsernameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaForgotUsernameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the adding is done on the next line. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.kpca_forgot_username_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaForgotUsernameFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Every step stores the id before its lookup, so when a null result breaks out of this labeled
    // block, id still names the view that was missing. Only the first miss is seen.
    missingId: {
      id = R.id.forgot_user_id_appbar;
      MaterialToolbar forgotUserIdAppbar = ViewBindings.findChildViewById(rootView, id);
      if (forgotUserIdAppbar == null) {
        break missingId;
      }

      // Example: if the last-name input is absent, id holds
      // R.id.kpca_forgot_user_id_last_name_edittext when the break runs. The message names that id
      // even if later views are missing too.
      id = R.id.kpca_forgot_user_id_last_name_edittext;
      EditText kpcaForgotUserIdLastNameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdLastNameEdittext == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_error_last_name_container;
      LinearLayout kpcaForgotUserIdErrorLastNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdErrorLastNameContainer == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_error_last_name_text;
      TextView kpcaForgotUserIdErrorLastNameText = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdErrorLastNameText == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_dob_edittext;
      EditText kpcaForgotUserIdDobEdittext = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdDobEdittext == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_error_dob_container;
      LinearLayout kpcaForgotUserIdErrorDobContainer = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdErrorDobContainer == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_error_dob_text;
      TextView kpcaForgotUserIdErrorDobText = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdErrorDobText == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_region_edittext;
      EditText kpcaForgotUserIdRegionEdittext = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdRegionEdittext == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_error_region_container;
      LinearLayout kpcaForgotUserIdErrorRegionContainer = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdErrorRegionContainer == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_error_region_text;
      TextView kpcaForgotUserIdErrorRegionText = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdErrorRegionText == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_mrn_edittext;
      EditText kpcaForgotUserIdMrnEdittext = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdMrnEdittext == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_error_mrn_container;
      LinearLayout kpcaForgotUserIdErrorMrnContainer = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdErrorMrnContainer == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_error_mrn_text;
      TextView kpcaForgotUserIdErrorMrnText = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdErrorMrnText == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means all fourteen views were found.
      id = R.id.retrieve_user_id_button;
      Button retrieveUserIdButton = ViewBindings.findChildViewById(rootView, id);
      if (retrieveUserIdButton == null) {
        break missingId;
      }

      // Unchecked cast of the root, so a layout whose top element is not a LinearLayout fails here
      // with ClassCastException.
      return new KpcaForgotUsernameFragmentBinding((LinearLayout) rootView, forgotUserIdAppbar, kpcaForgotUserIdLastNameEdittext, kpcaForgotUserIdErrorLastNameContainer, kpcaForgotUserIdErrorLastNameText, kpcaForgotUserIdDobEdittext, kpcaForgotUserIdErrorDobContainer, kpcaForgotUserIdErrorDobText, kpcaForgotUserIdRegionEdittext, kpcaForgotUserIdErrorRegionContainer, kpcaForgotUserIdErrorRegionText, kpcaForgotUserIdMrnEdittext, kpcaForgotUserIdErrorMrnContainer, kpcaForgotUserIdErrorMrnText, retrieveUserIdButton);
    }
    // Reached only through a break, with id left on the missing view, and turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException even though the cause is a layout without the expected id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

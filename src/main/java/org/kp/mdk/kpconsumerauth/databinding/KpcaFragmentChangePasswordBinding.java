/*
 * Holds the views of the change-password layout: a toolbar, a text named for the
 * temporary-password description, and three password inputs (old, new, retyped), plus a save
 * button. Each input is made of a TextInputLayout, its TextInputEditText, an error container and a
 * text view. inflate creates the layout and bind finds all fifteen child views by id in field
 * order. The first view missing stops construction with a NullPointerException naming its id, so
 * every field of a built binding is non-null.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

import org.kp.mdk.kpconsumerauth.R;

/**
 * Binding for kpca_fragment_change_password.
 */
public final class KpcaFragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar changePwAppbar;

  /**
   * Required like every other field: bind fails if the layout lacks this text.
   */
  @NonNull
  public final TextView kpcaTempPasswordDescriptionText;

  /**
   * Each password field is bound twice, as the TextInputLayout wrapper and the TextInputEditText
   * inside it. Layout-level state such as hints or end icons goes on the first, and the typed text
   * is read from the second. Both are looked up from the root, not from each other.
   */
  @NonNull
  public final TextInputLayout kpcaOldPwEdittextLayout;

  @NonNull
  public final TextInputEditText kpcaOldPwEdittext;

  /**
   * The error row's container and its text are separate, so the row can be hidden as a whole or
   * only reworded.
   */
  @NonNull
  public final LinearLayout kpcaChangePwErrorOldPwContainer;

  @NonNull
  public final TextView kpcaChangePwErrorOldPwTv;

  @NonNull
  public final TextInputLayout kpcaNewPwEdittextLayoutNew;

  @NonNull
  public final TextInputEditText kpcaNewPwEdittextNew;

  /**
   * Field names follow the view ids, whose word order differs between groups, e.g.
   * kpca_change_pw_new_pw_error_container here against kpca_change_pw_error_old_pw_container
   * above.
   */
  @NonNull
  public final LinearLayout kpcaChangePwNewPwErrorContainer;

  @NonNull
  public final TextView kpcaChangePwErrorNewTv;

  /**
   * The retyped-password group repeats the same four-view shape.
   */
  @NonNull
  public final TextInputLayout kpcaNewPwEdittextLayoutRetype;

  @NonNull
  public final TextInputEditText kpcaNewPwEdittextRetype;

  @NonNull
  public final LinearLayout kpcaChangePwRetypePwErrorContainer;

  @NonNull
  public final TextView kpcaChangePwErrorRetypeTv;

  @NonNull
  public final MaterialButton kpcaPwChangeSaveButton;

  /**
   * Private and called only from bind, once all fifteen child views were found.
   */
  private KpcaFragmentChangePasswordBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar changePwAppbar, @NonNull TextView kpcaTempPasswordDescriptionText, @NonNull TextInputLayout kpcaOldPwEdittextLayout, @NonNull TextInputEditText kpcaOldPwEdittext, @NonNull LinearLayout kpcaChangePwErrorOldPwContainer, @NonNull TextView kpcaChangePwErrorOldPwTv, @NonNull TextInputLayout kpcaNewPwEdittextLayoutNew, @NonNull TextInputEditText kpcaNewPwEdittextNew, @NonNull LinearLayout kpcaChangePwNewPwErrorContainer, @NonNull TextView kpcaChangePwErrorNewTv, @NonNull TextInputLayout kpcaNewPwEdittextLayoutRetype, @NonNull TextInputEditText kpcaNewPwEdittextRetype, @NonNull LinearLayout kpcaChangePwRetypePwErrorContainer, @NonNull TextView kpcaChangePwErrorRetypeTv, @NonNull MaterialButton kpcaPwChangeSaveButton) {
    this.rootView = rootView;
    this.changePwAppbar = changePwAppbar;
    this.kpcaTempPasswordDescriptionText = kpcaTempPasswordDescriptionText;
    this.kpcaOldPwEdittextLayout = kpcaOldPwEdittextLayout;
    this.kpcaOldPwEdittext = kpcaOldPwEdittext;
    this.kpcaChangePwErrorOldPwContainer = kpcaChangePwErrorOldPwContainer;
    this.kpcaChangePwErrorOldPwTv = kpcaChangePwErrorOldPwTv;
    this.kpcaNewPwEdittextLayoutNew = kpcaNewPwEdittextLayoutNew;
    this.kpcaNewPwEdittextNew = kpcaNewPwEdittextNew;
    this.kpcaChangePwNewPwErrorContainer = kpcaChangePwNewPwErrorContainer;
    this.kpcaChangePwErrorNewTv = kpcaChangePwErrorNewTv;
    this.kpcaNewPwEdittextLayoutRetype = kpcaNewPwEdittextLayoutRetype;
    this.kpcaNewPwEdittextRetype = kpcaNewPwEdittextRetype;
    this.kpcaChangePwRetypePwErrorContainer = kpcaChangePwRetypePwErrorContainer;
    this.kpcaChangePwErrorRetypeTv = kpcaChangePwErrorRetypeTv;
    this.kpcaPwChangeSaveButton = kpcaPwChangeSaveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaFragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaFragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and the attaching is done below. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.kpca_fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaFragmentChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break out of this labeled block leaves id on the
    // missing view. Lookups stop at the first miss, and later views are not checked.
    missingId: {
      id = R.id.change_pw_appbar;
      MaterialToolbar changePwAppbar = ViewBindings.findChildViewById(rootView, id);
      if (changePwAppbar == null) {
        break missingId;
      }

      id = R.id.kpca_temp_password_description_text;
      TextView kpcaTempPasswordDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (kpcaTempPasswordDescriptionText == null) {
        break missingId;
      }

      id = R.id.kpca_old_pw_edittext_layout;
      TextInputLayout kpcaOldPwEdittextLayout = ViewBindings.findChildViewById(rootView, id);
      if (kpcaOldPwEdittextLayout == null) {
        break missingId;
      }

      // Example: if the old-password wrapper is present but its inner edit text is not, the break
      // comes here and the message names kpca_old_pw_edittext.
      id = R.id.kpca_old_pw_edittext;
      TextInputEditText kpcaOldPwEdittext = ViewBindings.findChildViewById(rootView, id);
      if (kpcaOldPwEdittext == null) {
        break missingId;
      }

      id = R.id.kpca_change_pw_error_old_pw_container;
      LinearLayout kpcaChangePwErrorOldPwContainer = ViewBindings.findChildViewById(rootView, id);
      if (kpcaChangePwErrorOldPwContainer == null) {
        break missingId;
      }

      id = R.id.kpca_change_pw_error_old_pw_tv;
      TextView kpcaChangePwErrorOldPwTv = ViewBindings.findChildViewById(rootView, id);
      if (kpcaChangePwErrorOldPwTv == null) {
        break missingId;
      }

      id = R.id.kpca_new_pw_edittext_layout_new;
      TextInputLayout kpcaNewPwEdittextLayoutNew = ViewBindings.findChildViewById(rootView, id);
      if (kpcaNewPwEdittextLayoutNew == null) {
        break missingId;
      }

      id = R.id.kpca_new_pw_edittext_new;
      TextInputEditText kpcaNewPwEdittextNew = ViewBindings.findChildViewById(rootView, id);
      if (kpcaNewPwEdittextNew == null) {
        break missingId;
      }

      id = R.id.kpca_change_pw_new_pw_error_container;
      LinearLayout kpcaChangePwNewPwErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (kpcaChangePwNewPwErrorContainer == null) {
        break missingId;
      }

      id = R.id.kpca_change_pw_error_new_tv;
      TextView kpcaChangePwErrorNewTv = ViewBindings.findChildViewById(rootView, id);
      if (kpcaChangePwErrorNewTv == null) {
        break missingId;
      }

      id = R.id.kpca_new_pw_edittext_layout_retype;
      TextInputLayout kpcaNewPwEdittextLayoutRetype = ViewBindings.findChildViewById(rootView, id);
      if (kpcaNewPwEdittextLayoutRetype == null) {
        break missingId;
      }

      id = R.id.kpca_new_pw_edittext_retype;
      TextInputEditText kpcaNewPwEdittextRetype = ViewBindings.findChildViewById(rootView, id);
      if (kpcaNewPwEdittextRetype == null) {
        break missingId;
      }

      id = R.id.kpca_change_pw_retype_pw_error_container;
      LinearLayout kpcaChangePwRetypePwErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (kpcaChangePwRetypePwErrorContainer == null) {
        break missingId;
      }

      id = R.id.kpca_change_pw_error_retype_tv;
      TextView kpcaChangePwErrorRetypeTv = ViewBindings.findChildViewById(rootView, id);
      if (kpcaChangePwErrorRetypeTv == null) {
        break missingId;
      }

      // This is the last lookup; passing it means the layout has every required view.
      id = R.id.kpca_pw_change_save_button;
      MaterialButton kpcaPwChangeSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (kpcaPwChangeSaveButton == null) {
        break missingId;
      }

      // Unchecked cast of the root, which fails with ClassCastException if the layout's top
      // element is not a LinearLayout.
      return new KpcaFragmentChangePasswordBinding((LinearLayout) rootView, changePwAppbar, kpcaTempPasswordDescriptionText, kpcaOldPwEdittextLayout, kpcaOldPwEdittext, kpcaChangePwErrorOldPwContainer, kpcaChangePwErrorOldPwTv, kpcaNewPwEdittextLayoutNew, kpcaNewPwEdittextNew, kpcaChangePwNewPwErrorContainer, kpcaChangePwErrorNewTv, kpcaNewPwEdittextLayoutRetype, kpcaNewPwEdittextRetype, kpcaChangePwRetypePwErrorContainer, kpcaChangePwErrorRetypeTv, kpcaPwChangeSaveButton);
    }
    // Reached only through a break, and the missing id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

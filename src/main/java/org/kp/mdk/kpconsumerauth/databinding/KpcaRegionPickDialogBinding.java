/*
 * Holds typed references to the views of the kpca_region_pick_dialog layout: a ScrollView root,
 * one RadioGroup and eight RadioButtons. Callers get an instance from inflate, which inflates the
 * layout and passes its root to bind, or by calling bind on a root inflated elsewhere. bind looks
 * up each required child by id in a fixed order. It either returns a binding with every field
 * non-null or throws naming the first id it could not find. The fields are final and the
 * constructor is private, so bind is the only way to build an instance.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaRegionPickDialogBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns; it must be a ScrollView, because bind casts
   * the view it receives.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RadioButton kpcaForgotUserIdNativeAreaRadioCol;

  @NonNull
  public final RadioButton kpcaForgotUserIdNativeAreaRadioGeorgia;

  @NonNull
  public final RadioButton kpcaForgotUserIdNativeAreaRadioHawaii;

  @NonNull
  public final RadioButton kpcaForgotUserIdNativeAreaRadioMid;

  @NonNull
  public final RadioButton kpcaForgotUserIdNativeAreaRadioNcal;

  @NonNull
  public final RadioButton kpcaForgotUserIdNativeAreaRadioNw;

  @NonNull
  public final RadioButton kpcaForgotUserIdNativeAreaRadioScal;

  @NonNull
  public final RadioButton kpcaForgotUserIdNativeAreaRadioWa;

  /**
   * Found by its own id, the same way as the buttons; bind does not check that the eight buttons
   * are children of this group.
   */
  @NonNull
  public final RadioGroup kpcaForgotUserIdNativeRadioGroupAreaOptions;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of these arguments is
   * null here.
   */
  private KpcaRegionPickDialogBinding(@NonNull ScrollView rootView,
      @NonNull RadioButton kpcaForgotUserIdNativeAreaRadioCol,
      @NonNull RadioButton kpcaForgotUserIdNativeAreaRadioGeorgia,
      @NonNull RadioButton kpcaForgotUserIdNativeAreaRadioHawaii,
      @NonNull RadioButton kpcaForgotUserIdNativeAreaRadioMid,
      @NonNull RadioButton kpcaForgotUserIdNativeAreaRadioNcal,
      @NonNull RadioButton kpcaForgotUserIdNativeAreaRadioNw,
      @NonNull RadioButton kpcaForgotUserIdNativeAreaRadioScal,
      @NonNull RadioButton kpcaForgotUserIdNativeAreaRadioWa,
      @NonNull RadioGroup kpcaForgotUserIdNativeRadioGroupAreaOptions) {
    this.rootView = rootView;
    this.kpcaForgotUserIdNativeAreaRadioCol = kpcaForgotUserIdNativeAreaRadioCol;
    this.kpcaForgotUserIdNativeAreaRadioGeorgia = kpcaForgotUserIdNativeAreaRadioGeorgia;
    this.kpcaForgotUserIdNativeAreaRadioHawaii = kpcaForgotUserIdNativeAreaRadioHawaii;
    this.kpcaForgotUserIdNativeAreaRadioMid = kpcaForgotUserIdNativeAreaRadioMid;
    this.kpcaForgotUserIdNativeAreaRadioNcal = kpcaForgotUserIdNativeAreaRadioNcal;
    this.kpcaForgotUserIdNativeAreaRadioNw = kpcaForgotUserIdNativeAreaRadioNw;
    this.kpcaForgotUserIdNativeAreaRadioScal = kpcaForgotUserIdNativeAreaRadioScal;
    this.kpcaForgotUserIdNativeAreaRadioWa = kpcaForgotUserIdNativeAreaRadioWa;
    this.kpcaForgotUserIdNativeRadioGroupAreaOptions = kpcaForgotUserIdNativeRadioGroupAreaOptions;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaRegionPickDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached; the caller must add getRoot() to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaRegionPickDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from parent, while still returning the inflated root rather than parent. Attaching is then
    // done below. When attachToParent is true, parent must not be null, because addView is called
    // on it directly.
    View root = inflater.inflate(R.layout.kpca_region_pick_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaRegionPickDialogBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view so a missing one can be named in the exception.
    int id;
    // The labeled block is the single exit for a missing view. Each failed lookup breaks to the
    // code after the block with id still holding the id that failed. Lookups are therefore checked
    // in the written order, and the first missing one is reported. For example, if both the
    // georgia and hawaii buttons are absent, the message names the georgia id.
    missingId: {
      id = R.id.kpca_forgot_user_id_native_area_radio_col;
      RadioButton kpcaForgotUserIdNativeAreaRadioCol = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdNativeAreaRadioCol == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_native_area_radio_georgia;
      RadioButton kpcaForgotUserIdNativeAreaRadioGeorgia = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdNativeAreaRadioGeorgia == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_native_area_radio_hawaii;
      RadioButton kpcaForgotUserIdNativeAreaRadioHawaii = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdNativeAreaRadioHawaii == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_native_area_radio_mid;
      RadioButton kpcaForgotUserIdNativeAreaRadioMid = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdNativeAreaRadioMid == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_native_area_radio_ncal;
      RadioButton kpcaForgotUserIdNativeAreaRadioNcal = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdNativeAreaRadioNcal == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_native_area_radio_nw;
      RadioButton kpcaForgotUserIdNativeAreaRadioNw = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdNativeAreaRadioNw == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_native_area_radio_scal;
      RadioButton kpcaForgotUserIdNativeAreaRadioScal = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdNativeAreaRadioScal == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_native_area_radio_wa;
      RadioButton kpcaForgotUserIdNativeAreaRadioWa = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdNativeAreaRadioWa == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_native_radio_group_area_options;
      RadioGroup kpcaForgotUserIdNativeRadioGroupAreaOptions = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdNativeRadioGroupAreaOptions == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view. The cast throws ClassCastException if the
      // root given to bind is not a ScrollView.
      return new KpcaRegionPickDialogBinding((ScrollView) rootView,
          kpcaForgotUserIdNativeAreaRadioCol, kpcaForgotUserIdNativeAreaRadioGeorgia,
          kpcaForgotUserIdNativeAreaRadioHawaii, kpcaForgotUserIdNativeAreaRadioMid,
          kpcaForgotUserIdNativeAreaRadioNcal, kpcaForgotUserIdNativeAreaRadioNw,
          kpcaForgotUserIdNativeAreaRadioScal, kpcaForgotUserIdNativeAreaRadioWa,
          kpcaForgotUserIdNativeRadioGroupAreaOptions);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. If
    // the id has no resource name, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

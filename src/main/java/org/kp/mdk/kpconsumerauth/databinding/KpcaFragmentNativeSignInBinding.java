/*
 * Holds typed references to the views of the kpca_fragment_native_sign_in layout, so callers can
 * reach each child without their own id lookups. Callers either use inflate, which inflates the
 * layout and passes its root to bind, or call bind on a root they already have. bind resolves
 * every required child by id and hands them all to the private constructor. The references are
 * final and set once, so one binding describes exactly one inflated view tree. A layout that lacks
 * any listed id fails in bind with a NullPointerException that names the id.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.kp.mdk.kpconsumerauth.R;

/**
 * The root is typed LinearLayout because bind casts the view it is given to that type. A root of
 * any other type makes bind throw ClassCastException, but only after every child lookup has
 * succeeded.
 */
public final class KpcaFragmentNativeSignInBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns this same LinearLayout.
   */
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout helper that positions the views it references. It is looked up first in
   * bind, so a layout without it reports this id before any other.
   */
  public final Flow flow;

  public final ImageView kpLogoImageViewNative;

  public final TextView kpcaBiometricsNotSaved;

  public final LinearLayout kpcaBiometricsNotSavedContainer;

  public final TextView kpcaConditionsFooterMessageAnd;

  public final TextView kpcaConditionsFooterMessagePp;

  public final TextView kpcaConditionsFooterMessageTnc;

  public final TextView kpcaConditionsFooterMessageTop;

  public final MaterialButton kpcaNativeSignInButton;

  public final ConstraintLayout kpcaNativeSignInContainer;

  /**
   * The password text field itself. Its TextInputLayout wrapper is bound separately as
   * kpcaNativeSignInPasswordLayout, so text is read here while hint and error display belong to
   * the wrapper.
   */
  public final TextInputEditText kpcaNativeSignInPasswordEdittext;

  public final TextInputLayout kpcaNativeSignInPasswordLayout;

  /**
   * The user id text field. Like the password field, it is paired with a separately bound
   * TextInputLayout, and the layout must contain both.
   */
  public final TextInputEditText kpcaNativeSignInUseridEdittext;

  public final TextInputLayout kpcaNativeSignInUseridLayout;

  public final TextView kpcaRegisterForAccountButton;

  public final LinearLayout kpcaRememberMeContainer;

  /**
   * Read or set the remember-me checked state through this reference. bind requires it like every
   * other child, so it is never null on a built instance.
   */
  public final SwitchMaterial kpcaRememberMeSwitch;

  public final TextView kpcaSignInHelpButton;

  public final LinearLayout kpcaSignInHelpContainer;

  public final MaterialToolbar nativeSignInAppbar;

  public final AppBarLayout nativeSignInAppbarLayout;

  public final LinearLayout tncPrivacyPolicyLaunchContainer;

  /**
   * Private, so instances come only from bind, which has already rejected any null child. Every
   * public field is therefore non-null for the life of the binding.
   */
  private KpcaFragmentNativeSignInBinding(LinearLayout rootView, Flow flow,
      ImageView kpLogoImageViewNative, TextView kpcaBiometricsNotSaved,
      LinearLayout kpcaBiometricsNotSavedContainer, TextView kpcaConditionsFooterMessageAnd,
      TextView kpcaConditionsFooterMessagePp, TextView kpcaConditionsFooterMessageTnc,
      TextView kpcaConditionsFooterMessageTop, MaterialButton kpcaNativeSignInButton,
      ConstraintLayout kpcaNativeSignInContainer,
      TextInputEditText kpcaNativeSignInPasswordEdittext,
      TextInputLayout kpcaNativeSignInPasswordLayout,
      TextInputEditText kpcaNativeSignInUseridEdittext,
      TextInputLayout kpcaNativeSignInUseridLayout, TextView kpcaRegisterForAccountButton,
      LinearLayout kpcaRememberMeContainer, SwitchMaterial kpcaRememberMeSwitch,
      TextView kpcaSignInHelpButton, LinearLayout kpcaSignInHelpContainer,
      MaterialToolbar nativeSignInAppbar, AppBarLayout nativeSignInAppbarLayout,
      LinearLayout tncPrivacyPolicyLaunchContainer) {
    this.rootView = rootView;
    this.flow = flow;
    this.kpLogoImageViewNative = kpLogoImageViewNative;
    this.kpcaBiometricsNotSaved = kpcaBiometricsNotSaved;
    this.kpcaBiometricsNotSavedContainer = kpcaBiometricsNotSavedContainer;
    this.kpcaConditionsFooterMessageAnd = kpcaConditionsFooterMessageAnd;
    this.kpcaConditionsFooterMessagePp = kpcaConditionsFooterMessagePp;
    this.kpcaConditionsFooterMessageTnc = kpcaConditionsFooterMessageTnc;
    this.kpcaConditionsFooterMessageTop = kpcaConditionsFooterMessageTop;
    this.kpcaNativeSignInButton = kpcaNativeSignInButton;
    this.kpcaNativeSignInContainer = kpcaNativeSignInContainer;
    this.kpcaNativeSignInPasswordEdittext = kpcaNativeSignInPasswordEdittext;
    this.kpcaNativeSignInPasswordLayout = kpcaNativeSignInPasswordLayout;
    this.kpcaNativeSignInUseridEdittext = kpcaNativeSignInUseridEdittext;
    this.kpcaNativeSignInUseridLayout = kpcaNativeSignInUseridLayout;
    this.kpcaRegisterForAccountButton = kpcaRegisterForAccountButton;
    this.kpcaRememberMeContainer = kpcaRememberMeContainer;
    this.kpcaRememberMeSwitch = kpcaRememberMeSwitch;
    this.kpcaSignInHelpButton = kpcaSignInHelpButton;
    this.kpcaSignInHelpContainer = kpcaSignInHelpContainer;
    this.nativeSignInAppbar = nativeSignInAppbar;
    this.nativeSignInAppbarLayout = nativeSignInAppbarLayout;
    this.tncPrivacyPolicyLaunchContainer = tncPrivacyPolicyLaunchContainer;
  }

  /**
   * Returns the view bind received, which is the layout's top view. Hand it to whatever hosts this
   * layout.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's own layout attributes get no parent to build layout params and
   * the root is not attached anywhere. The caller must add it to a hierarchy.
   */
  public static KpcaFragmentNativeSignInBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView.
   */
  public static KpcaFragmentNativeSignInBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates detached: inflating with attach set to true would return the parent instead
    // of the layout root, and bind needs the root. A non-null parent still supplies layout params
    // for the root here.
    View root = inflater.inflate(R.layout.kpca_fragment_native_sign_in, parent, false);
    if (attachToParent) {
      // Adding by hand gives the same end result as inflating attached, while root still refers to
      // the layout's own top view.
      parent.addView(root);
    }
    // If a child is missing, bind throws here, and with attachToParent true the root has already
    // been added to parent by then.
    return bind(root);
  }

  /**
   * Resolves each required id under rootView in a fixed order. The first id not found ends the
   * search and is the only one reported, so a layout missing several views shows just the earliest
   * in this order.
   */
  public static KpcaFragmentNativeSignInBinding bind(View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    // id is assigned before each lookup so that, on break, it still holds the id that failed. For
    // example, if flow is found but the logo is not, id equals R.id.kp_logo_image_view_native when
    // the block exits.
    missingId: {
      id = R.id.flow;
      // findChildViewById searches the views below rootView for this id and returns null when the
      // layout has no such view.
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.kp_logo_image_view_native;
      ImageView kpLogoImageViewNative = ViewBindings.findChildViewById(rootView, id);
      if (kpLogoImageViewNative == null) {
        break missingId;
      }

      id = R.id.kpca_biometrics_not_saved;
      TextView kpcaBiometricsNotSaved = ViewBindings.findChildViewById(rootView, id);
      if (kpcaBiometricsNotSaved == null) {
        break missingId;
      }

      id = R.id.kpca_biometrics_not_saved_container;
      LinearLayout kpcaBiometricsNotSavedContainer = ViewBindings.findChildViewById(rootView, id);
      if (kpcaBiometricsNotSavedContainer == null) {
        break missingId;
      }

      id = R.id.kpca_conditions_footer_message_and;
      TextView kpcaConditionsFooterMessageAnd = ViewBindings.findChildViewById(rootView, id);
      if (kpcaConditionsFooterMessageAnd == null) {
        break missingId;
      }

      id = R.id.kpca_conditions_footer_message_pp;
      TextView kpcaConditionsFooterMessagePp = ViewBindings.findChildViewById(rootView, id);
      if (kpcaConditionsFooterMessagePp == null) {
        break missingId;
      }

      id = R.id.kpca_conditions_footer_message_tnc;
      TextView kpcaConditionsFooterMessageTnc = ViewBindings.findChildViewById(rootView, id);
      if (kpcaConditionsFooterMessageTnc == null) {
        break missingId;
      }

      id = R.id.kpca_conditions_footer_message_top;
      TextView kpcaConditionsFooterMessageTop = ViewBindings.findChildViewById(rootView, id);
      if (kpcaConditionsFooterMessageTop == null) {
        break missingId;
      }

      id = R.id.kpca_native_sign_in_button;
      MaterialButton kpcaNativeSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (kpcaNativeSignInButton == null) {
        break missingId;
      }

      id = R.id.kpca_native_sign_in_container;
      ConstraintLayout kpcaNativeSignInContainer = ViewBindings.findChildViewById(rootView, id);
      if (kpcaNativeSignInContainer == null) {
        break missingId;
      }

      id = R.id.kpca_native_sign_in_password_edittext;
      TextInputEditText kpcaNativeSignInPasswordEdittext = ViewBindings.findChildViewById(rootView, id);
      if (kpcaNativeSignInPasswordEdittext == null) {
        break missingId;
      }

      id = R.id.kpca_native_sign_in_password_layout;
      TextInputLayout kpcaNativeSignInPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (kpcaNativeSignInPasswordLayout == null) {
        break missingId;
      }

      id = R.id.kpca_native_sign_in_userid_edittext;
      TextInputEditText kpcaNativeSignInUseridEdittext = ViewBindings.findChildViewById(rootView, id);
      if (kpcaNativeSignInUseridEdittext == null) {
        break missingId;
      }

      id = R.id.kpca_native_sign_in_userid_layout;
      TextInputLayout kpcaNativeSignInUseridLayout = ViewBindings.findChildViewById(rootView, id);
      if (kpcaNativeSignInUseridLayout == null) {
        break missingId;
      }

      id = R.id.kpca_register_for_account_button;
      TextView kpcaRegisterForAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (kpcaRegisterForAccountButton == null) {
        break missingId;
      }

      id = R.id.kpca_remember_me_container;
      LinearLayout kpcaRememberMeContainer = ViewBindings.findChildViewById(rootView, id);
      if (kpcaRememberMeContainer == null) {
        break missingId;
      }

      id = R.id.kpca_remember_me_switch;
      SwitchMaterial kpcaRememberMeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (kpcaRememberMeSwitch == null) {
        break missingId;
      }

      id = R.id.kpca_sign_in_help_button;
      TextView kpcaSignInHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (kpcaSignInHelpButton == null) {
        break missingId;
      }

      id = R.id.kpca_sign_in_help_container;
      LinearLayout kpcaSignInHelpContainer = ViewBindings.findChildViewById(rootView, id);
      if (kpcaSignInHelpContainer == null) {
        break missingId;
      }

      id = R.id.native_sign_in_appbar;
      MaterialToolbar nativeSignInAppbar = ViewBindings.findChildViewById(rootView, id);
      if (nativeSignInAppbar == null) {
        break missingId;
      }

      id = R.id.native_sign_in_appbar_layout;
      AppBarLayout nativeSignInAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (nativeSignInAppbarLayout == null) {
        break missingId;
      }

      id = R.id.tnc_privacy_policy_launch_container;
      LinearLayout tncPrivacyPolicyLaunchContainer = ViewBindings.findChildViewById(rootView, id);
      if (tncPrivacyPolicyLaunchContainer == null) {
        break missingId;
      }

      // Reached only when all 22 lookups found a view. The cast requires rootView itself to be a
      // LinearLayout.
      return new KpcaFragmentNativeSignInBinding((LinearLayout) rootView, flow,
          kpLogoImageViewNative, kpcaBiometricsNotSaved, kpcaBiometricsNotSavedContainer,
          kpcaConditionsFooterMessageAnd, kpcaConditionsFooterMessagePp,
          kpcaConditionsFooterMessageTnc, kpcaConditionsFooterMessageTop, kpcaNativeSignInButton,
          kpcaNativeSignInContainer, kpcaNativeSignInPasswordEdittext,
          kpcaNativeSignInPasswordLayout, kpcaNativeSignInUseridEdittext,
          kpcaNativeSignInUseridLayout, kpcaRegisterForAccountButton, kpcaRememberMeContainer,
          kpcaRememberMeSwitch, kpcaSignInHelpButton, kpcaSignInHelpContainer, nativeSignInAppbar,
          nativeSignInAppbarLayout, tncPrivacyPolicyLaunchContainer);
    }
    // Turns the numeric id into its full resource name, in the form package:type/entry, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException rather than a resource error, so a caller
    // that wants to catch it must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

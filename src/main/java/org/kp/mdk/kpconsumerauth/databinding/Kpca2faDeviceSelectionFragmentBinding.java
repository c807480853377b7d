/*
 * Holds typed references to the views of the kpca_2fa_device_selection_fragment layout: the app
 * bar and toolbar, the radio group with its email and SMS buttons, the labels and the continue
 * button. inflate builds the layout and hands its root to bind, which looks up each of the eight
 * child views by id in a fixed order and only then calls the private constructor. A missing view
 * stops the lookup and raises a NullPointerException naming that view's resource.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import org.kp.mdk.kpconsumerauth.R;

public final class Kpca2faDeviceSelectionFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout kpca2faAppbarLayout;

  @NonNull
  public final MaterialToolbar kpca2faAppbarSelection;

  @NonNull
  public final MaterialButton kpca2faContinueButton;

  @NonNull
  public final RadioButton kpca2faEmailRadio;

  @NonNull
  public final RadioGroup kpca2faRadioGroup;

  @NonNull
  public final TextView kpca2faSelectMethodLabel;

  @NonNull
  public final RadioButton kpca2faSmsRadio;

  @NonNull
  public final TextView kpca2faUserInstructionsTextview;

  private Kpca2faDeviceSelectionFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout kpca2faAppbarLayout,
      @NonNull MaterialToolbar kpca2faAppbarSelection,
      @NonNull MaterialButton kpca2faContinueButton, @NonNull RadioButton kpca2faEmailRadio,
      @NonNull RadioGroup kpca2faRadioGroup, @NonNull TextView kpca2faSelectMethodLabel,
      @NonNull RadioButton kpca2faSmsRadio, @NonNull TextView kpca2faUserInstructionsTextview) {
    this.rootView = rootView;
    this.kpca2faAppbarLayout = kpca2faAppbarLayout;
    this.kpca2faAppbarSelection = kpca2faAppbarSelection;
    this.kpca2faContinueButton = kpca2faContinueButton;
    this.kpca2faEmailRadio = kpca2faEmailRadio;
    this.kpca2faRadioGroup = kpca2faRadioGroup;
    this.kpca2faSelectMethodLabel = kpca2faSelectMethodLabel;
    this.kpca2faSmsRadio = kpca2faSmsRadio;
    this.kpca2faUserInstructionsTextview = kpca2faUserInstructionsTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is the LinearLayout given to bind, not one of the eight looked-up children.
    return rootView;
  }

  @NonNull
  public static Kpca2faDeviceSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Kpca2faDeviceSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so parent must be non-null when it is
    // true; with a null parent and false the root is returned detached.
    View root = inflater.inflate(R.layout.kpca_2fa_device_selection_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Kpca2faDeviceSelectionFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
    // Checks run in field order; if both radio buttons are missing, only the email radio's id ends
    // up in the exception, because it is looked up first.
    missingId: {
      id = R.id.kpca_2fa_appbar_layout;
      AppBarLayout kpca2faAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (kpca2faAppbarLayout == null) {
        break missingId;
      }

      id = R.id.kpca_2fa_appbar_selection;
      MaterialToolbar kpca2faAppbarSelection = ViewBindings.findChildViewById(rootView, id);
      if (kpca2faAppbarSelection == null) {
        break missingId;
      }

      id = R.id.kpca_2fa_continue_button;
      MaterialButton kpca2faContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (kpca2faContinueButton == null) {
        break missingId;
      }

      id = R.id.kpca_2fa_email_radio;
      RadioButton kpca2faEmailRadio = ViewBindings.findChildViewById(rootView, id);
      if (kpca2faEmailRadio == null) {
        break missingId;
      }

      id = R.id.kpca_2fa_radio_group;
      // The radio group and its buttons are each found from rootView independently, so this check
      // does not confirm that the buttons sit inside the group.
      RadioGroup kpca2faRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (kpca2faRadioGroup == null) {
        break missingId;
      }

      id = R.id.kpca_2fa_select_method_label;
      TextView kpca2faSelectMethodLabel = ViewBindings.findChildViewById(rootView, id);
      if (kpca2faSelectMethodLabel == null) {
        break missingId;
      }

      id = R.id.kpca_2fa_sms_radio;
      RadioButton kpca2faSmsRadio = ViewBindings.findChildViewById(rootView, id);
      if (kpca2faSmsRadio == null) {
        break missingId;
      }

      id = R.id.kpca_2fa_user_instructions_textview;
      TextView kpca2faUserInstructionsTextview = ViewBindings.findChildViewById(rootView, id);
      if (kpca2faUserInstructionsTextview == null) {
        break missingId;
      }

      // All eight references are non-null here; the root is cast to LinearLayout, so a different
      // root type throws ClassCastException instead of the NullPointerException below.
      return new Kpca2faDeviceSelectionFragmentBinding((LinearLayout) rootView,
          kpca2faAppbarLayout, kpca2faAppbarSelection, kpca2faContinueButton,
          kpca2faEmailRadio, kpca2faRadioGroup, kpca2faSelectMethodLabel, kpca2faSmsRadio,
          kpca2faUserInstructionsTextview);
    }
    // Converts the id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

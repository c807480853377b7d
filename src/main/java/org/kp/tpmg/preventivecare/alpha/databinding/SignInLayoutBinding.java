/*
 * Gives typed access to four views of sign_in_layout. inflate creates the layout and passes its
 * root to bind, which finds each view with findViewById in a fixed order. It builds the binding
 * only when all four exist; otherwise it throws, naming the missing id.
 */
package org.kp.tpmg.preventivecare.alpha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import org.kp.tpmg.preventivecare.alpha.R;

/**
 * View binding for sign_in_layout. The environment switch and the sign-in help title and panel under the sign-in form.
 */
public final class SignInLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView environmentSwitchButton;

  @NonNull
  public final View environmentSwitchDivider;

  @NonNull
  public final LinearLayout signInHelpLayout;

  @NonNull
  public final TextView signInHelpTitle;

  private SignInLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView environmentSwitchButton, @NonNull View environmentSwitchDivider, @NonNull LinearLayout signInHelpLayout, @NonNull TextView signInHelpTitle) {
    this.rootView = rootView;
    this.environmentSwitchButton = environmentSwitchButton;
    this.environmentSwitchDivider = environmentSwitchDivider;
    this.signInHelpLayout = signInHelpLayout;
    this.signInHelpTitle = signInHelpTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists. The root is inflated unattached and then added by hand,
   * so with attachToParent true the parent must be non-null.
   */
  @NonNull
  public static SignInLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sign_in_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInLayoutBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still holds the id whose lookup
    // returned null.
    int id;
    missingId: {
      id = R.id.environment_switch_button;
      // View.findViewById also matches the root itself, so a root carrying one of these ids would
      // satisfy that lookup.
      TextView environmentSwitchButton = rootView.findViewById(id);
      if (environmentSwitchButton == null) {
        break missingId;
      }

      id = R.id.environment_switch_divider;
      View environmentSwitchDivider = rootView.findViewById(id);
      if (environmentSwitchDivider == null) {
        break missingId;
      }

      id = R.id.sign_in_help_layout;
      LinearLayout signInHelpLayout = rootView.findViewById(id);
      if (signInHelpLayout == null) {
        break missingId;
      }

      id = R.id.sign_in_help_title;
      TextView signInHelpTitle = rootView.findViewById(id);
      if (signInHelpTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root has another type fails here with a
      // ClassCastException.
      return new SignInLayoutBinding((LinearLayout) rootView, environmentSwitchButton, environmentSwitchDivider, signInHelpLayout, signInHelpTitle);
    }
    // When more than one id is missing, the message names the first in lookup order:
    // environment_switch_button, environment_switch_divider, sign_in_help_layout, then
    // sign_in_help_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

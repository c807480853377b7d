/*
 * Wraps the kpca_front_door_fragment layout, rooted in a ScrollView. It gives typed access to two
 * RecyclerViews, several background and logo images, a biometric button made of a LinearLayout
 * with its own image and text, a title, a progress bar, a ConstraintLayout and a sign-in button.
 * inflate creates the view tree and delegates to bind. bind finds each of the twelve children by
 * ID and only then builds the binding. If any one child is absent, bind throws a
 * NullPointerException naming that ID, so no instance exists with a missing view.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaFrontDoorFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * One of two RecyclerViews in this layout; the other is recyclerView, found under a separate ID,
   * so each needs its own adapter setup.
   */
  @NonNull
  public final RecyclerView alertRecyclerView;

  @NonNull
  public final ImageView backgroundImageView;

  /**
   * A LinearLayout rather than a Button, so only View-level methods such as click listeners apply.
   * Its image and label are the separate fields biometricImageView and biometricText.
   */
  @NonNull
  public final LinearLayout biometricButton;

  @NonNull
  public final ImageView biometricImageView;

  @NonNull
  public final TextView biometricText;

  @NonNull
  public final ImageView blueBackgroundImageView;

  @NonNull
  public final TextView dashboardTitle;

  /**
   * Named frameLayout but typed ConstraintLayout; the field type follows the view class in the
   * layout, not the name.
   */
  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final ImageView kpLogoImageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton signInButton;

  private KpcaFrontDoorFragmentBinding(@NonNull ScrollView rootView,
      @NonNull RecyclerView alertRecyclerView, @NonNull ImageView backgroundImageView,
      @NonNull LinearLayout biometricButton, @NonNull ImageView biometricImageView,
      @NonNull TextView biometricText, @NonNull ImageView blueBackgroundImageView,
      @NonNull TextView dashboardTitle, @NonNull ConstraintLayout frameLayout,
      @NonNull ImageView kpLogoImageView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull MaterialButton signInButton) {
    this.rootView = rootView;
    this.alertRecyclerView = alertRecyclerView;
    this.backgroundImageView = backgroundImageView;
    this.biometricButton = biometricButton;
    this.biometricImageView = biometricImageView;
    this.biometricText = biometricText;
    this.blueBackgroundImageView = blueBackgroundImageView;
    this.dashboardTitle = dashboardTitle;
    this.frameLayout = frameLayout;
    this.kpLogoImageView = kpLogoImageView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.signInButton = signInButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller must place getRoot() into a
   * hierarchy.
   */
  @NonNull
  public static KpcaFrontDoorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses attachToRoot false so the inflater returns the ScrollView root itself. If attachToParent
   * is true, the root is added to parent by hand, and a null parent then fails.
   */
  @NonNull
  public static KpcaFrontDoorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kpca_front_door_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaFrontDoorFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alert_recycler_view;
      RecyclerView alertRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (alertRecyclerView == null) {
        break missingId;
      }

      id = R.id.background_image_view;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.biometric_button;
      LinearLayout biometricButton = ViewBindings.findChildViewById(rootView, id);
      if (biometricButton == null) {
        break missingId;
      }

      id = R.id.biometric_image_view;
      ImageView biometricImageView = ViewBindings.findChildViewById(rootView, id);
      if (biometricImageView == null) {
        break missingId;
      }

      id = R.id.biometric_text;
      TextView biometricText = ViewBindings.findChildViewById(rootView, id);
      if (biometricText == null) {
        break missingId;
      }

      id = R.id.blue_background_image_view;
      ImageView blueBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (blueBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.dashboard_title;
      TextView dashboardTitle = ViewBindings.findChildViewById(rootView, id);
      if (dashboardTitle == null) {
        break missingId;
      }

      // This ID, like progressBar and recyclerView, is camelCase while the rest are snake_case;
      // R.id names follow the IDs in the layout XML, so both must change together.
      id = R.id.frameLayout;
      ConstraintLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.kp_logo_image_view;
      ImageView kpLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (kpLogoImageView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      MaterialButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      // The root cast is checked only here, so a root of another class throws ClassCastException
      // even after every child was found.
      return new KpcaFrontDoorFragmentBinding((ScrollView) rootView, alertRecyclerView,
          backgroundImageView, biometricButton, biometricImageView, biometricText,
          blueBackgroundImageView, dashboardTitle, frameLayout, kpLogoImageView, progressBar,
          recyclerView, signInButton);
    }
    // getResourceName yields the package:type/name form of the first ID whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

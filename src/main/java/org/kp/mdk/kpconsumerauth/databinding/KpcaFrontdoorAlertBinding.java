/*
 * Wraps the kpca_frontdoor_alert layout, a ConstraintLayout holding an image, a chevron, and a
 * text container with a title and a message. bind resolves the five children by ID and then reuses
 * the root itself as kpcaFrontdoorAlert, so that field and getRoot() return the same object. A
 * missing child stops bind with a NullPointerException naming the first ID not found.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaFrontdoorAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView alertChevron;

  @NonNull
  public final ImageView alertImage;

  @NonNull
  public final TextView alertMessage;

  @NonNull
  public final LinearLayout alertTextContainer;

  @NonNull
  public final TextView alertTitle;

  /**
   * The same instance as rootView, not a separate child, so changes through either reference
   * affect one view.
   */
  @NonNull
  public final ConstraintLayout kpcaFrontdoorAlert;

  private KpcaFrontdoorAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView alertChevron, @NonNull ImageView alertImage,
      @NonNull TextView alertMessage, @NonNull LinearLayout alertTextContainer,
      @NonNull TextView alertTitle, @NonNull ConstraintLayout kpcaFrontdoorAlert) {
    this.rootView = rootView;
    this.alertChevron = alertChevron;
    this.alertImage = alertImage;
    this.alertMessage = alertMessage;
    this.alertTextContainer = alertTextContainer;
    this.alertTitle = alertTitle;
    this.kpcaFrontdoorAlert = kpcaFrontdoorAlert;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaFrontdoorAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaFrontdoorAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kpca_frontdoor_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaFrontdoorAlertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.alert_chevron;
      ImageView alertChevron = ViewBindings.findChildViewById(rootView, id);
      if (alertChevron == null) {
        break missingId;
      }

      id = R.id.alert_image;
      ImageView alertImage = ViewBindings.findChildViewById(rootView, id);
      if (alertImage == null) {
        break missingId;
      }

      id = R.id.alert_message;
      TextView alertMessage = ViewBindings.findChildViewById(rootView, id);
      if (alertMessage == null) {
        break missingId;
      }

      id = R.id.alert_text_container;
      LinearLayout alertTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (alertTextContainer == null) {
        break missingId;
      }

      id = R.id.alert_title;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      // No null check is needed, because the lookups above already found children of rootView. The
      // cast either succeeds or throws ClassCastException.
      ConstraintLayout kpcaFrontdoorAlert = (ConstraintLayout) rootView;

      return new KpcaFrontdoorAlertBinding((ConstraintLayout) rootView, alertChevron, alertImage,
          alertMessage, alertTextContainer, alertTitle, kpcaFrontdoorAlert);
    }
    // id holds whichever of the five lookups failed. For example, it is R.id.alert_title if only
    // the title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or binds the zm_conf_control_view_center layout and exposes its ConstraintLayout root
 * plus ten typed views. Both inflate overloads end in bind, which looks up nine ids in turn and
 * passes them, with the root, to the private constructor. The first missing view stops the chain
 * and raises an exception naming its id. All fields are final and set once, so an instance refers
 * only to the views of one inflated root.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmConfControlViewCenterBinding implements ViewBinding {
  /**
   * This is the same object as constraintLayoutCenter; it is kept separately so getRoot can return
   * it as the ViewBinding root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnBOHelp;

  @NonNull
  public final LinearLayout btnBreakout;

  @NonNull
  public final LinearLayout btnKubi;

  @NonNull
  public final LinearLayout btnSwitchSignLanguage;

  /**
   * This is a constraint helper, but bind requires it like any other child, so removing it from
   * the layout makes binding fail.
   */
  @NonNull
  public final Flow centerControlPanel;

  @NonNull
  public final ConstraintLayout constraintLayoutCenter;

  @NonNull
  public final ImageView imgKubi;

  @NonNull
  public final AppCompatImageView switchWithInterpretationIcon;

  @NonNull
  public final ZMCommonTextView switchWithInterpretationText;

  @NonNull
  public final ZMCommonTextView txtKubiStatus;

  @NonNull
  public static ZmConfControlViewCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmConfControlViewCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag defers attaching, but a given parent is still used for layout params. parent
    // must be non-null whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.zm_conf_control_view_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ZmConfControlViewCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnBOHelp, @NonNull LinearLayout btnBreakout,
      @NonNull LinearLayout btnKubi, @NonNull LinearLayout btnSwitchSignLanguage,
      @NonNull Flow centerControlPanel, @NonNull ConstraintLayout constraintLayoutCenter,
      @NonNull ImageView imgKubi, @NonNull AppCompatImageView switchWithInterpretationIcon,
      @NonNull ZMCommonTextView switchWithInterpretationText,
      @NonNull ZMCommonTextView txtKubiStatus) {
    this.rootView = rootView;
    this.btnBOHelp = btnBOHelp;
    this.btnBreakout = btnBreakout;
    this.btnKubi = btnKubi;
    this.btnSwitchSignLanguage = btnSwitchSignLanguage;
    this.centerControlPanel = centerControlPanel;
    this.constraintLayoutCenter = constraintLayoutCenter;
    this.imgKubi = imgKubi;
    this.switchWithInterpretationIcon = switchWithInterpretationIcon;
    this.switchWithInterpretationText = switchWithInterpretationText;
    this.txtKubiStatus = txtKubiStatus;
  }

  @NonNull
  public static ZmConfControlViewCenterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, so only the earliest missing view is
    // reported even when several are absent.
    missingId: {
      id = R.id.btnBOHelp;
      LinearLayout btnBOHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnBOHelp == null) {
        break missingId;
      }

      id = R.id.btnBreakout;
      LinearLayout btnBreakout = ViewBindings.findChildViewById(rootView, id);
      if (btnBreakout == null) {
        break missingId;
      }

      id = R.id.btnKubi;
      LinearLayout btnKubi = ViewBindings.findChildViewById(rootView, id);
      if (btnKubi == null) {
        break missingId;
      }

      id = R.id.btnSwitchSignLanguage;
      LinearLayout btnSwitchSignLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchSignLanguage == null) {
        break missingId;
      }

      id = R.id.centerControlPanel;
      Flow centerControlPanel = ViewBindings.findChildViewById(rootView, id);
      if (centerControlPanel == null) {
        break missingId;
      }

      // The root is reused and cast rather than looked up, so it needs no id check but throws
      // ClassCastException if it is another view type.
      ConstraintLayout constraintLayoutCenter = (ConstraintLayout) rootView;

      id = R.id.imgKubi;
      ImageView imgKubi = ViewBindings.findChildViewById(rootView, id);
      if (imgKubi == null) {
        break missingId;
      }

      id = R.id.switchWithInterpretationIcon;
      AppCompatImageView switchWithInterpretationIcon = ViewBindings.findChildViewById(rootView, id);
      if (switchWithInterpretationIcon == null) {
        break missingId;
      }

      id = R.id.switchWithInterpretationText;
      ZMCommonTextView switchWithInterpretationText = ViewBindings.findChildViewById(rootView, id);
      if (switchWithInterpretationText == null) {
        break missingId;
      }

      id = R.id.txtKubiStatus;
      ZMCommonTextView txtKubiStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtKubiStatus == null) {
        break missingId;
      }

      // Casting the root again gives rootView and constraintLayoutCenter the same reference.
      return new ZmConfControlViewCenterBinding((ConstraintLayout) rootView, btnBOHelp, btnBreakout,
          btnKubi, btnSwitchSignLanguage, centerControlPanel, constraintLayoutCenter, imgKubi,
          switchWithInterpretationIcon, switchWithInterpretationText, txtKubiStatus);
    }
    // Example: with btnBOHelp present and btnBreakout absent, id still holds R.id.btnBreakout, and
    // getResourceName turns it into the package:type/name string in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

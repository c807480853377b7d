/*
 * Holds typed references to the five required child views of the kpca_fragment_stay_in_touch
 * layout. inflate inflates the layout detached, attaches it when asked, then passes the root to
 * bind. bind checks each id in turn and throws a NullPointerException naming the first one that is
 * absent.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaFragmentStayInTouchBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout buttonLayout;

  public final MaterialButton confirmEmailButton;

  public final MaterialButton stayInTouchChangeEmailButton;

  public final TextView stayInTouchTextview;

  public final Toolbar toolbar;

  /**
   * Reached only from bind, so no argument is null.
   */
  private KpcaFragmentStayInTouchBinding(ConstraintLayout rootView, LinearLayout buttonLayout,
      MaterialButton confirmEmailButton, MaterialButton stayInTouchChangeEmailButton,
      TextView stayInTouchTextview, Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.confirmEmailButton = confirmEmailButton;
    this.stayInTouchChangeEmailButton = stayInTouchChangeEmailButton;
    this.stayInTouchTextview = stayInTouchTextview;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static KpcaFragmentStayInTouchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; the root is added only after inflation so
   * that bind receives the layout root.
   */
  public static KpcaFragmentStayInTouchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.kpca_fragment_stay_in_touch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order button_layout, confirm_email_button,
   * stay_in_touch_change_email_button, stay_in_touch_textview, toolbar. If both buttons are
   * absent, only confirm_email_button is reported.
   */
  public static KpcaFragmentStayInTouchBinding bind(View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.confirm_email_button;
      MaterialButton confirmEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmEmailButton == null) {
        break missingId;
      }

      id = R.id.stay_in_touch_change_email_button;
      MaterialButton stayInTouchChangeEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (stayInTouchChangeEmailButton == null) {
        break missingId;
      }

      id = R.id.stay_in_touch_textview;
      TextView stayInTouchTextview = ViewBindings.findChildViewById(rootView, id);
      if (stayInTouchTextview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout.
      return new KpcaFragmentStayInTouchBinding((ConstraintLayout) rootView, buttonLayout,
          confirmEmailButton, stayInTouchChangeEmailButton, stayInTouchTextview, toolbar);
    }
    // id still holds the failed lookup's id, and getResourceName gives its readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

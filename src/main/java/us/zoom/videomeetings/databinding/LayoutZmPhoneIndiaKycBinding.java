/*
 * Binds a layout with a LinearLayout root holding two ImageViews, two TextViews and an inner
 * LinearLayout. Views come from the inflate overloads or are passed straight to bind. bind
 * resolves the five children by ID in declaration order and returns only when all of them are
 * present. Fields are final and set once in the private constructor, so a binding keeps referring
 * to the views found at bind time.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class LayoutZmPhoneIndiaKycBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAlert;

  @NonNull
  public final ImageView imgAlertClose;

  /**
   * Found by its own ID as a descendant of the root, so it is a different LinearLayout from the
   * one getRoot() returns.
   */
  @NonNull
  public final LinearLayout linAlert;

  @NonNull
  public final TextView txtAlert;

  @NonNull
  public final TextView txtTry;

  private LayoutZmPhoneIndiaKycBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgAlert, @NonNull ImageView imgAlertClose,
      @NonNull LinearLayout linAlert, @NonNull TextView txtAlert, @NonNull TextView txtTry) {
    this.rootView = rootView;
    this.imgAlert = imgAlert;
    this.imgAlertClose = imgAlertClose;
    this.linAlert = linAlert;
    this.txtAlert = txtAlert;
    this.txtTry = txtTry;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZmPhoneIndiaKycBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZmPhoneIndiaKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only provides layout params; the view is added manually
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_zm_phone_india_kyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZmPhoneIndiaKycBinding bind(@NonNull View rootView) {
    // id tracks the current lookup, so the exception names the first child that is missing. For
    // example, with every view present except txt_try, the four earlier checks pass and the
    // message ends with id/txt_try.
    int id;
    missingId: {
      id = R.id.imgAlert;
      ImageView imgAlert = ViewBindings.findChildViewById(rootView, id);
      if (imgAlert == null) {
        break missingId;
      }

      id = R.id.imgAlertClose;
      ImageView imgAlertClose = ViewBindings.findChildViewById(rootView, id);
      if (imgAlertClose == null) {
        break missingId;
      }

      id = R.id.linAlert;
      LinearLayout linAlert = ViewBindings.findChildViewById(rootView, id);
      if (linAlert == null) {
        break missingId;
      }

      id = R.id.txtAlert;
      TextView txtAlert = ViewBindings.findChildViewById(rootView, id);
      if (txtAlert == null) {
        break missingId;
      }

      id = R.id.txt_try;
      TextView txtTry = ViewBindings.findChildViewById(rootView, id);
      if (txtTry == null) {
        break missingId;
      }

      return new LayoutZmPhoneIndiaKycBinding((LinearLayout) rootView, imgAlert, imgAlertClose,
          linAlert, txtAlert, txtTry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

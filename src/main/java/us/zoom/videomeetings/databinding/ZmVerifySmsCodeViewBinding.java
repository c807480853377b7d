/*
 * Binds a ConstraintLayout root holding six TextViews named first, second, third, fouth, fifth and
 * sixth. inflate passes the inflated tree to bind, which looks each one up and throws with the
 * resource name of the first absent one; otherwise every field is set.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmVerifySmsCodeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are declared alphabetically, not in the numeric order their names suggest, so code that
   * handles the six views in sequence must pick them by name.
   */
  @NonNull
  public final TextView fifth;

  @NonNull
  public final TextView first;

  @NonNull
  public final TextView fouth;

  @NonNull
  public final TextView second;

  @NonNull
  public final TextView sixth;

  @NonNull
  public final TextView third;

  @NonNull
  public static ZmVerifySmsCodeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmVerifySmsCodeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.zm_verify_sms_code_view, parent, false);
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

  private ZmVerifySmsCodeViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView fifth,
      @NonNull TextView first, @NonNull TextView fouth, @NonNull TextView second,
      @NonNull TextView sixth, @NonNull TextView third) {
    this.rootView = rootView;
    this.fifth = fifth;
    this.first = first;
    this.fouth = fouth;
    this.second = second;
    this.sixth = sixth;
    this.third = third;
  }

  @NonNull
  public static ZmVerifySmsCodeViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run alphabetically: fifth, first, fouth, second, sixth, third. If both second and
    // fifth are missing, the message names fifth because it is checked first.
    missingId: {
      id = R.id.fifth;
      TextView fifth = ViewBindings.findChildViewById(rootView, id);
      if (fifth == null) {
        break missingId;
      }

      id = R.id.first;
      TextView first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.fouth;
      TextView fouth = ViewBindings.findChildViewById(rootView, id);
      if (fouth == null) {
        break missingId;
      }

      id = R.id.second;
      TextView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.sixth;
      TextView sixth = ViewBindings.findChildViewById(rootView, id);
      if (sixth == null) {
        break missingId;
      }

      id = R.id.third;
      TextView third = ViewBindings.findChildViewById(rootView, id);
      if (third == null) {
        break missingId;
      }

      // The root cast happens after all six lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new ZmVerifySmsCodeViewBinding((ConstraintLayout) rootView, fifth, first, fouth, second,
          sixth, third);
    }
    // Reached only through a break, with id holding the ID of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activation code dialog layout: four EditText fields for the code parts and three
 * TextView fields named as separators, all looked up under a ConstraintLayout root. inflate
 * creates the tree, and bind fills every field once through the private constructor, so the
 * binding never holds a null view. A missing view makes bind throw a NullPointerException that
 * names the first absent ID in lookup order.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmDialogEnterActivationCodeBinding implements ViewBinding {
  @NonNull
  public final EditText etActivationCode1;

  @NonNull
  public final EditText etActivationCode2;

  @NonNull
  public final EditText etActivationCode3;

  @NonNull
  public final EditText etActivationCode4;

  @NonNull
  public final TextView tvSplit1;

  @NonNull
  public final TextView tvSplit2;

  @NonNull
  public final TextView tvSplit3;

  @NonNull
  private final ConstraintLayout rootView;

  private ZmDialogEnterActivationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etActivationCode1, @NonNull EditText etActivationCode2,
      @NonNull EditText etActivationCode3, @NonNull EditText etActivationCode4,
      @NonNull TextView tvSplit1, @NonNull TextView tvSplit2, @NonNull TextView tvSplit3) {
    this.rootView = rootView;
    this.etActivationCode1 = etActivationCode1;
    this.etActivationCode2 = etActivationCode2;
    this.etActivationCode3 = etActivationCode3;
    this.etActivationCode4 = etActivationCode4;
    this.tvSplit1 = tvSplit1;
    this.tvSplit2 = tvSplit2;
    this.tvSplit3 = tvSplit3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmDialogEnterActivationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is consulted only for layout params during inflation. The root is added to it only when
   * attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ZmDialogEnterActivationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_dialog_enter_activation_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmDialogEnterActivationCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names drop the underscores of the IDs: et_activation_code_1 fills etActivationCode1,
      // and an error message uses the underscore form.
      id = R.id.et_activation_code_1;
      EditText etActivationCode1 = ViewBindings.findChildViewById(rootView, id);
      if (etActivationCode1 == null) {
        break missingId;
      }

      id = R.id.et_activation_code_2;
      EditText etActivationCode2 = ViewBindings.findChildViewById(rootView, id);
      if (etActivationCode2 == null) {
        break missingId;
      }

      id = R.id.et_activation_code_3;
      EditText etActivationCode3 = ViewBindings.findChildViewById(rootView, id);
      if (etActivationCode3 == null) {
        break missingId;
      }

      id = R.id.et_activation_code_4;
      EditText etActivationCode4 = ViewBindings.findChildViewById(rootView, id);
      if (etActivationCode4 == null) {
        break missingId;
      }

      // Separators are checked after all four inputs, so if an input and a separator are both
      // missing, only the input is reported.
      id = R.id.tv_split_1;
      TextView tvSplit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSplit1 == null) {
        break missingId;
      }

      id = R.id.tv_split_2;
      TextView tvSplit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSplit2 == null) {
        break missingId;
      }

      id = R.id.tv_split_3;
      TextView tvSplit3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSplit3 == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, inputs first and then separators; the cast needs
      // a ConstraintLayout root.
      return new ZmDialogEnterActivationCodeBinding((ConstraintLayout) rootView, etActivationCode1,
          etActivationCode2, etActivationCode3, etActivationCode4, tvSplit1, tvSplit2, tvSplit3);
    }
    // For a missing tv_split_2, id still holds that value here, so the message ends in
    // id/tv_split_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

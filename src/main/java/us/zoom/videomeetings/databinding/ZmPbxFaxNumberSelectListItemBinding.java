/*
 * Binds the fax-number selection list row. inflate builds
 * R.layout.zm_pbx_fax_number_select_list_item and passes the root to bind. bind looks up divider,
 * ivSelect, txtLabel and txtSubLabel by id and hands them, with the root cast to ConstraintLayout,
 * to the private constructor. A missing view stops binding with a NullPointerException that
 * carries its resource name.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmPbxFaxNumberSelectListItemBinding implements ViewBinding {
  /**
   * The private root, exposed through getRoot with the ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public views here are final and non-null, because bind constructs the object only after
   * every lookup returned a view.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView txtLabel;

  @NonNull
  public final TextView txtSubLabel;

  /**
   * This constructor is reachable only via bind, which fixes the order of the arguments.
   */
  private ZmPbxFaxNumberSelectListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ImageView ivSelect, @NonNull TextView txtLabel,
      @NonNull TextView txtSubLabel) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivSelect = ivSelect;
    this.txtLabel = txtLabel;
    this.txtSubLabel = txtSubLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmPbxFaxNumberSelectListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so no container layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmPbxFaxNumberSelectListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row root itself, which bind expects.
    // Passing parent still yields layout parameters suited to it.
    View root = inflater.inflate(R.layout.zm_pbx_fax_number_select_list_item, parent, false);
    if (attachToParent) {
      // A null parent would be dereferenced when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmPbxFaxNumberSelectListItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The first missing view in this order is the one reported. For example, if ivSelect and
      // txtSubLabel are both absent, the message names ivSelect.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.txtLabel;
      TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      id = R.id.txtSubLabel;
      TextView txtSubLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtSubLabel == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new ZmPbxFaxNumberSelectListItemBinding((ConstraintLayout) rootView, divider, ivSelect,
          txtLabel, txtSubLabel);
    }
    // Resolves the name of the id whose lookup failed, since id is not reassigned after that
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

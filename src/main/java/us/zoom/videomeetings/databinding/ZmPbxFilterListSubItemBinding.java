/*
 * Binds the filter list sub-item layout. inflate builds R.layout.zm_pbx_filter_list_sub_item and
 * passes the root to bind. bind reuses the root itself as itemView and looks up ivSelect, txtLabel
 * and txtSubLabel by id. A missing child aborts binding with a NullPointerException naming it.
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

public final class ZmPbxFilterListSubItemBinding implements ViewBinding {
  /**
   * Holds the same object as itemView, since bind passes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is not a separate child: it is the root view cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout itemView;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView txtLabel;

  @NonNull
  public final TextView txtSubLabel;

  /**
   * Receives the root twice, once as rootView and once as itemView.
   */
  private ZmPbxFilterListSubItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemView, @NonNull ImageView ivSelect, @NonNull TextView txtLabel,
      @NonNull TextView txtSubLabel) {
    this.rootView = rootView;
    this.itemView = itemView;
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
  public static ZmPbxFilterListSubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmPbxFilterListSubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the item root that bind casts, while parent still
    // shapes its layout parameters.
    View root = inflater.inflate(R.layout.zm_pbx_filter_list_sub_item, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmPbxFilterListSubItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // itemView comes from a cast, not a lookup, so it can never trigger the missing-view path. A
      // root of the wrong type throws ClassCastException here, before any id is checked.
      ConstraintLayout itemView = (ConstraintLayout) rootView;

      // Only these three lookups can reach the error. The earliest missing one in this order is
      // reported.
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

      // rootView and itemView are the same object, so both fields refer to one view.
      return new ZmPbxFilterListSubItemBinding((ConstraintLayout) rootView, itemView, ivSelect,
          txtLabel, txtSubLabel);
    }
    // Resolves the resource name of the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

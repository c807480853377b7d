/*
 * Binds the grid photo item layout to typed fields for its cover, image, mask, duration label and
 * selection marker. The root is a SquareItemLayout, which getRoot returns with that type. inflate
 * creates the tree and bind resolves the five children in order, throwing on the first absent one.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.photopicker.SquareItemLayout;

public final class ZmPickerItemPhotoBinding implements ViewBinding {
  /**
   * Typed as SquareItemLayout, so getRoot gives callers the custom root without a cast.
   */
  @NonNull
  private final SquareItemLayout rootView;

  @NonNull
  public final View cover;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * Kept as a plain View, so any view class under the mask ID satisfies the lookup here.
   */
  @NonNull
  public final View mask;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final ImageView vSelected;

  /**
   * Private; bind is the only caller, so every field has passed a null check.
   */
  private ZmPickerItemPhotoBinding(@NonNull SquareItemLayout rootView, @NonNull View cover,
      @NonNull ImageView ivPhoto, @NonNull View mask, @NonNull TextView txtDuration,
      @NonNull ImageView vSelected) {
    this.rootView = rootView;
    this.cover = cover;
    this.ivPhoto = ivPhoto;
    this.mask = mask;
    this.txtDuration = txtDuration;
    this.vSelected = vSelected;
  }

  @Override
  @NonNull
  public SquareItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmPickerItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the returned root where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmPickerItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false to the inflater keeps the returned view the item root; the optional
    // addView then places it in parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.zm_picker_item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmPickerItemPhotoBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // Checks run cover, iv_photo, mask, txtDuration, v_selected. If only v_selected is missing,
    // the first four succeed and the error names v_selected.
    missingId: {
      id = R.id.cover;
      View cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.txtDuration;
      TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.v_selected;
      ImageView vSelected = ViewBindings.findChildViewById(rootView, id);
      if (vSelected == null) {
        break missingId;
      }

      // The cast requires the layout root to be a SquareItemLayout; any other root type throws
      // ClassCastException here.
      return new ZmPickerItemPhotoBinding((SquareItemLayout) rootView, cover, ivPhoto, mask,
          txtDuration, vSelected);
    }
    // Only reached by a break; the message carries the resource name of the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

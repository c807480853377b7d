/*
 * Wraps the horizontal photo item layout in a typed binding: a FrameLayout holding a cover view, a
 * delete icon, two rounded images and a duration label. inflate builds the view tree and passes it
 * to bind, which resolves the five children in declaration order. bind fails fast on the first
 * absent child.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.roundedview.RoundedImageView;

public final class ZmPickerHorizentalItemPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View cover;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RoundedImageView ivPhoto;

  @NonNull
  public final RoundedImageView mask;

  @NonNull
  public final TextView txtDuration;

  private ZmPickerHorizentalItemPhotoBinding(@NonNull FrameLayout rootView, @NonNull View cover,
      @NonNull ImageView ivDelete, @NonNull RoundedImageView ivPhoto, @NonNull RoundedImageView mask,
      @NonNull TextView txtDuration) {
    this.rootView = rootView;
    this.cover = cover;
    this.ivDelete = ivDelete;
    this.ivPhoto = ivPhoto;
    this.mask = mask;
    this.txtDuration = txtDuration;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmPickerHorizentalItemPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Both defaults, null parent and no attaching, yield an item view with no container that the
    // caller places later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmPickerHorizentalItemPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false, then added by addView if asked. This keeps the returned
    // root equal to the item view rather than the parent, which LayoutInflater would return if it
    // attached itself.
    View root = inflater.inflate(R.layout.zm_picker_horizental_item_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmPickerHorizentalItemPhotoBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // A failed lookup jumps past the return to the error path and skips the remaining checks.
    // Because cover is checked first, a layout lacking both cover and mask reports only cover.
    missingId: {
      id = R.id.cover;
      View cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      // Both ivPhoto and mask are typed RoundedImageView, so the layout must use that class for
      // both IDs, or the implicit cast at this assignment throws ClassCastException.
      RoundedImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.mask;
      RoundedImageView mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.txtDuration;
      TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      // Reached only with all five children non-null; the FrameLayout cast requires the layout
      // root to be of that type.
      return new ZmPickerHorizentalItemPhotoBinding((FrameLayout) rootView, cover, ivDelete,
          ivPhoto, mask, txtDuration);
    }
    // id is the last value assigned before the break, that is, the ID of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the horizontal photo item inflated from
 * zm_picker_horizental_item_photov2: cover, delete icon, rounded photo and mask, and duration
 * text. inflate creates the FrameLayout tree and bind resolves each child by ID in a fixed
 * sequence. bind throws on the first one absent, so all five fields are set together or no binding
 * exists.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.roundedview.RoundedImageView;

public final class ZmPickerHorizentalItemPhotov2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View cover;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final RoundedImageView ivPhoto;

  @NonNull
  public final RoundedImageView mask;

  @NonNull
  public final TextView txtDuration;

  private ZmPickerHorizentalItemPhotov2Binding(@NonNull FrameLayout rootView, @NonNull View cover,
      @NonNull AppCompatImageView ivDelete, @NonNull RoundedImageView ivPhoto,
      @NonNull RoundedImageView mask, @NonNull TextView txtDuration) {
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
  public static ZmPickerHorizentalItemPhotov2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so no layout parameters from a container are
    // applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmPickerHorizentalItemPhotov2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView rather than the inflater so that bind receives the item root
    // itself. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.zm_picker_horizental_item_photov2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmPickerHorizentalItemPhotov2Binding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.cover;
      View cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      // Declared AppCompatImageView, so iv_delete in this layout must be that class or a subclass;
      // a plain ImageView would fail the cast at this assignment.
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_photo;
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

      // The root cast expects a FrameLayout; a layout with another root type throws
      // ClassCastException despite all lookups succeeding.
      return new ZmPickerHorizentalItemPhotov2Binding((FrameLayout) rootView, cover, ivDelete,
          ivPhoto, mask, txtDuration);
    }
    // Only runs after a break, with id holding the unmatched ID, which getResourceName converts to
    // a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

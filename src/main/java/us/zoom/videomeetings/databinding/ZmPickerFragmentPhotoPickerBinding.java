/*
 * Binds the photo-picker fragment layout to typed references for its photo list, bottom bar,
 * preview and send buttons, size checkboxes and size labels. Both inflate overloads end in bind,
 * which looks up each required child by ID in a fixed order. It builds an instance only when all
 * nine children are found, so a returned binding never holds a null view. Fields are final and set
 * once, so a binding stays tied to the one view tree it was built from.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmPickerFragmentPhotoPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actualSizeLabel;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final TextView btnPreview;

  @NonNull
  public final TextView button;

  @NonNull
  public final CheckBox enableSelectedImagesOriginalSizeCb;

  @NonNull
  public final CheckBox rbSource;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final ConstraintLayout totalActualSizeLayout;

  @NonNull
  public final TextView totalSizeText;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * its null check there.
   */
  private ZmPickerFragmentPhotoPickerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actualSizeLabel, @NonNull ConstraintLayout bottomBar,
      @NonNull TextView btnPreview, @NonNull TextView button,
      @NonNull CheckBox enableSelectedImagesOriginalSizeCb, @NonNull CheckBox rbSource,
      @NonNull RecyclerView rvPhotos, @NonNull ConstraintLayout totalActualSizeLayout,
      @NonNull TextView totalSizeText) {
    this.rootView = rootView;
    this.actualSizeLabel = actualSizeLabel;
    this.bottomBar = bottomBar;
    this.btnPreview = btnPreview;
    this.button = button;
    this.enableSelectedImagesOriginalSizeCb = enableSelectedImagesOriginalSizeCb;
    this.rbSource = rbSource;
    this.rvPhotos = rvPhotos;
    this.totalActualSizeLayout = totalActualSizeLayout;
    this.totalSizeText = totalSizeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmPickerFragmentPhotoPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached and the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmPickerFragmentPhotoPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout parameters, and attaching is done separately
    // below. Passing attachToParent true with a null parent therefore throws from addView.
    View root = inflater.inflate(R.layout.zm_picker_fragment_photo_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmPickerFragmentPhotoPickerBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its resource name.
    int id;
    // Each step sets id before its lookup, so after a break id still holds the ID that was not
    // found. For example, if actual_size_label and bottomBar exist but btnPreview does not, the
    // message names btnPreview's resource and later views are never checked.
    missingId: {
      id = R.id.actual_size_label;
      TextView actualSizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (actualSizeLabel == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btnPreview;
      TextView btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.enable_selected_images_original_size_cb;
      CheckBox enableSelectedImagesOriginalSizeCb = ViewBindings.findChildViewById(rootView, id);
      if (enableSelectedImagesOriginalSizeCb == null) {
        break missingId;
      }

      id = R.id.rbSource;
      CheckBox rbSource = ViewBindings.findChildViewById(rootView, id);
      if (rbSource == null) {
        break missingId;
      }

      id = R.id.rv_photos;
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.total_actual_size_layout;
      ConstraintLayout totalActualSizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalActualSizeLayout == null) {
        break missingId;
      }

      id = R.id.total_size_text;
      TextView totalSizeText = ViewBindings.findChildViewById(rootView, id);
      if (totalSizeText == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, after all children were found.
      return new ZmPickerFragmentPhotoPickerBinding((LinearLayout) rootView, actualSizeLabel,
          bottomBar, btnPreview, button, enableSelectedImagesOriginalSizeCb, rbSource, rvPhotos,
          totalActualSizeLayout, totalSizeText);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its readable
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds an image pager layout: a ViewPager of photos, a horizontal RecyclerView, a bottom bar with
 * select and source checkboxes, an original-size checkbox, size labels inside their own layout,
 * and a plain View named line. Inflation always passes through bind, which looks up the ten
 * children in a fixed order and constructs the binding only when each one exists. Callers keep the
 * returned object to reach these views without further lookups.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import us.zoom.videomeetings.R;

public final class ZmPickerFragmentImagePagerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView actualSizeLabel;

  @NonNull
  public final ConstraintLayout bottomBar;

  @NonNull
  public final CheckBox chkSelect;

  @NonNull
  public final CheckBox enableSelectedImagesOriginalSizeCb;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView photoHorizontalRecycler;

  @NonNull
  public final CheckBox rbSource;

  @NonNull
  public final ConstraintLayout totalActualSizeLayout;

  @NonNull
  public final TextView totalSizeText;

  @NonNull
  public final ViewPager vpPhotos;

  /**
   * Private with ten child parameters; only bind supplies them, after every lookup has returned
   * non-null.
   */
  private ZmPickerFragmentImagePagerBinding(@NonNull FrameLayout rootView,
      @NonNull TextView actualSizeLabel, @NonNull ConstraintLayout bottomBar,
      @NonNull CheckBox chkSelect, @NonNull CheckBox enableSelectedImagesOriginalSizeCb,
      @NonNull View line, @NonNull RecyclerView photoHorizontalRecycler, @NonNull CheckBox rbSource,
      @NonNull ConstraintLayout totalActualSizeLayout, @NonNull TextView totalSizeText,
      @NonNull ViewPager vpPhotos) {
    this.rootView = rootView;
    this.actualSizeLabel = actualSizeLabel;
    this.bottomBar = bottomBar;
    this.chkSelect = chkSelect;
    this.enableSelectedImagesOriginalSizeCb = enableSelectedImagesOriginalSizeCb;
    this.line = line;
    this.photoHorizontalRecycler = photoHorizontalRecycler;
    this.rbSource = rbSource;
    this.totalActualSizeLayout = totalActualSizeLayout;
    this.totalSizeText = totalSizeText;
    this.vpPhotos = vpPhotos;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmPickerFragmentImagePagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmPickerFragmentImagePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does so when attachToParent is true, and it needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.zm_picker_fragment_image_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmPickerFragmentImagePagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The ten lookups run in field order, from actual_size_label to vp_photos; for example, if
    // bottomBar and vp_photos are both absent, the exception names bottomBar because the block is
    // left at the first failure.
    missingId: {
      // Several ids use underscores while the matching fields use camel case, so the resource name
      // in an error can differ from the field name.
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

      id = R.id.chkSelect;
      CheckBox chkSelect = ViewBindings.findChildViewById(rootView, id);
      if (chkSelect == null) {
        break missingId;
      }

      id = R.id.enable_selected_images_original_size_cb;
      CheckBox enableSelectedImagesOriginalSizeCb = ViewBindings.findChildViewById(rootView, id);
      if (enableSelectedImagesOriginalSizeCb == null) {
        break missingId;
      }

      id = R.id.line;
      // Any view type is accepted for this id, so this lookup cannot fail on the view's class.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.photoHorizontalRecycler;
      RecyclerView photoHorizontalRecycler = ViewBindings.findChildViewById(rootView, id);
      if (photoHorizontalRecycler == null) {
        break missingId;
      }

      id = R.id.rbSource;
      CheckBox rbSource = ViewBindings.findChildViewById(rootView, id);
      if (rbSource == null) {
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

      id = R.id.vp_photos;
      ViewPager vpPhotos = ViewBindings.findChildViewById(rootView, id);
      if (vpPhotos == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; another type throws ClassCastException.
      return new ZmPickerFragmentImagePagerBinding((FrameLayout) rootView, actualSizeLabel,
          bottomBar, chkSelect, enableSelectedImagesOriginalSizeCb, line, photoHorizontalRecycler,
          rbSource, totalActualSizeLayout, totalSizeText, vpPhotos);
    }
    // Only reached via break, with id still holding the first missing child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

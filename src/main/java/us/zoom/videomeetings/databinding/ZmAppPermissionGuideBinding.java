/*
 * Binds zm_app_permission_guide, a RelativeLayout screen with an image, a title, a description and
 * two ZMPrismButton controls whose IDs read enable and notnow. Both inflate overloads inflate
 * detached, optionally add the root to parent, and pass it to bind. bind finds the five children
 * in ID name order (desc, enable, image, notnow, title), each of them required. It casts the root
 * to RelativeLayout only after all five are found.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.videomeetings.R;

public final class ZmAppPermissionGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView zmPermissionGuideDesc;

  /**
   * Enable and Notnow share the ZMPrismButton type, so the two fields are told apart only by their
   * IDs. Swapping those IDs in the layout would bind the buttons the other way round without any
   * error.
   */
  @NonNull
  public final ZMPrismButton zmPermissionGuideEnable;

  @NonNull
  public final AppCompatImageView zmPermissionGuideImage;

  @NonNull
  public final ZMPrismButton zmPermissionGuideNotnow;

  @NonNull
  public final TextView zmPermissionGuideTitle;

  private ZmAppPermissionGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView zmPermissionGuideDesc, @NonNull ZMPrismButton zmPermissionGuideEnable,
      @NonNull AppCompatImageView zmPermissionGuideImage,
      @NonNull ZMPrismButton zmPermissionGuideNotnow, @NonNull TextView zmPermissionGuideTitle) {
    this.rootView = rootView;
    this.zmPermissionGuideDesc = zmPermissionGuideDesc;
    this.zmPermissionGuideEnable = zmPermissionGuideEnable;
    this.zmPermissionGuideImage = zmPermissionGuideImage;
    this.zmPermissionGuideNotnow = zmPermissionGuideNotnow;
    this.zmPermissionGuideTitle = zmPermissionGuideTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmAppPermissionGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmAppPermissionGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument overload calls this with parent null, in which case the inflated
    // RelativeLayout is returned without parent-based layout parameters.
    View root = inflater.inflate(R.layout.zm_app_permission_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmAppPermissionGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup overwrites id before searching, so when the block is left early, id names
      // exactly the view that failed. For example, a layout lacking zm_permission_guide_image
      // reports that ID even though desc and enable were found.
      id = R.id.zm_permission_guide_desc;
      TextView zmPermissionGuideDesc = ViewBindings.findChildViewById(rootView, id);
      if (zmPermissionGuideDesc == null) {
        break missingId;
      }

      id = R.id.zm_permission_guide_enable;
      ZMPrismButton zmPermissionGuideEnable = ViewBindings.findChildViewById(rootView, id);
      if (zmPermissionGuideEnable == null) {
        break missingId;
      }

      id = R.id.zm_permission_guide_image;
      AppCompatImageView zmPermissionGuideImage = ViewBindings.findChildViewById(rootView, id);
      if (zmPermissionGuideImage == null) {
        break missingId;
      }

      id = R.id.zm_permission_guide_notnow;
      ZMPrismButton zmPermissionGuideNotnow = ViewBindings.findChildViewById(rootView, id);
      if (zmPermissionGuideNotnow == null) {
        break missingId;
      }

      id = R.id.zm_permission_guide_title;
      TextView zmPermissionGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (zmPermissionGuideTitle == null) {
        break missingId;
      }

      return new ZmAppPermissionGuideBinding((RelativeLayout) rootView, zmPermissionGuideDesc,
          zmPermissionGuideEnable, zmPermissionGuideImage, zmPermissionGuideNotnow,
          zmPermissionGuideTitle);
    }
    // Only reached through a break; a successful search returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the zm_layout_video_unit_bottom layout, a LinearLayout holding three sub-layouts (label,
 * name tag and RTMS), each wrapped in its own binding. bind finds each sub-layout's root by id and
 * at once passes it to the matching child binding's bind. A successful result therefore means the
 * three sub-layouts and all of their own required children were found. Callers reach nested views
 * through these fields, for example layoutLabel.txtName.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmLayoutVideoUnitBottomBinding implements ViewBinding {
  /**
   * Typed as a child binding rather than a view; its getRoot returns the view found under the
   * layoutLabel id.
   */
  @NonNull
  public final ZmLayoutVideoUnitLabelBinding layoutLabel;

  @NonNull
  public final ZmLayoutVideoUnitNameTagBinding layoutNameTag;

  @NonNull
  public final ZmLayoutVideoUnitRtmsBinding layoutRTMS;

  @NonNull
  private final LinearLayout rootView;

  private ZmLayoutVideoUnitBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ZmLayoutVideoUnitLabelBinding layoutLabel,
      @NonNull ZmLayoutVideoUnitNameTagBinding layoutNameTag,
      @NonNull ZmLayoutVideoUnitRtmsBinding layoutRTMS) {
    this.rootView = rootView;
    this.layoutLabel = layoutLabel;
    this.layoutNameTag = layoutNameTag;
    this.layoutRTMS = layoutRTMS;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmLayoutVideoUnitBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmLayoutVideoUnitBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_layout_video_unit_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmLayoutVideoUnitBottomBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.layoutLabel;
      View layoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (layoutLabel == null) {
        break missingId;
      }
      // The child bind runs before the next sibling is looked up. A missing view inside the label
      // layout therefore throws from ZmLayoutVideoUnitLabelBinding.bind with that inner id, and
      // layoutNameTag is never checked.
      ZmLayoutVideoUnitLabelBinding binding_layoutLabel = ZmLayoutVideoUnitLabelBinding.bind(layoutLabel);

      id = R.id.layoutNameTag;
      View layoutNameTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutNameTag == null) {
        break missingId;
      }
      ZmLayoutVideoUnitNameTagBinding binding_layoutNameTag = ZmLayoutVideoUnitNameTagBinding.bind(layoutNameTag);

      id = R.id.layoutRTMS;
      View layoutRTMS = ViewBindings.findChildViewById(rootView, id);
      if (layoutRTMS == null) {
        break missingId;
      }
      ZmLayoutVideoUnitRtmsBinding binding_layoutRTMS = ZmLayoutVideoUnitRtmsBinding.bind(layoutRTMS);

      return new ZmLayoutVideoUnitBottomBinding((LinearLayout) rootView, binding_layoutLabel,
          binding_layoutNameTag, binding_layoutRTMS);
    }
    // Only the three top-level ids are reported here; a missing view nested inside one of them is
    // reported by that child binding's own exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

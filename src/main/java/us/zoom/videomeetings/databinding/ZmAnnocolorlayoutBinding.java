/*
 * Binds the zm_annocolorlayout layout: a LinearLayout root holding a color RecyclerView, up and
 * down arrow images, and four images named for widths 2, 4, 8 and 12. Either inflate overload
 * produces a detached or attached root and hands it to bind. bind takes the root itself as
 * colorSelect and searches below it for the other seven views. Any absent view stops bind with a
 * NullPointerException naming its ID.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmAnnocolorlayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Always the same object as rootView, since bind assigns the root rather than looking this view
   * up.
   */
  @NonNull
  public final LinearLayout colorSelect;

  @NonNull
  public final RecyclerView rvColors;

  @NonNull
  public final ImageView showArrowDown;

  @NonNull
  public final ImageView showArrowUp;

  @NonNull
  public final ImageView showWidth12;

  @NonNull
  public final ImageView showWidth2;

  @NonNull
  public final ImageView showWidth4;

  @NonNull
  public final ImageView showWidth8;

  private ZmAnnocolorlayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout colorSelect, @NonNull RecyclerView rvColors,
      @NonNull ImageView showArrowDown, @NonNull ImageView showArrowUp,
      @NonNull ImageView showWidth12, @NonNull ImageView showWidth2,
      @NonNull ImageView showWidth4, @NonNull ImageView showWidth8) {
    this.rootView = rootView;
    this.colorSelect = colorSelect;
    this.rvColors = rvColors;
    this.showArrowDown = showArrowDown;
    this.showArrowUp = showArrowUp;
    this.showWidth12 = showWidth12;
    this.showWidth2 = showWidth2;
    this.showWidth4 = showWidth4;
    this.showWidth8 = showWidth8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmAnnocolorlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmAnnocolorlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new LinearLayout itself. With true, the call
    // would return parent instead, and bind would then cast and search parent rather than the
    // inflated view.
    View root = inflater.inflate(R.layout.zm_annocolorlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmAnnocolorlayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as colorSelect, so no ID lookup is needed here. A root that is not a
      // LinearLayout fails this cast with ClassCastException before any child lookup runs.
      LinearLayout colorSelect = (LinearLayout) rootView;

      id = R.id.rvColors;
      RecyclerView rvColors = ViewBindings.findChildViewById(rootView, id);
      if (rvColors == null) {
        break missingId;
      }

      id = R.id.show_arrow_down;
      ImageView showArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (showArrowDown == null) {
        break missingId;
      }

      id = R.id.show_arrow_up;
      ImageView showArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (showArrowUp == null) {
        break missingId;
      }

      // The width images are looked up in the order 12, 2, 4, 8, matching the field order. For
      // example, if show_width_2 and show_width_8 are both absent, id holds R.id.show_width_2 when
      // the block exits, and that ID is the one reported.
      id = R.id.show_width_12;
      ImageView showWidth12 = ViewBindings.findChildViewById(rootView, id);
      if (showWidth12 == null) {
        break missingId;
      }

      id = R.id.show_width_2;
      ImageView showWidth2 = ViewBindings.findChildViewById(rootView, id);
      if (showWidth2 == null) {
        break missingId;
      }

      id = R.id.show_width_4;
      ImageView showWidth4 = ViewBindings.findChildViewById(rootView, id);
      if (showWidth4 == null) {
        break missingId;
      }

      id = R.id.show_width_8;
      ImageView showWidth8 = ViewBindings.findChildViewById(rootView, id);
      if (showWidth8 == null) {
        break missingId;
      }

      return new ZmAnnocolorlayoutBinding((LinearLayout) rootView, colorSelect, rvColors,
          showArrowDown, showArrowUp, showWidth12, showWidth2, showWidth4, showWidth8);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds zm_app_item, a LinearLayout row with an icon image and a text label. Both inflate
 * overloads end in bind, which requires imgIcon and txtLabel under the root and casts the root to
 * LinearLayout when building the binding.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmAppItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtLabel;

  private ZmAppItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgIcon,
      @NonNull TextView txtLabel) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.txtLabel = txtLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmAppItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmAppItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the row's layout parameters are resolved against it. Attaching is
    // left to addView so that the returned root is the row, not parent.
    View root = inflater.inflate(R.layout.zm_app_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmAppItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // imgIcon is checked before txtLabel, so a row missing both reports imgIcon's resource name
      // in the exception.
      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.txtLabel;
      TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      // The cast runs only after both children are found, so a missing child is reported as
      // NullPointerException even when the root is not a LinearLayout.
      return new ZmAppItemBinding((LinearLayout) rootView, imgIcon, txtLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

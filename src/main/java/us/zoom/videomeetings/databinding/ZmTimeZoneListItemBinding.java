/*
 * Wraps the R.layout.zm_time_zone_list_item tree: a LinearLayout root with three required
 * children, an AppCompatImageView and two TextViews, txtCity and txtGMT. inflate builds the views
 * and hands the root to bind, which also accepts a root inflated elsewhere. bind creates an
 * instance only after all three are found, so no field is ever null.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmTimeZoneListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgSelect;

  @NonNull
  public final TextView txtCity;

  @NonNull
  public final TextView txtGMT;

  private ZmTimeZoneListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgSelect, @NonNull TextView txtCity, @NonNull TextView txtGMT) {
    this.rootView = rootView;
    this.imgSelect = imgSelect;
    this.txtCity = txtCity;
    this.txtGMT = txtGMT;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmTimeZoneListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmTimeZoneListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root its layout params;
    // attachToParent true then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.zm_time_zone_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmTimeZoneListItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Search order is imgSelect, txtCity, txtGMT, and the first miss ends it; with txtCity and
    // txtGMT both absent, only txtCity's id is reported.
    missingId: {
      id = R.id.imgSelect;
      AppCompatImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.txtCity;
      TextView txtCity = ViewBindings.findChildViewById(rootView, id);
      if (txtCity == null) {
        break missingId;
      }

      id = R.id.txtGMT;
      TextView txtGMT = ViewBindings.findChildViewById(rootView, id);
      if (txtGMT == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ZmTimeZoneListItemBinding((LinearLayout) rootView, imgSelect, txtCity, txtGMT);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

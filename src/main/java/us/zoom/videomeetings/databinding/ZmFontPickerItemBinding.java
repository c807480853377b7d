/*
 * Binds one item of the zm_font_picker_item layout, a RelativeLayout holding a description text
 * and an indicator image. inflate builds the item and bind resolves both children by id before
 * calling the private constructor. A missing child ends binding with a NullPointerException naming
 * its id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmFontPickerItemBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView optDesc;

  public final ImageView optIndicator;

  public static ZmFontPickerItemBinding inflate(LayoutInflater inflater) {
    // With no parent, the root of the layout gets no layout params from a container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  public static ZmFontPickerItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView does it afterwards when asked, so bind receives the item
    // root.
    View root = inflater.inflate(R.layout.zm_font_picker_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  private ZmFontPickerItemBinding(RelativeLayout rootView, TextView optDesc,
      ImageView optIndicator) {
    this.rootView = rootView;
    this.optDesc = optDesc;
    this.optIndicator = optIndicator;
  }

  public static ZmFontPickerItemBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // optDesc is checked before optIndicator. If both are missing only optDesc is reported.
      id = R.id.optDesc;
      TextView optDesc = ViewBindings.findChildViewById(rootView, id);
      if (optDesc == null) {
        break missingId;
      }

      id = R.id.optIndicator;
      ImageView optIndicator = ViewBindings.findChildViewById(rootView, id);
      if (optIndicator == null) {
        break missingId;
      }

      // Both children exist at this point; the RelativeLayout cast of the root is the last thing
      // that can fail.
      return new ZmFontPickerItemBinding((RelativeLayout) rootView, optDesc, optIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

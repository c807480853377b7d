/*
 * Binds the two text views of the zm_select_phone_number_item layout, one for a name and one for a
 * number, under a LinearLayout root. inflate produces the view and bind resolves both children,
 * throwing if either is missing.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmSelectPhoneNumberItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ZMCommonTextView txtName;

  public final ZMCommonTextView txtNumber;

  public static ZmSelectPhoneNumberItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZmSelectPhoneNumberItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by addView, not by the inflater, so a true attachToParent with a null
    // parent throws NullPointerException.
    View view = inflater.inflate(R.layout.zm_select_phone_number_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  private ZmSelectPhoneNumberItemBinding(LinearLayout rootView,
      ZMCommonTextView txtName, ZMCommonTextView txtNumber) {
    this.rootView = rootView;
    this.txtName = txtName;
    this.txtNumber = txtNumber;
  }

  /**
   * With both children present the holder is returned; if txtName is missing, txtNumber is never
   * searched and the exception names txtName.
   */
  public static ZmSelectPhoneNumberItemBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.txtName;
      ZMCommonTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtNumber;
      ZMCommonTextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed, so any other root type
      // throws ClassCastException here.
      return new ZmSelectPhoneNumberItemBinding((LinearLayout) rootView, txtName, txtNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

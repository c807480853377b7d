/*
 * Binds the month-year picker layout, a ZMPrismFrameLayout root holding a ZMPrismLinearLayout
 * dateContainer and a ZMPrismView selectedItemBg. The inflate overloads hand the inflated root to
 * bind. bind checks both children in order and either returns the binding or throws, naming the
 * missing one.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.baseview.ZMPrismView;
import us.zoom.prism.layout.ZMPrismFrameLayout;
import us.zoom.prism.layout.ZMPrismLinearLayout;
import us.zoom.videomeetings.R;

public final class ZmPrismMonthYearPickerLayoutBinding implements ViewBinding {

  private final ZMPrismFrameLayout rootView;

  public final ZMPrismLinearLayout dateContainer;

  public final ZMPrismView selectedItemBg;

  private ZmPrismMonthYearPickerLayoutBinding(ZMPrismFrameLayout rootView,
      ZMPrismLinearLayout dateContainer, ZMPrismView selectedItemBg) {
    this.rootView = rootView;
    this.dateContainer = dateContainer;
    this.selectedItemBg = selectedItemBg;
  }

  @Override
  public ZMPrismFrameLayout getRoot() {
    return rootView;
  }

  public static ZmPrismMonthYearPickerLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZmPrismMonthYearPickerLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only contributes layout params. Attachment is a separate
    // step and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.zm_prism_month_year_picker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZmPrismMonthYearPickerLayoutBinding bind(View rootView) {
    int id;
    // dateContainer is checked before selectedItemBg. With both absent, the exception names
    // dateContainer, and selectedItemBg is never looked up.
    missingId: {
      id = R.id.dateContainer;
      ZMPrismLinearLayout dateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateContainer == null) {
        break missingId;
      }

      id = R.id.selectedItemBg;
      ZMPrismView selectedItemBg = ViewBindings.findChildViewById(rootView, id);
      if (selectedItemBg == null) {
        break missingId;
      }

      // The root must be a ZMPrismFrameLayout; a different root type throws ClassCastException at
      // this cast.
      return new ZmPrismMonthYearPickerLayoutBinding((ZMPrismFrameLayout) rootView, dateContainer,
          selectedItemBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

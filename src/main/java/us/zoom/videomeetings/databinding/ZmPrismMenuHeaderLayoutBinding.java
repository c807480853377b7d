/*
 * Binds the menu header layout, a ZMPrismLinearLayout root with one ZMPrismTextView header. Both
 * inflate overloads funnel into bind, which fails fast when the header is missing.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.layout.ZMPrismLinearLayout;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

public final class ZmPrismMenuHeaderLayoutBinding implements ViewBinding {

  private final ZMPrismLinearLayout rootView;

  public final ZMPrismTextView header;

  private ZmPrismMenuHeaderLayoutBinding(ZMPrismLinearLayout rootView,
      ZMPrismTextView header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  public ZMPrismLinearLayout getRoot() {
    return rootView;
  }

  public static ZmPrismMenuHeaderLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZmPrismMenuHeaderLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent supplying layout params. The view is added to parent only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.zm_prism_menu_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZmPrismMenuHeaderLayoutBinding bind(View rootView) {
    int id;
    // R.id.header is the only required child, so it is the only ID an early break can report in
    // the exception.
    missingId: {
      id = R.id.header;
      ZMPrismTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ZMPrismLinearLayout.
      return new ZmPrismMenuHeaderLayoutBinding((ZMPrismLinearLayout) rootView, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the list heading layout, a ZMPrismFrameLayout root holding one ZMPrismTextView. Both
 * inflate overloads funnel into bind, which fails fast when the heading child is absent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.layout.ZMPrismFrameLayout;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

public final class ZmPrismListHeadingLayoutBinding implements ViewBinding {

  private final ZMPrismFrameLayout rootView;

  public final ZMPrismTextView heading;

  private ZmPrismListHeadingLayoutBinding(ZMPrismFrameLayout rootView,
      ZMPrismTextView heading) {
    this.rootView = rootView;
    this.heading = heading;
  }

  @Override
  public ZMPrismFrameLayout getRoot() {
    return rootView;
  }

  public static ZmPrismListHeadingLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZmPrismListHeadingLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root gets the parent's layout params either way. Attaching
    // happens by hand only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.zm_prism_list_heading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZmPrismListHeadingLayoutBinding bind(View rootView) {
    int id;
    // With a single required child, id can only be R.id.heading when the block is left early. The
    // exception text is that ID's resource name.
    missingId: {
      id = R.id.heading;
      ZMPrismTextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a ZMPrismFrameLayout.
      return new ZmPrismListHeadingLayoutBinding((ZMPrismFrameLayout) rootView, heading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the menu layout, a ZMPrismConstraintLayout root containing one ZMPrismRecyclerView exposed
 * as listView. Both inflate paths pass the new root to bind, which returns the binding or throws
 * when listView is missing.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.layout.ZMPrismConstraintLayout;
import us.zoom.prism.recyclerview.ZMPrismRecyclerView;
import us.zoom.videomeetings.R;

public final class ZmPrismMenuLayoutBinding implements ViewBinding {

  private final ZMPrismConstraintLayout rootView;

  public final ZMPrismRecyclerView listView;

  private ZmPrismMenuLayoutBinding(ZMPrismConstraintLayout rootView,
      ZMPrismRecyclerView listView) {
    this.rootView = rootView;
    this.listView = listView;
  }

  @Override
  public ZMPrismConstraintLayout getRoot() {
    return rootView;
  }

  public static ZmPrismMenuLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZmPrismMenuLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is built against parent for layout params but left detached. With attachToParent
    // true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.zm_prism_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZmPrismMenuLayoutBinding bind(View rootView) {
    int id;
    // Only R.id.listView can trigger the early break, so it is the ID named in the exception.
    missingId: {
      id = R.id.listView;
      ZMPrismRecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // Requires a ZMPrismConstraintLayout root; any other type fails the cast with
      // ClassCastException.
      return new ZmPrismMenuLayoutBinding((ZMPrismConstraintLayout) rootView, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the list sheet layout, whose ZMPrismLinearLayout root contains one ZMPrismRecyclerView.
 * The inflate overloads hand the new root to bind, which returns the binding or throws if the
 * recycler view is missing.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.layout.ZMPrismLinearLayout;
import us.zoom.prism.recyclerview.ZMPrismRecyclerView;
import us.zoom.videomeetings.R;

public final class ZmPrismListSheetLayoutBinding implements ViewBinding {

  private final ZMPrismLinearLayout rootView;

  public final ZMPrismRecyclerView recyclerView;

  private ZmPrismListSheetLayoutBinding(ZMPrismLinearLayout rootView,
      ZMPrismRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public ZMPrismLinearLayout getRoot() {
    return rootView;
  }

  public static ZmPrismListSheetLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZmPrismListSheetLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root proper layout params without attaching
    // it. A non-null parent is required only when attachToParent is true.
    View root = inflater.inflate(R.layout.zm_prism_list_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZmPrismListSheetLayoutBinding bind(View rootView) {
    int id;
    // The only possible early exit is a missing R.id.recyclerView. The thrown message then carries
    // that ID's resource name, looked up from the root's Resources.
    missingId: {
      id = R.id.recyclerView;
      ZMPrismRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Assumes the inflated root is a ZMPrismLinearLayout; otherwise the cast throws
      // ClassCastException.
      return new ZmPrismListSheetLayoutBinding((ZMPrismLinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

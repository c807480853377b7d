/*
 * Binds a small layout with two required TextViews, btnSearchMore and txtViewMoreSearching, under
 * a LinearLayout root. Both inflate overloads build the tree and end in bind, which resolves the
 * two ids in order and fails on the first one missing.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmPbxSearchViewMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSearchMore;

  @NonNull
  public final TextView txtViewMoreSearching;

  private ZmPbxSearchViewMoreBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSearchMore,
      @NonNull TextView txtViewMoreSearching) {
    this.rootView = rootView;
    this.btnSearchMore = btnSearchMore;
    this.txtViewMoreSearching = txtViewMoreSearching;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmPbxSearchViewMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmPbxSearchViewMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; attaching happens separately below, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.zm_pbx_search_view_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmPbxSearchViewMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.btnSearchMore;
      TextView btnSearchMore = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchMore == null) {
        break missingId;
      }

      id = R.id.txtViewMoreSearching;
      TextView txtViewMoreSearching = ViewBindings.findChildViewById(rootView, id);
      if (txtViewMoreSearching == null) {
        break missingId;
      }

      // Once both children are found, a root of any type other than LinearLayout causes
      // ClassCastException here.
      return new ZmPbxSearchViewMoreBinding((LinearLayout) rootView, btnSearchMore,
          txtViewMoreSearching);
    }
    // If btnSearchMore is missing, txtViewMoreSearching is never looked up, so the message names
    // only btnSearchMore even when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the search-bar layout into one object with typed, non-null fields for its five required
 * children. Both inflate overloads build the view tree from the layout resource and then call
 * bind, so the checks are the same whether the view was just inflated or passed in by a caller.
 * bind looks up each child by id under the root and passes them to the private constructor.
 * getRoot returns the LinearLayout that bind received.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

/**
 * The constructor is private, so instances come only from bind; each public field is set once and
 * is non-null for the life of the binding.
 */
public final class ZmPbxMessageSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnClearSearchView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final RelativeLayout layoutSearch;

  private ZmPbxMessageSearchBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnClearSearchView, @NonNull EditText etSearch, @NonNull ImageView imgSearch,
      @NonNull RelativeLayout layoutSearch) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClearSearchView = btnClearSearchView;
    this.etSearch = etSearch;
    this.imgSearch = imgSearch;
    this.layoutSearch = layoutSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmPbxMessageSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout attributes get no parent-derived layout params
    // until the caller adds the view to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmPbxMessageSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here in every case, and the view is attached by hand below. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.zm_pbx_message_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmPbxMessageSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClearSearchView;
      Button btnClearSearchView = ViewBindings.findChildViewById(rootView, id);
      if (btnClearSearchView == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.layout_search;
      RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout, and it is reached
      // only after all five lookups succeed.
      return new ZmPbxMessageSearchBinding((LinearLayout) rootView, btnBack, btnClearSearchView,
          etSearch, imgSearch, layoutSearch);
    }
    // Example: if btnBack is found but btnClearSearchView is missing, id still holds
    // R.id.btnClearSearchView, so the message ends with a name in the form
    // package:id/btnClearSearchView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

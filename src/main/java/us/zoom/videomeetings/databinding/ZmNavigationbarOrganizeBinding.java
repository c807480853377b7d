/*
 * Binds the zm_navigationbar_organize layout: a LinearLayout root that holds a reset button
 * container, a RecyclerView of features and a top bar. Both inflate methods end in bind. bind
 * looks up each child by id and passes them to the private constructor, or throws if one is
 * missing. The binding only keeps references, so its fields belong to whatever view tree it was
 * built from.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.videomeetings.R;

public final class ZmNavigationbarOrganizeBinding implements ViewBinding {
  /**
   * The exact view given to bind. getRoot returns it, typed as the layout's root class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnReset;

  @NonNull
  public final RecyclerView featuresRV;

  @NonNull
  public final ZMPrismDefaultTopBar topBar;

  @NonNull
  public static ZmNavigationbarOrganizeBinding inflate(@NonNull LayoutInflater inflater) {
    return ZmNavigationbarOrganizeBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ZmNavigationbarOrganizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build layout params,
    // and attaching is done by hand below. If attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.zm_navigationbar_organize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ZmNavigationbarOrganizeBinding.bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ZmNavigationbarOrganizeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnReset, @NonNull RecyclerView featuresRV,
      @NonNull ZMPrismDefaultTopBar topBar) {
    this.rootView = rootView;
    this.btnReset = btnReset;
    this.featuresRV = featuresRV;
    this.topBar = topBar;
  }

  @NonNull
  public static ZmNavigationbarOrganizeBinding bind(@NonNull View rootView) {
    // id holds the last id looked up. When a lookup returns null and the block is left, the
    // exception names that view. Checks run in field order, so only the first missing view is
    // reported.
    int id;
    missingId: {
      id = R.id.btnReset;
      LinearLayout btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.featuresRV;
      RecyclerView featuresRV = ViewBindings.findChildViewById(rootView, id);
      if (featuresRV == null) {
        break missingId;
      }

      id = R.id.topBar;
      ZMPrismDefaultTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ZmNavigationbarOrganizeBinding((LinearLayout) rootView, btnReset, featuresRV,
          topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout with a LinearLayout root to a RecyclerView and a top bar. inflate builds the
 * views and calls bind, which finds both children by id below the root and keeps them through the
 * private constructor; a missing child stops bind with a NullPointerException naming it.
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

public final class ZmFragmentCallControlSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ZMPrismDefaultTopBar topBar;

  /**
   * Private, so every instance comes from bind with both children found.
   */
  private ZmFragmentCallControlSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ZMPrismDefaultTopBar topBar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmFragmentCallControlSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmFragmentCallControlSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root is returned; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.zm_fragment_call_control_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmFragmentCallControlSettingsBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // Only found here; nothing in this class sets an adapter or layout manager, so the caller
      // must do so before any items appear.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // If both lookups fail, recyclerView is reported, as its lookup runs first.
      id = R.id.topBar;
      ZMPrismDefaultTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException despite both
      // children being found.
      return new ZmFragmentCallControlSettingsBinding((LinearLayout) rootView, recyclerView,
          topBar);
    }
    // Builds the message from the full resource name of the child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

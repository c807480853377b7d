/*
 * Follows the same pattern as the non-Old toolbar binding, but for the
 * zm_anno_toolbar_view_use_old layout. inflate requires a non-null parent, fills it with the
 * layout's views and binds the parent as root. bind requires btnEntrance, ivDown, ivUp and
 * rvToolbar beneath the root and throws NullPointerException naming the first missing ID.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmAnnoToolbarViewUseOldBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton btnEntrance;

  @NonNull
  public final AppCompatImageView ivDown;

  @NonNull
  public final AppCompatImageView ivUp;

  @NonNull
  public final RecyclerView rvToolbar;

  private ZmAnnoToolbarViewUseOldBinding(@NonNull View rootView,
      @NonNull ImageButton btnEntrance, @NonNull AppCompatImageView ivDown,
      @NonNull AppCompatImageView ivUp, @NonNull RecyclerView rvToolbar) {
    this.rootView = rootView;
    this.btnEntrance = btnEntrance;
    this.ivDown = ivDown;
    this.ivUp = ivUp;
    this.rvToolbar = rvToolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmAnnoToolbarViewUseOldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejected up front because the layout is inflated into parent and parent becomes the
    // binding's root; there is no detached form.
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    inflater.inflate(R.layout.zm_anno_toolbar_view_use_old, parent);
    return bind(parent);
  }

  @NonNull
  public static ZmAnnoToolbarViewUseOldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order, so when several views are absent only the first is
      // reported, starting with btnEntrance.
      id = R.id.btnEntrance;
      ImageButton btnEntrance = ViewBindings.findChildViewById(rootView, id);
      if (btnEntrance == null) {
        break missingId;
      }

      id = R.id.ivDown;
      AppCompatImageView ivDown = ViewBindings.findChildViewById(rootView, id);
      if (ivDown == null) {
        break missingId;
      }

      id = R.id.ivUp;
      AppCompatImageView ivUp = ViewBindings.findChildViewById(rootView, id);
      if (ivUp == null) {
        break missingId;
      }

      id = R.id.rvToolbar;
      RecyclerView rvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (rvToolbar == null) {
        break missingId;
      }

      return new ZmAnnoToolbarViewUseOldBinding(rootView, btnEntrance, ivDown, ivUp, rvToolbar);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, such as one ending in
    // id/rvToolbar, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

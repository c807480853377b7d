/*
 * Exposes the entrance button, the up and down arrow images and the toolbar RecyclerView of the
 * zm_anno_toolbar_view_use layout. Unlike the single-root bindings, inflate takes a required
 * parent, inflates the layout straight into it and then binds the parent itself, so getRoot
 * returns the caller's container. bind looks up the four children in a fixed order and stops at
 * the first one that is absent.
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

public final class ZmAnnoToolbarViewUseBinding implements ViewBinding {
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

  private ZmAnnoToolbarViewUseBinding(@NonNull View rootView, @NonNull ImageButton btnEntrance,
      @NonNull AppCompatImageView ivDown, @NonNull AppCompatImageView ivUp,
      @NonNull RecyclerView rvToolbar) {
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
  public static ZmAnnoToolbarViewUseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }

    // The two-argument inflate attaches the inflated views to parent, so parent must already
    // exist; it becomes the root that bind searches.
    inflater.inflate(R.layout.zm_anno_toolbar_view_use, parent);
    return bind(parent);
  }

  @NonNull
  public static ZmAnnoToolbarViewUseBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID that was not found.
    // For example, if ivUp is absent, id is R.id.ivUp and the exception below names that ID's
    // resource name.
    missingId: {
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

      return new ZmAnnoToolbarViewUseBinding(rootView, btnEntrance, ivDown, ivUp, rvToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

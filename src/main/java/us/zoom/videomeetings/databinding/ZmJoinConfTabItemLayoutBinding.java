/*
 * Binds zm_join_conf_tab_item_layout, a FrameLayout holding one image view and one text view, to
 * typed references. inflate creates the tree and calls bind, which finds the image first and then
 * the text, and builds the holder only when both exist; otherwise it throws a NullPointerException
 * with the resource name of the first one absent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmJoinConfTabItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView zmJoinConfTabItemImage;

  @NonNull
  public final AppCompatTextView zmJoinConfTabItemText;

  /**
   * Both children are typed as AppCompat widgets, so the layout must supply those classes or
   * subclasses for the casts in bind to hold.
   */
  private ZmJoinConfTabItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView zmJoinConfTabItemImage,
      @NonNull AppCompatTextView zmJoinConfTabItemText) {
    this.rootView = rootView;
    this.zmJoinConfTabItemImage = zmJoinConfTabItemImage;
    this.zmJoinConfTabItemText = zmJoinConfTabItemText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmJoinConfTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's declared layout parameters are dropped and the caller must
    // attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmJoinConfTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout parameters from
    // it, while addView below does the attaching; attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.zm_join_conf_tab_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmJoinConfTabItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.zm_join_conf_tab_item_image;
      AppCompatImageView zmJoinConfTabItemImage = ViewBindings.findChildViewById(rootView, id);
      if (zmJoinConfTabItemImage == null) {
        break missingId;
      }

      id = R.id.zm_join_conf_tab_item_text;
      AppCompatTextView zmJoinConfTabItemText = ViewBindings.findChildViewById(rootView, id);
      if (zmJoinConfTabItemText == null) {
        break missingId;
      }

      // A root other than a FrameLayout throws ClassCastException here, after both lookups
      // succeeded.
      return new ZmJoinConfTabItemLayoutBinding((FrameLayout) rootView, zmJoinConfTabItemImage,
          zmJoinConfTabItemText);
    }
    // If both children are missing, id still holds zm_join_conf_tab_item_image, since the second
    // lookup never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

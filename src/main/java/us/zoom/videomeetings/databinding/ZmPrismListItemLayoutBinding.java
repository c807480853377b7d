/*
 * Binds the list item layout: a ZMPrismLinearLayout root with a divider, two text views and
 * leading and trailing FrameLayout slots. Inflation always goes through bind, which checks the
 * five children in a fixed order and builds the binding only when every one is found. The leading
 * and trailing containers are exposed as plain FrameLayouts, so callers add their own content into
 * them.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.layout.ZMPrismLinearLayout;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

public final class ZmPrismListItemLayoutBinding implements ViewBinding {

  private final ZMPrismLinearLayout rootView;

  public final View divider;

  public final FrameLayout leadingContainer;

  public final ZMPrismTextView subtitle;

  public final ZMPrismTextView title;

  public final FrameLayout trailingContainer;

  private ZmPrismListItemLayoutBinding(ZMPrismLinearLayout rootView,
      View divider, FrameLayout leadingContainer,
      ZMPrismTextView subtitle, ZMPrismTextView title,
      FrameLayout trailingContainer) {
    this.rootView = rootView;
    this.divider = divider;
    this.leadingContainer = leadingContainer;
    this.subtitle = subtitle;
    this.title = title;
    this.trailingContainer = trailingContainer;
  }

  @Override
  public ZMPrismLinearLayout getRoot() {
    return rootView;
  }

  public static ZmPrismListItemLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZmPrismListItemLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added to parent afterwards only if attachToParent is
    // true. That path calls parent.addView, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.zm_prism_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZmPrismListItemLayoutBinding bind(View rootView) {
    int id;
    // The checks run divider, leadingContainer, subtitle, title, trailingContainer. Only the first
    // missing one is reported: if both subtitle and title are absent, the exception names
    // subtitle.
    missingId: {
      id = R.id.divider;
      // Typed as plain View, so any view class carrying R.id.divider satisfies this check.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.leadingContainer;
      FrameLayout leadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (leadingContainer == null) {
        break missingId;
      }

      id = R.id.subtitle;
      ZMPrismTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      ZMPrismTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.trailingContainer;
      FrameLayout trailingContainer = ViewBindings.findChildViewById(rootView, id);
      if (trailingContainer == null) {
        break missingId;
      }

      // The root is cast to ZMPrismLinearLayout; a different root type in the layout file throws
      // ClassCastException here.
      return new ZmPrismListItemLayoutBinding((ZMPrismLinearLayout) rootView, divider,
          leadingContainer, subtitle, title, trailingContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

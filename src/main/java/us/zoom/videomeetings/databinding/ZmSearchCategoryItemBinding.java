/*
 * Binds a search category item row: a ZMSimpleEmojiTextView and a plain View under a LinearLayout
 * root. bind checks txtCategoryItem, then viewPaddingTop, and any binding it returns holds both.
 * inflate loads the row layout before it calls bind.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.ZMSimpleEmojiTextView;

public final class ZmSearchCategoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ZMSimpleEmojiTextView txtCategoryItem;

  /**
   * Typed as plain View because bind only needs it to exist; no widget-specific access is offered.
   */
  @NonNull
  public final View viewPaddingTop;

  private ZmSearchCategoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull ZMSimpleEmojiTextView txtCategoryItem, @NonNull View viewPaddingTop) {
    this.rootView = rootView;
    this.txtCategoryItem = txtCategoryItem;
    this.viewPaddingTop = viewPaddingTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmSearchCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmSearchCategoryItemBinding  inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the returned view is the inflated row itself rather than parent,
    // and bind needs the row as its search root.
    View root = inflater.inflate(R.layout.zm_search_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmSearchCategoryItemBinding  bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.txtCategoryItem;
      ZMSimpleEmojiTextView txtCategoryItem = ViewBindings.findChildViewById(rootView, id);
      if (txtCategoryItem == null) {
        break missingId;
      }

      id = R.id.viewPaddingTop;
      // Checked second, so it is reported only when the text view was found.
      View viewPaddingTop = ViewBindings.findChildViewById(rootView, id);
      if (viewPaddingTop == null) {
        break missingId;
      }

      return new ZmSearchCategoryItemBinding ((LinearLayout) rootView, txtCategoryItem,
          viewPaddingTop);
    }
    // Uses rootView's resources, so the name lookup works even though the row may not be attached
    // yet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the menu item layout, whose root is a ZMPrismMenuView holding leading and trailing icons
 * plus title and subtitle text. Inflation always ends in bind, which checks the four children in
 * order. It then builds the binding or throws with the resource name of the first absent child.
 * Callers receive the views themselves and configure them directly.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.image.ZMPrismImageView;
import us.zoom.prism.menu.ZMPrismMenuView;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;

public final class ZmPrismMenuItemLayoutBinding implements ViewBinding {

  private final ZMPrismMenuView rootView;

  public final ZMPrismImageView leadingIcon;

  public final ZMPrismTextView subtitle;

  public final ZMPrismTextView title;

  public final ZMPrismImageView trailingIcon;

  private ZmPrismMenuItemLayoutBinding(ZMPrismMenuView rootView,
      ZMPrismImageView leadingIcon, ZMPrismTextView subtitle,
      ZMPrismTextView title, ZMPrismImageView trailingIcon) {
    this.rootView = rootView;
    this.leadingIcon = leadingIcon;
    this.subtitle = subtitle;
    this.title = title;
    this.trailingIcon = trailingIcon;
  }

  @Override
  public ZMPrismMenuView getRoot() {
    return rootView;
  }

  public static ZmPrismMenuItemLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZmPrismMenuItemLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the root gets parent-derived layout params. The explicit
    // addView below runs only when requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.zm_prism_menu_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZmPrismMenuItemLayoutBinding bind(View rootView) {
    int id;
    // Order is leadingIcon, subtitle, title, trailingIcon. If only trailingIcon is absent, all
    // three earlier lookups succeed and the message names trailingIcon.
    missingId: {
      id = R.id.leadingIcon;
      ZMPrismImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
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

      id = R.id.trailingIcon;
      ZMPrismImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ZMPrismMenuView; any other root type throws
      // ClassCastException.
      return new ZmPrismMenuItemLayoutBinding((ZMPrismMenuView) rootView, leadingIcon, subtitle,
          title, trailingIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

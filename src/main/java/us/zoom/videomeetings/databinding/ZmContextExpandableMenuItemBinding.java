/*
 * Binds the zm_context_expandable_menu_item layout: a LinearLayout root with two ImageViews and
 * two TextViews, all required. Callers use inflate, which creates the root detached and optionally
 * adds it to parent, or they call bind on an existing root. bind checks each ID in turn and throws
 * at the first one missing, so it never returns a partly filled binding.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmContextExpandableMenuItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imgStatus;

  public final TextView menuDesc;

  public final ImageView menuIcon;

  public final TextView menuText;

  private ZmContextExpandableMenuItemBinding(LinearLayout rootView,
      ImageView imgStatus, TextView menuDesc, ImageView menuIcon,
      TextView menuText) {
    this.rootView = rootView;
    this.imgStatus = imgStatus;
    this.menuDesc = menuDesc;
    this.menuIcon = menuIcon;
    this.menuText = menuText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ZmContextExpandableMenuItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZmContextExpandableMenuItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false gives the root LayoutParams that suit
    // parent; attaching by hand afterwards means bind gets this layout's root and not parent.
    View root = inflater.inflate(R.layout.zm_context_expandable_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup throws on its own, in the order imgStatus, menu_desc, menu_icon, menu_text. If
   * both menu_icon and menu_text are absent, the message names only menu_icon.
   */
  public static ZmContextExpandableMenuItemBinding bind(View rootView) {
    int id = R.id.imgStatus;
    ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
    if (imgStatus == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Resource IDs here are snake_case, such as menu_desc, while the field is menuDesc. Renaming
    // the ID in the layout must be matched in this lookup, or bind throws.
    id = R.id.menu_desc;
    TextView menuDesc = ViewBindings.findChildViewById(rootView, id);
    if (menuDesc == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.menu_icon;
    ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
    if (menuIcon == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.menu_text;
    TextView menuText = ViewBindings.findChildViewById(rootView, id);
    if (menuText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ZmContextExpandableMenuItemBinding((LinearLayout) rootView, imgStatus, menuDesc,
        menuIcon, menuText);
  }
}

/*
 * Binds the layout inflated from zm_record_menu_item: a LinearLayout root with two TextViews and
 * an ImageView, exposed as typed fields. inflate builds the tree and passes the root to bind. bind
 * finds the three children by their underscore IDs, in the order desc, icon, text, and builds the
 * instance only when all exist. A missing child throws a NullPointerException naming the first
 * failed ID.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmRecordMenuItemBinding implements ViewBinding {
  /**
   * The view bind received; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView menuDesc;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final TextView menuText;

  private ZmRecordMenuItemBinding(@NonNull LinearLayout rootView, @NonNull TextView menuDesc,
      @NonNull ImageView menuIcon, @NonNull TextView menuText) {
    this.rootView = rootView;
    this.menuDesc = menuDesc;
    this.menuIcon = menuIcon;
    this.menuText = menuText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching; the caller adds the row itself.
   */
  @NonNull
  public static ZmRecordMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmRecordMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view, so bind searches the item and not parent.
    View root = inflater.inflate(R.layout.zm_record_menu_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmRecordMenuItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Resource IDs use underscores while the fields are camel case: menu_desc is stored as
      // menuDesc, menu_icon as menuIcon and menu_text as menuText.
      id = R.id.menu_desc;
      TextView menuDesc = ViewBindings.findChildViewById(rootView, id);
      if (menuDesc == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menu_text;
      TextView menuText = ViewBindings.findChildViewById(rootView, id);
      if (menuText == null) {
        break missingId;
      }

      // ClassCastException results if the root is not a LinearLayout.
      return new ZmRecordMenuItemBinding((LinearLayout) rootView, menuDesc, menuIcon, menuText);
    }
    // If menu_icon is missing, menu_text is never searched and the message ends with id/menu_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

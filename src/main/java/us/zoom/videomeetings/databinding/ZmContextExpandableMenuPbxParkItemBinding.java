/*
 * Binds the zm_context_expandable_menu_pbx_park_item layout: a LinearLayout root with two
 * ImageViews and three TextViews, all required. It has the same members as
 * ZmContextExpandableMenuItemBinding plus menuTextPostfix, but the two classes share no type
 * beyond ViewBinding, so one cannot be passed where the other is expected. inflate creates the
 * root detached, attaches it by hand when asked, and hands it to bind, which checks each ID in
 * order and throws at the first absent one.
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

public final class ZmContextExpandableMenuPbxParkItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imgStatus;

  public final TextView menuDesc;

  public final ImageView menuIcon;

  public final TextView menuText;

  /**
   * Looked up last, under the ID menu_text_postfix, so a layout missing only this view fails with
   * that name after the other four lookups succeed.
   */
  public final TextView menuTextPostfix;

  private ZmContextExpandableMenuPbxParkItemBinding(LinearLayout rootView,
      ImageView imgStatus, TextView menuDesc, ImageView menuIcon,
      TextView menuText, TextView menuTextPostfix) {
    this.rootView = rootView;
    this.imgStatus = imgStatus;
    this.menuDesc = menuDesc;
    this.menuIcon = menuIcon;
    this.menuText = menuText;
    this.menuTextPostfix = menuTextPostfix;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ZmContextExpandableMenuPbxParkItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  public static ZmContextExpandableMenuPbxParkItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_context_expandable_menu_pbx_park_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZmContextExpandableMenuPbxParkItemBinding bind(View rootView) {
    int id = R.id.imgStatus;
    ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
    if (imgStatus == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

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

    id = R.id.menu_text_postfix;
    TextView menuTextPostfix = ViewBindings.findChildViewById(rootView, id);
    if (menuTextPostfix == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast to LinearLayout happens only after all five views are found; a root of another type
    // throws ClassCastException here.
    return new ZmContextExpandableMenuPbxParkItemBinding((LinearLayout) rootView, imgStatus,
        menuDesc, menuIcon, menuText, menuTextPostfix);
  }
}

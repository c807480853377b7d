/*
 * Binds the option-menu row layout: a LinearLayout root, also exposed as btnOptionMenu, containing
 * a dot container, indicator and menu icons, a menu label and an unread-count text. bind checks
 * the six children in a fixed order and stops at the first one that is absent, so an instance is
 * built only when all six are found. Both inflate overloads inflate with attachToParent false,
 * optionally add the view to the parent, and then call bind.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmSettingsOptionMenuBinding implements ViewBinding {
  private final LinearLayout rootView;
  
  public final LinearLayout btnOptionMenu;
  
  public final FrameLayout dotLayout;
  
  public final ImageView imgIndicator;
  
  public final AppCompatImageView ivDot;
  
  public final ImageView ivMenuIcon;
  
  public final ZMCommonTextView tvMenuText;
  
  public final TextView txtUnreadCount;
  
  private ZmSettingsOptionMenuBinding(LinearLayout rootView, LinearLayout btnOptionMenu, FrameLayout dotLayout, ImageView imgIndicator, AppCompatImageView ivDot, ImageView ivMenuIcon, ZMCommonTextView tvMenuText, TextView txtUnreadCount) {
    this.rootView = rootView;
    this.btnOptionMenu = btnOptionMenu;
    this.dotLayout = dotLayout;
    this.imgIndicator = imgIndicator;
    this.ivDot = ivDot;
    this.ivMenuIcon = ivMenuIcon;
    this.tvMenuText = tvMenuText;
    this.txtUnreadCount = txtUnreadCount;
  }
  
  public static ZmSettingsOptionMenuBinding bind(View view) {
    // Because the cast comes first, a root of another type throws ClassCastException before any
    // child is searched.
    LinearLayout linearLayout = (LinearLayout)view;
    // Each lookup overwrites id before searching, so the exception below reports exactly the child
    // that was not found: if dotLayout, imgIndicator and ivDot exist but ivMenuIcon does not, the
    // message names R.id.ivMenuIcon and tvMenuText is never searched.
    int id = R.id.dotLayout;
    FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(view, id);
    if (frameLayout != null) {
      id = R.id.imgIndicator;
      ImageView imageView1 = (ImageView)ViewBindings.findChildViewById(view, id);
      if (imageView1 != null) {
        id = R.id.ivDot;
        AppCompatImageView appCompatImageView = (AppCompatImageView)ViewBindings.findChildViewById(view, id);
        if (appCompatImageView != null) {
          id = R.id.ivMenuIcon;
          ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(view, id);
          if (imageView2 != null) {
            id = R.id.tvMenuText;
            ZMCommonTextView tvMenuText = (ZMCommonTextView)ViewBindings.findChildViewById(view, id);
            if (tvMenuText != null) {
              id = R.id.txtUnreadCount;
              TextView textView = (TextView)ViewBindings.findChildViewById(view, id);
              // btnOptionMenu receives the root itself rather than a looked-up child.
              if (textView != null)
                return new ZmSettingsOptionMenuBinding(linearLayout, linearLayout, frameLayout, imageView1, appCompatImageView, imageView2, tvMenuText, textView); 
            } 
          } 
        } 
      } 
    } 
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
  
  public static ZmSettingsOptionMenuBinding inflate(LayoutInflater inflater) {
    // The one-argument overload passes a null parent and false, so the view is inflated without
    // parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }
  
  public static ZmSettingsOptionMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.zm_settings_option_menu, parent, false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
  
  @Override
  public LinearLayout getRoot() {
    return this.rootView;
  }
}

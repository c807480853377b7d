/*
 * Binds a multitasking top-bar menu list item: an icon and a title text inside a
 * LinearLayoutCompat root. bind resolves the two children by id and throws on the first one
 * missing. Both inflate overloads create the layout and pass it through bind, so all three views
 * are present in any binding they return. getRoot narrows the return type to LinearLayoutCompat,
 * so callers need no cast.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmItemMultitaskingTopbarMenuListBinding implements ViewBinding {
  @NonNull
  public final ImageView ivMultitaskingTopbarMenuListIcon;
  
  @NonNull
  public final TextView tvMultitaskingTopbarMenuListTitle;
  
  @NonNull
  private final LinearLayoutCompat rootView;
  
  /**
   * Only bind calls this, once both child views have been found.
   */
  private ZmItemMultitaskingTopbarMenuListBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivMultitaskingTopbarMenuListIcon, @NonNull TextView tvMultitaskingTopbarMenuListTitle) {
    this.rootView = rootView;
    this.ivMultitaskingTopbarMenuListIcon = ivMultitaskingTopbarMenuListIcon;
    this.tvMultitaskingTopbarMenuListTitle = tvMultitaskingTopbarMenuListTitle;
  }
  
  @NonNull
  public static ZmItemMultitaskingTopbarMenuListBinding bind(@NonNull View view) {
    // The icon is looked up first, then the title. id follows along so a missing view can be named
    // in the exception.
    int id = R.id.iv_multitasking_topbar_menu_list_icon;
    ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, id);
    if (imageView != null) {
      id = R.id.tv_multitasking_topbar_menu_list_title;
      TextView textView = (TextView)ViewBindings.findChildViewById(view, id);
      // The root is cast to LinearLayoutCompat. A layout whose root has another type would throw
      // ClassCastException here.
      if (textView != null)
        return new ZmItemMultitaskingTopbarMenuListBinding((LinearLayoutCompat)view, imageView, textView); 
    } 
    // If the icon exists but the title does not, id is R.id.tv_multitasking_topbar_menu_list_title
    // and the message names it.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  @NonNull
  public static ZmItemMultitaskingTopbarMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The root therefore gets no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static ZmItemMultitaskingTopbarMenuListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here. The parent only supplies layout parameters, and
    // attaching is done in the next step when requested.
    View view = inflater.inflate(R.layout.zm_item_multitasking_topbar_menu_list, parent, false);
    // attachToParent true requires a non-null parent for this addView call.
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
  
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return this.rootView;
  }
}

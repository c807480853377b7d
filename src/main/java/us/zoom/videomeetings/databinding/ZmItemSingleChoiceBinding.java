/*
 * Binds a single-choice list item layout: a divider, a selected-state image and a title text
 * inside a LinearLayout root. bind looks up the three children by id and throws a
 * NullPointerException naming the first missing one. Both inflate overloads create the layout and
 * pass it to bind. Every binding they return therefore holds all three views.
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

public final class ZmItemSingleChoiceBinding implements ViewBinding {
  /**
   * Held as a plain View, so bind needs no cast for it and any view type at this id is accepted.
   */
  @NonNull
  public final View divider;
  
  @NonNull
  public final ImageView imgSelected;
  
  @NonNull
  private final LinearLayout rootView;
  
  @NonNull
  public final TextView txtTitle;
  
  /**
   * Only bind calls this, after all three children have been found.
   */
  private ZmItemSingleChoiceBinding(@NonNull LinearLayout rootView, @NonNull View divider, @NonNull ImageView imgSelected, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.imgSelected = imgSelected;
    this.txtTitle = txtTitle;
  }
  
  @NonNull
  public static ZmItemSingleChoiceBinding bind(@NonNull View view) {
    // Lookup order is divider, imgSelected, txtTitle. id follows each step so the exception can
    // name the one that failed.
    int id = R.id.divider;
    View dividerView = ViewBindings.findChildViewById(view, id);
    if (dividerView != null) {
      id = R.id.imgSelected;
      ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, id);
      if (imageView != null) {
        id = R.id.txtTitle;
        TextView textView = (TextView)ViewBindings.findChildViewById(view, id);
        if (textView != null)
          return new ZmItemSingleChoiceBinding((LinearLayout)view, dividerView, imageView, textView); 
      } 
    } 
    // For example, if divider is found but imgSelected is not, id is R.id.imgSelected and that
    // resource name appears in the message.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  @NonNull
  public static ZmItemSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static ZmItemSingleChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, using the parent only for layout parameters. Attaching is done below when
    // asked, and then needs a non-null parent.
    View view = inflater.inflate(R.layout.zm_item_single_choice, parent, false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
  
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }
}

/*
 * Gives typed access to the eight child views of one resource_item row. inflate creates the row
 * and hands its root to bind. bind looks up each child by id in a fixed order. It either builds
 * the binding or throws, naming the first id it could not find.
 */
package org.kp.tpmg.preventivecare.alpha.databinding;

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
import org.kp.tpmg.preventivecare.alpha.R;

/**
 * View binding for resource_item. One resource or subtitle row of an action card.
 */
public final class ResourceItemBinding implements ViewBinding {
  /**
   * The row's root. bind casts the given view to LinearLayout, so a root of another type fails
   * with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleItem;

  @NonNull
  public final ImageView navType;

  @NonNull
  public final TextView subText;

  @NonNull
  public final LinearLayout llSubtitle;

  @NonNull
  public final LinearLayout subTitle;

  @NonNull
  public final TextView subTitleTxt;

  @NonNull
  public final ImageView subTitleNavType;

  @NonNull
  public final View divider;

  private ResourceItemBinding(@NonNull LinearLayout rootView, @NonNull TextView titleItem, @NonNull ImageView navType, @NonNull TextView subText, @NonNull LinearLayout llSubtitle, @NonNull LinearLayout subTitle, @NonNull TextView subTitleTxt, @NonNull ImageView subTitleNavType, @NonNull View divider) {
    this.rootView = rootView;
    this.titleItem = titleItem;
    this.navType = navType;
    this.subText = subText;
    this.llSubtitle = llSubtitle;
    this.subTitle = subTitle;
    this.subTitleTxt = subTitleTxt;
    this.subTitleNavType = subTitleNavType;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResourceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root by hand when asked. Passing the parent still
    // lets the inflater build layout params from it. With attachToParent true, the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.resource_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResourceItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup and left unchanged on a miss, so after a break it holds the id
    // that was not found.
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are missing, the error names the earliest
      // one in this sequence.
      id = R.id.title_item;
      TextView titleItem = ViewBindings.findChildViewById(rootView, id);
      if (titleItem == null) {
        break missingId;
      }

      id = R.id.nav_type;
      ImageView navType = ViewBindings.findChildViewById(rootView, id);
      if (navType == null) {
        break missingId;
      }

      id = R.id.sub_text;
      TextView subText = ViewBindings.findChildViewById(rootView, id);
      if (subText == null) {
        break missingId;
      }

      id = R.id.ll_subtitle;
      LinearLayout llSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (llSubtitle == null) {
        break missingId;
      }

      id = R.id.sub_title;
      LinearLayout subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.sub_title_txt;
      TextView subTitleTxt = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTxt == null) {
        break missingId;
      }

      id = R.id.sub_title_nav_type;
      ImageView subTitleNavType = ViewBindings.findChildViewById(rootView, id);
      if (subTitleNavType == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ResourceItemBinding((LinearLayout) rootView, titleItem, navType, subText, llSubtitle, subTitle, subTitleTxt, subTitleNavType, divider);
    }
    // Reached only through a break; getResourceName turns the id into its full resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to an inflated avatar element item so callers reach its root and four
 * required children without repeated lookups. Both inflate overloads inflate the layout and hand
 * it to bind, which searches each child by id in a fixed order and builds an instance only when
 * all four are found. The private constructor is called only from bind, so every field of an
 * instance is non-null.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import us.zoom.videomeetings.R;

public final class ZmCreateAvatarElementItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final ImageView nameIcon;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public static ZmCreateAvatarElementItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmCreateAvatarElementItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is left to the addView
    // below, which needs a non-null parent when attachToParent is true.
    View view = inflater.inflate(R.layout.zm_create_avatar_element_item, parent, false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  private ZmCreateAvatarElementItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container, @NonNull ShapeableImageView image, @NonNull ImageView nameIcon, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
    this.nameIcon = nameIcon;
    this.progressBar = progressBar;
  }

  @NonNull
  public static ZmCreateAvatarElementItemBinding bind(@NonNull View view) {
    // id is overwritten before each lookup so the failure path names the first child not found: if
    // container and image resolve but nameIcon does not, the message names nameIcon and
    // progressBar is never searched.
    int id = R.id.container;
    ConstraintLayout constraintLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
    if (constraintLayout != null) {
      id = R.id.image;
      ShapeableImageView shapeableImageView = (ShapeableImageView)ViewBindings.findChildViewById(view, id);
      if (shapeableImageView != null) {
        id = R.id.nameIcon;
        ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
          id = R.id.progressBar;
          ProgressBar progressBar = (ProgressBar)ViewBindings.findChildViewById(view, id);
          if (progressBar != null)
            return new ZmCreateAvatarElementItemBinding((ConstraintLayout)view, constraintLayout, shapeableImageView, imageView, progressBar); 
        } 
      } 
    } 
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}

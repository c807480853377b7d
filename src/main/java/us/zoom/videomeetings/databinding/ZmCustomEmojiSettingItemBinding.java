/*
 * Binds an inflated emoji setting item, a constraint layout holding an image and two frame
 * layouts, to typed fields. bind looks up image, then selectBGView, then selectFGView, and creates
 * the binding only when all three exist; inflate just inflates the layout and defers to bind.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmCustomEmojiSettingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  
  @NonNull
  public final ImageView image;
  
  @NonNull
  public final FrameLayout selectBGView;
  
  @NonNull
  public final FrameLayout selectFGView;
  
  @NonNull
  public static ZmCustomEmojiSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static ZmCustomEmojiSettingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View view = inflater.inflate(R.layout.zm_custom_emoji_setting_item, parent, false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
  
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }
  
  private ZmCustomEmojiSettingItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image, @NonNull FrameLayout selectBGView, @NonNull FrameLayout selectFGView) {
    this.rootView = rootView;
    this.image = image;
    this.selectBGView = selectBGView;
    this.selectFGView = selectFGView;
  }
  
  @NonNull
  public static ZmCustomEmojiSettingItemBinding bind(@NonNull View view) {
    // Example: if image and selectBGView are found but selectFGView is not, id holds
    // R.id.selectFGView when the chain falls through, so the exception names that view.
    int id = R.id.image;
    ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, id);
    if (imageView != null) {
      id = R.id.selectBGView;
      FrameLayout frameLayout1 = (FrameLayout)ViewBindings.findChildViewById(view, id);
      if (frameLayout1 != null) {
        id = R.id.selectFGView;
        FrameLayout frameLayout2 = (FrameLayout)ViewBindings.findChildViewById(view, id);
        if (frameLayout2 != null)
          return new ZmCustomEmojiSettingItemBinding((ConstraintLayout)view, imageView, frameLayout1, frameLayout2); 
      } 
    } 
    // Resolves the last tried id to its resource name for the exception message.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}

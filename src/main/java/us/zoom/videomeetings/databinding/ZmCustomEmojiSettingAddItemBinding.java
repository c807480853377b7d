/*
 * Binds an inflated emoji setting add item, a frame layout holding one image, to typed fields;
 * inflate delegates to bind, which fails with a NullPointerException naming the image id if that
 * child is missing.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmCustomEmojiSettingAddItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  
  @NonNull
  public final ImageView image;
  
  @NonNull
  public static ZmCustomEmojiSettingAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static ZmCustomEmojiSettingAddItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params here; attaching happens in the addView below.
    View view = inflater.inflate(R.layout.zm_custom_emoji_setting_add_item, parent, false);
    if (attachToParent)
      parent.addView(view); 
    return bind(view);
  }
  
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return this.rootView;
  }
  
  private ZmCustomEmojiSettingAddItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }
  
  @NonNull
  public static ZmCustomEmojiSettingAddItemBinding bind(@NonNull View view) {
    int id = R.id.image;
    ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, id);
    // The cast requires the root to be a FrameLayout; any other root type throws
    // ClassCastException.
    if (imageView != null)
      return new ZmCustomEmojiSettingAddItemBinding((FrameLayout)view, imageView); 
    // Reached only when the image is missing, so the message always names R.id.image.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}

/*
 * Binds the multi-share user row layout: a tick icon, an avatar and a name text inside a
 * LinearLayout root. bind searches for the three children by id in order and throws a
 * NullPointerException naming the first missing one. The inflate overloads create the layout and
 * pass it to bind. Callers get a binding whose fields are all non-null or no binding at all.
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

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;

public final class ZmItemMultiShareUserBinding implements ViewBinding {
  @NonNull
  public final ImageView iconTick;
  
  @NonNull
  public final AvatarView userAvatar;
  
  @NonNull
  public final TextView userName;
  
  @NonNull
  private final LinearLayout rootView;
  
  /**
   * Private constructor, reached only from bind after each child has been found.
   */
  private ZmItemMultiShareUserBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconTick, @NonNull AvatarView userAvatar, @NonNull TextView userName) {
    this.rootView = rootView;
    this.iconTick = iconTick;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }
  
  @NonNull
  public static ZmItemMultiShareUserBinding bind(@NonNull View view) {
    // Lookup order is icon_tick, user_avatar, user_name. id is updated before each lookup so the
    // error path can report which one failed.
    int id = R.id.icon_tick;
    ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, id);
    if (imageView != null) {
      id = R.id.user_avatar;
      AvatarView avatarView = (AvatarView)ViewBindings.findChildViewById(view, id);
      if (avatarView != null) {
        id = R.id.user_name;
        TextView textView = (TextView)ViewBindings.findChildViewById(view, id);
        // The root is cast to LinearLayout. A different root type would fail here with
        // ClassCastException.
        if (textView != null)
          return new ZmItemMultiShareUserBinding((LinearLayout)view, imageView, avatarView, textView); 
      } 
    } 
    // For example, if icon_tick is found but user_avatar is not, id is R.id.user_avatar and that
    // resource name ends the message.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  @NonNull
  public static ZmItemMultiShareUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static ZmItemMultiShareUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only shapes the layout parameters.
    View view = inflater.inflate(R.layout.zm_item_multi_share_user, parent, false);
    // A null parent with attachToParent true makes this call throw a NullPointerException.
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

/*
 * Wraps one row view built from R.layout.zm_mm_folder_list_item and gives typed access to six of
 * its children: an error icon, two text views, an unread-bubble view, an AvatarView and a name
 * text view. inflate() builds the row, optionally attaches it, and passes the root to bind();
 * bind() can also take a row that was inflated elsewhere. bind() resolves each view by id in a
 * fixed order and throws on the first one it cannot find, so a returned binding has every field
 * set.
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

public final class ZmMmFolderListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivErrorMessage;

  @NonNull
  public final TextView tvFolderAt;

  @NonNull
  public final TextView tvUnreadCount;

  /**
   * Typed only as View, so only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View viewUnreadBubble;

  @NonNull
  public final AvatarView zmMmFolderListItemAvatarView;

  @NonNull
  public final TextView zmMmFolderListItemName;

  /**
   * Called only by bind() after all six lookups have returned non-null views.
   */
  private ZmMmFolderListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivErrorMessage, @NonNull TextView tvFolderAt,
      @NonNull TextView tvUnreadCount, @NonNull View viewUnreadBubble,
      @NonNull AvatarView zmMmFolderListItemAvatarView,
      @NonNull TextView zmMmFolderListItemName) {
    this.rootView = rootView;
    this.ivErrorMessage = ivErrorMessage;
    this.tvFolderAt = tvFolderAt;
    this.tvUnreadCount = tvUnreadCount;
    this.viewUnreadBubble = viewUnreadBubble;
    this.zmMmFolderListItemAvatarView = zmMmFolderListItemAvatarView;
    this.zmMmFolderListItemName = zmMmFolderListItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmMmFolderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A row made this way has no LayoutParams from the layout's root attributes, because no parent
    // is passed to the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmMmFolderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the row's root attributes become
    // LayoutParams for that parent while leaving the row unattached, which is the form a list
    // container expects for a row it will attach itself.
    View root = inflater.inflate(R.layout.zm_mm_folder_list_item, parent, false);
    if (attachToParent) {
      // Adds the row to parent right away; parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmMmFolderListItemBinding bind(@NonNull View rootView) {
    int id;
    // The field names follow the snake_case ids: R.id.tv_unread_count feeds tvUnreadCount. id
    // always holds the most recent id looked up, so a break reports exactly the view that was
    // missing.
    missingId: {
      id = R.id.iv_error_message;
      ImageView ivErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_folder_at;
      TextView tvFolderAt = ViewBindings.findChildViewById(rootView, id);
      if (tvFolderAt == null) {
        break missingId;
      }

      id = R.id.tv_unread_count;
      TextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      id = R.id.view_unread_bubble;
      View viewUnreadBubble = ViewBindings.findChildViewById(rootView, id);
      if (viewUnreadBubble == null) {
        break missingId;
      }

      id = R.id.zm_mm_folder_list_item_avatarView;
      AvatarView zmMmFolderListItemAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (zmMmFolderListItemAvatarView == null) {
        break missingId;
      }

      id = R.id.zm_mm_folder_list_item_Name;
      TextView zmMmFolderListItemName = ViewBindings.findChildViewById(rootView, id);
      if (zmMmFolderListItemName == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout.
      return new ZmMmFolderListItemBinding((LinearLayout) rootView, ivErrorMessage, tvFolderAt,
          tvUnreadCount, viewUnreadBubble, zmMmFolderListItemAvatarView, zmMmFolderListItemName);
    }
    // For example, a row lacking view_unread_bubble fails here with a message that ends in that
    // id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

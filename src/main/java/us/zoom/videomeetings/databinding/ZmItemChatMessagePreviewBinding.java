/*
 * Gives typed access to the views of the zm_item_chat_message_preview layout: a FrameLayout root
 * with a title, a description, an icon and a delete image. Both inflate overloads build the tree
 * and pass it to bind. bind checks the four children in a fixed order and builds the binding, or
 * throws naming the first missing id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmItemChatMessagePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView chatMsgDes;

  @NonNull
  public final TextView chatMsgTitle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public static ZmItemChatMessagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmItemChatMessagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, is returned for bind to search and
    // cast. When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.zm_item_chat_message_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Private; bind builds a binding only after all four children are found.
   */
  private ZmItemChatMessagePreviewBinding(@NonNull FrameLayout rootView,
      @NonNull TextView chatMsgDes, @NonNull TextView chatMsgTitle, @NonNull ImageView icon,
      @NonNull AppCompatImageView ivDelete) {
    this.rootView = rootView;
    this.chatMsgDes = chatMsgDes;
    this.chatMsgTitle = chatMsgTitle;
    this.icon = icon;
    this.ivDelete = ivDelete;
  }

  @NonNull
  public static ZmItemChatMessagePreviewBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the view that was missing. For
    // example, a layout without iv_delete passes the first three checks and then breaks with id
    // equal to R.id.iv_delete.
    int id;
    missingId: {
      id = R.id.chatMsgDes;
      TextView chatMsgDes = ViewBindings.findChildViewById(rootView, id);
      if (chatMsgDes == null) {
        break missingId;
      }

      id = R.id.chatMsgTitle;
      TextView chatMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatMsgTitle == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ZmItemChatMessagePreviewBinding((FrameLayout) rootView, chatMsgDes, chatMsgTitle,
          icon, ivDelete);
    }
    // getResourceName gives the full name of the failed id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

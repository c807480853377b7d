/*
 * Gives typed access to the zm_invite_selected_listview_item layout, a LinearLayout root holding
 * one AvatarView. Both inflate overloads build the tree and pass it to bind. bind checks for the
 * avatar view and wraps both views in the binding, or throws if the avatar is missing.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;

public final class ZmInviteSelectedListviewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public static ZmInviteSelectedListviewItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmInviteSelectedListviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, reaches bind; attaching is done with
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.zm_invite_selected_listview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private ZmInviteSelectedListviewItemBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarView avatarView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
  }

  @NonNull
  public static ZmInviteSelectedListviewItemBinding bind(@NonNull View rootView) {
    // With a single lookup, a break can only mean avatarView was not found, so id always names it
    // in the exception.
    int id;
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ZmInviteSelectedListviewItemBinding((LinearLayout) rootView, avatarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

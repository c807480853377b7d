/*
 * Holds typed references to the three views of the zm_plist_smart_name_tag_user_item layout, which
 * has a LinearLayout as its root. Both inflate overloads create the layout and pass its root to
 * bind. bind looks up each child by ID and either builds the binding or throws, naming the first
 * view that is absent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmPlistSmartNameTagUserItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AvatarView avatarView;

  public final AppCompatImageView ivSmartNameTag;

  public final ZMCommonTextView txtScreenName;

  public static ZmPlistSmartNameTagUserItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZmPlistSmartNameTagUserItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root itself, which is what bind
    // needs; parent only supplies layout params. If attachToParent is true and parent is null,
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.zm_plist_smart_name_tag_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZmPlistSmartNameTagUserItemBinding bind(View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the error path with id still set to the
    // view that was not found.
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.ivSmartNameTag;
      AppCompatImageView ivSmartNameTag = ViewBindings.findChildViewById(rootView, id);
      if (ivSmartNameTag == null) {
        break missingId;
      }

      id = R.id.txtScreenName;
      ZMCommonTextView txtScreenName = ViewBindings.findChildViewById(rootView, id);
      if (txtScreenName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new ZmPlistSmartNameTagUserItemBinding((LinearLayout) rootView, avatarView,
          ivSmartNameTag, txtScreenName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private ZmPlistSmartNameTagUserItemBinding(LinearLayout rootView, AvatarView avatarView,
      AppCompatImageView ivSmartNameTag, ZMCommonTextView txtScreenName) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.ivSmartNameTag = ivSmartNameTag;
    this.txtScreenName = txtScreenName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}

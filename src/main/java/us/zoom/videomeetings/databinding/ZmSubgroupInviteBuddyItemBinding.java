/*
 * Wraps a layout whose LinearLayout root holds an AvatarView, a ZMCheckedTextView and five
 * TextViews, exposing each as a final field. Both inflate overloads build the tree and pass its
 * root to bind, which resolves the seven IDs in field order. The first absent ID stops the search
 * and is reported by resource name in a NullPointerException. The private constructor runs only
 * when all seven views are present, so no field is ever null.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.videomeetings.R;

public final class ZmSubgroupInviteBuddyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ZMCheckedTextView check;

  @NonNull
  public final TextView txtDLPUser;

  @NonNull
  public final TextView txtExternalUser;

  @NonNull
  public final TextView txtHostRole;

  @NonNull
  public final TextView txtScreenName;

  @NonNull
  public final TextView txtSubpportSubchat;

  @NonNull
  public static ZmSubgroupInviteBuddyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmSubgroupInviteBuddyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_subgroup_invite_buddy_item, parent, false);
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

  private ZmSubgroupInviteBuddyItemBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarView avatarView, @NonNull ZMCheckedTextView check,
      @NonNull TextView txtDLPUser, @NonNull TextView txtExternalUser, @NonNull TextView txtHostRole,
      @NonNull TextView txtScreenName, @NonNull TextView txtSubpportSubchat) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.check = check;
    this.txtDLPUser = txtDLPUser;
    this.txtExternalUser = txtExternalUser;
    this.txtHostRole = txtHostRole;
    this.txtScreenName = txtScreenName;
    this.txtSubpportSubchat = txtSubpportSubchat;
  }

  @NonNull
  public static ZmSubgroupInviteBuddyItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatarView;
      // If the view under this ID is not an AvatarView, the assignment throws ClassCastException
      // before the null check.
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.check;
      ZMCheckedTextView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      // Each of the five TextView lookups accepts any TextView subclass under its ID, and each
      // absent one breaks out with id set to that ID.
      id = R.id.txtDLPUser;
      TextView txtDLPUser = ViewBindings.findChildViewById(rootView, id);
      if (txtDLPUser == null) {
        break missingId;
      }

      id = R.id.txtExternalUser;
      TextView txtExternalUser = ViewBindings.findChildViewById(rootView, id);
      if (txtExternalUser == null) {
        break missingId;
      }

      id = R.id.txtHostRole;
      TextView txtHostRole = ViewBindings.findChildViewById(rootView, id);
      if (txtHostRole == null) {
        break missingId;
      }

      id = R.id.txtScreenName;
      TextView txtScreenName = ViewBindings.findChildViewById(rootView, id);
      if (txtScreenName == null) {
        break missingId;
      }

      // This is the last lookup; a layout missing only this view still fails the whole bind after
      // the six earlier lookups succeeded.
      id = R.id.txtSubpportSubchat;
      TextView txtSubpportSubchat = ViewBindings.findChildViewById(rootView, id);
      if (txtSubpportSubchat == null) {
        break missingId;
      }

      // The constructor stores the eight references in the order it receives them, so argument
      // order must match its parameter list. There, five consecutive TextView parameters would
      // accept a swapped pair without any error.
      return new ZmSubgroupInviteBuddyItemBinding((LinearLayout) rootView, avatarView, check,
          txtDLPUser, txtExternalUser, txtHostRole, txtScreenName, txtSubpportSubchat);
    }
    // The label and this local are both named missingId without clashing, because Java keeps
    // statement labels in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

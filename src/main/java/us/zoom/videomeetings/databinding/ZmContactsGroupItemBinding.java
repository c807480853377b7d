/*
 * Holds the views of the zm_contacts_group_item row under a LinearLayout root: an avatar, a
 * checkable text, two image flags, a session title view, a description stub and a member-count
 * text. inflate produces the tree and hands it to bind, which requires all seven children and
 * otherwise throws naming the first missing one. The constructor is private and only bind calls
 * it, so a binding instance always carries the full set of non-null views.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.ZmSessionBriefInfoTitleView;

public final class ZmContactsGroupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ZMCheckedTextView check;

  @NonNull
  public final ImageView imgChecked;

  @NonNull
  public final ImageView imgE2EFlag;

  @NonNull
  public final ZmSessionBriefInfoTitleView sessionListItemView;

  /**
   * A ViewStub reference. After the stub is inflated, this field still refers to the detached stub
   * rather than the inflated content.
   */
  @NonNull
  public final ViewStub subGroupdes;

  @NonNull
  public final TextView txtMemberNo;

  @NonNull
  public static ZmContactsGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmContactsGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull View root = inflater.inflate(R.layout.zm_contacts_group_item, parent, false);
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

  /**
   * Fields are assigned once here and never change, so a held binding keeps every referenced view
   * reachable for as long as the binding is.
   */
  private ZmContactsGroupItemBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarView avatarView, @NonNull ZMCheckedTextView check,
      @NonNull ImageView imgChecked, @NonNull ImageView imgE2EFlag,
      @NonNull ZmSessionBriefInfoTitleView sessionListItemView, @NonNull ViewStub subGroupdes,
      @NonNull TextView txtMemberNo) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.check = check;
    this.imgChecked = imgChecked;
    this.imgE2EFlag = imgE2EFlag;
    this.sessionListItemView = sessionListItemView;
    this.subGroupdes = subGroupdes;
    this.txtMemberNo = txtMemberNo;
  }

  @NonNull
  public static ZmContactsGroupItemBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in field order. With avatarView present but check absent, id holds the
    // check ID when the break lands, and the message reports check.
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.check;
      ZMCheckedTextView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.imgChecked;
      ImageView imgChecked = ViewBindings.findChildViewById(rootView, id);
      if (imgChecked == null) {
        break missingId;
      }

      id = R.id.imgE2EFlag;
      ImageView imgE2EFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgE2EFlag == null) {
        break missingId;
      }

      id = R.id.sessionListItemView;
      ZmSessionBriefInfoTitleView sessionListItemView = ViewBindings.findChildViewById(rootView, id);
      if (sessionListItemView == null) {
        break missingId;
      }

      id = R.id.subGroupdes;
      ViewStub subGroupdes = ViewBindings.findChildViewById(rootView, id);
      if (subGroupdes == null) {
        break missingId;
      }

      id = R.id.txtMemberNo;
      TextView txtMemberNo = ViewBindings.findChildViewById(rootView, id);
      if (txtMemberNo == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the layout's top element must be a LinearLayout.
      return new ZmContactsGroupItemBinding((LinearLayout) rootView, avatarView, check, imgChecked,
          imgE2EFlag, sessionListItemView, subGroupdes, txtMemberNo);
    }
    // getResourceName resolves the failing id through the root view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

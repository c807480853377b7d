/*
 * Binds fifteen views of the zm_message_addon layout, whose contents are inflated directly into a
 * caller's container instead of under a root of their own. inflate adds the layout's views to
 * parent and binds parent itself, so getRoot returns that container and every lookup searches all
 * of its children. bind fetches each ID in field order; on the first one it cannot find, it stops
 * and throws with that ID's resource name. It builds the holder only when all fifteen are present.
 * Two of the fields are ViewStub placeholders, which limits when binding may happen.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;

/**
 * Instances are created only by bind, and every field is final, so a holder keeps the views that
 * were found at the moment of binding.
 */
public final class ZmMessageAddonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout addonActionBarLinear;

  @NonNull
  public final TextView addonActionBtn1;

  @NonNull
  public final TextView addonActionBtn2;

  @NonNull
  public final TextView addonActionBtnMore;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ImageView imgIcon;

  /**
   * Holds the stub itself, not the view it later inflates; once inflated, a stub is removed from
   * the tree, so code that needs the header has to use the inflated view.
   */
  @NonNull
  public final ViewStub messageHeader;

  @NonNull
  public final LinearLayout panelAddon;

  @NonNull
  public final LinearLayout panelTitle;

  /**
   * Like messageHeader, this is the placeholder, and it must still be in the tree when bind runs,
   * or the lookup will not find a ViewStub under this ID.
   */
  @NonNull
  public final ViewStub subScreenName;

  @NonNull
  public final TextView txtBody;

  @NonNull
  public final TextView txtFooter;

  @NonNull
  public final TextView txtSummary;

  @NonNull
  public final ImageView zmMmStarred;

  @NonNull
  public final LinearLayout zmMsgAddonTitleLinear;

  private ZmMessageAddonBinding(@NonNull View rootView,
      @NonNull LinearLayout addonActionBarLinear, @NonNull TextView addonActionBtn1,
      @NonNull TextView addonActionBtn2, @NonNull TextView addonActionBtnMore,
      @NonNull AvatarView avatarView, @NonNull ImageView imgIcon,
      @NonNull ViewStub messageHeader, @NonNull LinearLayout panelAddon,
      @NonNull LinearLayout panelTitle, @NonNull ViewStub subScreenName, @NonNull TextView txtBody,
      @NonNull TextView txtFooter, @NonNull TextView txtSummary, @NonNull ImageView zmMmStarred,
      @NonNull LinearLayout zmMsgAddonTitleLinear) {
    this.rootView = rootView;
    this.addonActionBarLinear = addonActionBarLinear;
    this.addonActionBtn1 = addonActionBtn1;
    this.addonActionBtn2 = addonActionBtn2;
    this.addonActionBtnMore = addonActionBtnMore;
    this.avatarView = avatarView;
    this.imgIcon = imgIcon;
    this.messageHeader = messageHeader;
    this.panelAddon = panelAddon;
    this.panelTitle = panelTitle;
    this.subScreenName = subScreenName;
    this.txtBody = txtBody;
    this.txtFooter = txtFooter;
    this.txtSummary = txtSummary;
    this.zmMmStarred = zmMmStarred;
    this.zmMsgAddonTitleLinear = zmMsgAddonTitleLinear;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmMessageAddonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent receives the inflated views and becomes the binding's root, so a null parent is
    // refused at once with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent directly, so unlike layouts with their own root,
    // there is no attachToParent choice.
    inflater.inflate(R.layout.zm_message_addon, parent);
    // Because the container is bound rather than a returned root, an existing child of parent that
    // has one of these IDs may be found instead of the newly inflated view.
    return bind(parent);
  }

  @NonNull
  public static ZmMessageAddonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.addon_action_bar_linear;
      LinearLayout addonActionBarLinear = ViewBindings.findChildViewById(rootView, id);
      if (addonActionBarLinear == null) {
        break missingId;
      }

      id = R.id.addon_action_btn1;
      TextView addonActionBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (addonActionBtn1 == null) {
        break missingId;
      }

      id = R.id.addon_action_btn2;
      TextView addonActionBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (addonActionBtn2 == null) {
        break missingId;
      }

      id = R.id.addon_action_btn_more;
      TextView addonActionBtnMore = ViewBindings.findChildViewById(rootView, id);
      if (addonActionBtnMore == null) {
        break missingId;
      }

      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.messageHeader;
      // If this ID belongs to a view that is not a ViewStub, the assignment raises
      // ClassCastException rather than the missing-view exception.
      ViewStub messageHeader = ViewBindings.findChildViewById(rootView, id);
      if (messageHeader == null) {
        break missingId;
      }

      id = R.id.panelAddon;
      LinearLayout panelAddon = ViewBindings.findChildViewById(rootView, id);
      if (panelAddon == null) {
        break missingId;
      }

      id = R.id.panelTitle;
      LinearLayout panelTitle = ViewBindings.findChildViewById(rootView, id);
      if (panelTitle == null) {
        break missingId;
      }

      id = R.id.subScreenName;
      ViewStub subScreenName = ViewBindings.findChildViewById(rootView, id);
      if (subScreenName == null) {
        break missingId;
      }

      id = R.id.txtBody;
      TextView txtBody = ViewBindings.findChildViewById(rootView, id);
      if (txtBody == null) {
        break missingId;
      }

      id = R.id.txtFooter;
      TextView txtFooter = ViewBindings.findChildViewById(rootView, id);
      if (txtFooter == null) {
        break missingId;
      }

      id = R.id.txtSummary;
      TextView txtSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtSummary == null) {
        break missingId;
      }

      id = R.id.zm_mm_starred;
      ImageView zmMmStarred = ViewBindings.findChildViewById(rootView, id);
      if (zmMmStarred == null) {
        break missingId;
      }

      id = R.id.zm_msg_addon_title_linear;
      LinearLayout zmMsgAddonTitleLinear = ViewBindings.findChildViewById(rootView, id);
      if (zmMsgAddonTitleLinear == null) {
        break missingId;
      }

      return new ZmMessageAddonBinding(rootView, addonActionBarLinear, addonActionBtn1,
          addonActionBtn2, addonActionBtnMore, avatarView, imgIcon, messageHeader, panelAddon,
          panelTitle, subScreenName, txtBody, txtFooter, txtSummary, zmMmStarred,
          zmMsgAddonTitleLinear);
    }
    // getResourceName turns the numeric ID into its full resource name; for example, if the first
    // two lookups succeed and addon_action_btn2 is absent, the message names addon_action_btn2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

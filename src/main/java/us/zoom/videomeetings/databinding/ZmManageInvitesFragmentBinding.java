/*
 * Binds the zm_manage_invites_fragment layout to an object holding its LinearLayout root and eight
 * typed child views. The inflate overloads create the tree and pass its root to bind. bind looks
 * each child up by id in field order and throws at the first miss, so no partially filled binding
 * is ever returned. Some layout ids use underscores while the fields use camel case. For example,
 * invite_link_url is stored in inviteLinkUrl, so error messages show the layout id spelling, not
 * the field name.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmManageInvitesFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ImageButton, unlike btnClose, which is a Button. The view under this id must be an
   * ImageButton or bind throws ClassCastException.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final TextView inviteLinkUrl;

  @NonNull
  public final FrameLayout leftButton;

  @NonNull
  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  @NonNull
  public final TextView resetLink;

  @NonNull
  public final ZMDynTextSizeTextView txtTitle;

  @NonNull
  public final TextView yourChannelLink;

  /**
   * Private, so only bind can create an instance, after all eight lookups return views.
   */
  private ZmManageInvitesFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull Button btnClose, @NonNull TextView inviteLinkUrl,
      @NonNull FrameLayout leftButton, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
      @NonNull TextView resetLink, @NonNull ZMDynTextSizeTextView txtTitle,
      @NonNull TextView yourChannelLink) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClose = btnClose;
    this.inviteLinkUrl = inviteLinkUrl;
    this.leftButton = leftButton;
    this.panelTitleBar = panelTitleBar;
    this.resetLink = resetLink;
    this.txtTitle = txtTitle;
    this.yourChannelLink = yourChannelLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmManageInvitesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmManageInvitesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's root rather than parent, so bind
    // gets the right view. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.zm_manage_invites_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmManageInvitesFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before searching, so breaking out leaves id on the first missing view.
    // For example, if reset_link and your_channel_link are both absent, the message names
    // reset_link, and your_channel_link is never searched.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnClose;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The layout id is invite_link_url, but the value is kept in inviteLinkUrl. A missing view
      // reports the underscore id.
      id = R.id.invite_link_url;
      TextView inviteLinkUrl = ViewBindings.findChildViewById(rootView, id);
      if (inviteLinkUrl == null) {
        break missingId;
      }

      id = R.id.leftButton;
      FrameLayout leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.reset_link;
      TextView resetLink = ViewBindings.findChildViewById(rootView, id);
      if (resetLink == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMDynTextSizeTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.your_channel_link;
      TextView yourChannelLink = ViewBindings.findChildViewById(rootView, id);
      if (yourChannelLink == null) {
        break missingId;
      }

      // All lookups succeeded here. The cast requires the root to be a LinearLayout, or it throws
      // ClassCastException.
      return new ZmManageInvitesFragmentBinding((LinearLayout) rootView, btnBack, btnClose,
          inviteLinkUrl, leftButton, panelTitleBar, resetLink, txtTitle, yourChannelLink);
    }
    // Converts the int id to its package:id/entry name, for example ending in id/reset_link, so
    // the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

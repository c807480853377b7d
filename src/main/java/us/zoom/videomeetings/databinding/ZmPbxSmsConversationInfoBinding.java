/*
 * Holds direct references to the views of the zm_pbx_sms_conversation_info layout, so callers can
 * reach them without repeated lookups. Both inflate overloads build the view tree from that layout
 * and pass its root to bind. bind finds each required child by ID and only then calls the private
 * constructor, so an instance exists only when every view was found. A layout missing any of them
 * makes bind throw instead of returning a partial binding. The fields are final and set once, and
 * getRoot hands back the FrameLayout that all the child fields sit under.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.prism.topbar.ZMPrismDefaultTopBar;
import us.zoom.uicommon.widget.view.ZMCheckedTextView;
import us.zoom.uicommon.widget.view.ZMSettingsCategory;
import us.zoom.uicommon.widget.view.ZMTipLayer;
import us.zoom.videomeetings.R;
import us.zoom.zimmsg.view.IMPresenceStateView;
import us.zoom.zmsg.view.ZMSimpleEmojiTextView;

/**
 * A view binding class for the {@code zm_pbx_sms_conversation_info.xml} layout resource file.
 */
public final class ZmPbxSmsConversationInfoBinding implements ViewBinding {
  /**
   * Top-level view of the layout, kept private and exposed through getRoot as the ViewBinding
   * interface requires. Its FrameLayout type comes from the cast in bind, so a layout whose root
   * is another class fails there with a ClassCastException.
   */
  @NonNull private final FrameLayout rootView;

  /**
   * Each public field below is set once by the constructor from a view that bind found under the
   * root. None can be null in a constructed binding, because bind throws before construction if
   * any lookup fails.
   */
  @NonNull public final TextView blockCallerTv;

  @NonNull public final LinearLayout blockLayout;

  @NonNull public final ZMCheckedTextView chkReceiveNotification;

  @NonNull public final LinearLayout membersCountLayout;

  @NonNull public final TextView membersCountTv;

  @NonNull public final ImageView notificationErrorImageView;

  @NonNull public final TextView notificationTitleText;

  @NonNull public final ZMSettingsCategory oneChatInfoPanel;

  @NonNull public final LinearLayout optionSearchIn;

  @NonNull public final LinearLayout optionShareFiles;

  @NonNull public final LinearLayout optionShareImages;

  @NonNull public final ZMSettingsCategory panelMembers;

  @NonNull public final ZMSettingsCategory panelShareImages;

  @NonNull public final AvatarView peerAvatarView;

  @NonNull public final LinearLayout peerInfoLayout;

  @NonNull public final IMPresenceStateView peerPresenceStateView;

  @NonNull public final LinearLayout receiveNotificationLayout;

  @NonNull public final AvatarView selfAvatarView;

  @NonNull public final LinearLayout selfInfoLayout;

  @NonNull public final ZMTipLayer tipLayer;

  @NonNull public final ZMPrismDefaultTopBar topBar;

  @NonNull public final TextView txtPeerNumber;

  @NonNull public final ZMSimpleEmojiTextView txtPeerScreenName;

  @NonNull public final TextView txtSearchIn;

  @NonNull public final TextView txtSelfNumber;

  @NonNull public final ZMSimpleEmojiTextView txtSelfScreenName;

  @NonNull public final TextView txtShareFiles;

  @NonNull public final TextView txtShareImages;

  /**
   * Private, so bind is the only way to build an instance, and bind guarantees every argument was
   * found; the constructor only stores the references.
   */
  private ZmPbxSmsConversationInfoBinding(@NonNull FrameLayout rootView,
      @NonNull TextView blockCallerTv, @NonNull LinearLayout blockLayout,
      @NonNull ZMCheckedTextView chkReceiveNotification, @NonNull LinearLayout membersCountLayout,
      @NonNull TextView membersCountTv, @NonNull ImageView notificationErrorImageView,
      @NonNull TextView notificationTitleText, @NonNull ZMSettingsCategory oneChatInfoPanel,
      @NonNull LinearLayout optionSearchIn, @NonNull LinearLayout optionShareFiles,
      @NonNull LinearLayout optionShareImages, @NonNull ZMSettingsCategory panelMembers,
      @NonNull ZMSettingsCategory panelShareImages, @NonNull AvatarView peerAvatarView,
      @NonNull LinearLayout peerInfoLayout, @NonNull IMPresenceStateView peerPresenceStateView,
      @NonNull LinearLayout receiveNotificationLayout, @NonNull AvatarView selfAvatarView,
      @NonNull LinearLayout selfInfoLayout, @NonNull ZMTipLayer tipLayer,
      @NonNull ZMPrismDefaultTopBar topBar, @NonNull TextView txtPeerNumber,
      @NonNull ZMSimpleEmojiTextView txtPeerScreenName, @NonNull TextView txtSearchIn,
      @NonNull TextView txtSelfNumber, @NonNull ZMSimpleEmojiTextView txtSelfScreenName,
      @NonNull TextView txtShareFiles, @NonNull TextView txtShareImages) {
    this.rootView = rootView;
    this.blockCallerTv = blockCallerTv;
    this.blockLayout = blockLayout;
    this.chkReceiveNotification = chkReceiveNotification;
    this.membersCountLayout = membersCountLayout;
    this.membersCountTv = membersCountTv;
    this.notificationErrorImageView = notificationErrorImageView;
    this.notificationTitleText = notificationTitleText;
    this.oneChatInfoPanel = oneChatInfoPanel;
    this.optionSearchIn = optionSearchIn;
    this.optionShareFiles = optionShareFiles;
    this.optionShareImages = optionShareImages;
    this.panelMembers = panelMembers;
    this.panelShareImages = panelShareImages;
    this.peerAvatarView = peerAvatarView;
    this.peerInfoLayout = peerInfoLayout;
    this.peerPresenceStateView = peerPresenceStateView;
    this.receiveNotificationLayout = receiveNotificationLayout;
    this.selfAvatarView = selfAvatarView;
    this.selfInfoLayout = selfInfoLayout;
    this.tipLayer = tipLayer;
    this.topBar = topBar;
    this.txtPeerNumber = txtPeerNumber;
    this.txtPeerScreenName = txtPeerScreenName;
    this.txtSearchIn = txtSearchIn;
    this.txtSelfNumber = txtSelfNumber;
    this.txtSelfScreenName = txtSelfScreenName;
    this.txtShareFiles = txtShareFiles;
    this.txtShareImages = txtShareImages;
  }

  /**
   * Returns the same FrameLayout object that was passed to bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root takes no layout parameters from a container and is not
   * attached; the caller places it where needed.
   */
  @NonNull
  public static ZmPbxSmsConversationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ZmPbxSmsConversationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. With true, LayoutInflater would return parent instead of
    // the layout's own root, and bind would search and cast the wrong view. Passing parent still
    // lets the root take layout parameters suited to that container.
    View root = inflater.inflate(R.layout.zm_pbx_sms_conversation_info, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, using the layout parameters it received during
      // inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view tree that was already inflated, for example by other code, and checks every
   * required child before building the binding; rootView must be the layout's FrameLayout root.
   */
  @NonNull
  public static ZmPbxSmsConversationInfoBinding bind(@NonNull View rootView) {
    // Looks up every child view in turn; the first missing one is reported by its resource name.
    int id;
    // Labeled block: each failed lookup breaks out past the return, leaving id set to the resource
    // that was not found, so the code after the block knows which one to report.
    missingId: {
      // Lookups run in this fixed order, and id is assigned before each search; if several views
      // are missing, only the first in this sequence is named.
      id = R.id.block_caller_tv;
      // findChildViewById searches the views under rootView and returns null when none has this
      // ID. The result is assigned to the declared type, so a view with the right ID but an
      // incompatible class fails with a ClassCastException rather than a null.
      TextView blockCallerTv = ViewBindings.findChildViewById(rootView, id);
      if (blockCallerTv == null) {
        break missingId;
      }

      id = R.id.block_layout;
      LinearLayout blockLayout = ViewBindings.findChildViewById(rootView, id);
      if (blockLayout == null) {
        // Example: if block_caller_tv exists but block_layout does not, this break leaves id equal
        // to R.id.block_layout, and the exception names that resource.
        break missingId;
      }

      id = R.id.chkReceiveNotification;
      ZMCheckedTextView chkReceiveNotification = ViewBindings.findChildViewById(rootView, id);
      if (chkReceiveNotification == null) {
        break missingId;
      }

      id = R.id.members_count_layout;
      LinearLayout membersCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (membersCountLayout == null) {
        break missingId;
      }

      id = R.id.members_count_tv;
      TextView membersCountTv = ViewBindings.findChildViewById(rootView, id);
      if (membersCountTv == null) {
        break missingId;
      }

      id = R.id.notificationErrorImageView;
      ImageView notificationErrorImageView = ViewBindings.findChildViewById(rootView, id);
      if (notificationErrorImageView == null) {
        break missingId;
      }

      id = R.id.notificationTitleText;
      TextView notificationTitleText = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitleText == null) {
        break missingId;
      }

      id = R.id.one_chat_info_panel;
      ZMSettingsCategory oneChatInfoPanel = ViewBindings.findChildViewById(rootView, id);
      if (oneChatInfoPanel == null) {
        break missingId;
      }

      id = R.id.optionSearchIn;
      LinearLayout optionSearchIn = ViewBindings.findChildViewById(rootView, id);
      if (optionSearchIn == null) {
        break missingId;
      }

      id = R.id.optionShareFiles;
      LinearLayout optionShareFiles = ViewBindings.findChildViewById(rootView, id);
      if (optionShareFiles == null) {
        break missingId;
      }

      id = R.id.optionShareImages;
      LinearLayout optionShareImages = ViewBindings.findChildViewById(rootView, id);
      if (optionShareImages == null) {
        break missingId;
      }

      id = R.id.panelMembers;
      ZMSettingsCategory panelMembers = ViewBindings.findChildViewById(rootView, id);
      if (panelMembers == null) {
        break missingId;
      }

      id = R.id.panelShareImages;
      ZMSettingsCategory panelShareImages = ViewBindings.findChildViewById(rootView, id);
      if (panelShareImages == null) {
        break missingId;
      }

      id = R.id.peerAvatarView;
      AvatarView peerAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (peerAvatarView == null) {
        break missingId;
      }

      id = R.id.peer_info_layout;
      LinearLayout peerInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (peerInfoLayout == null) {
        break missingId;
      }

      id = R.id.peerPresenceStateView;
      IMPresenceStateView peerPresenceStateView = ViewBindings.findChildViewById(rootView, id);
      if (peerPresenceStateView == null) {
        break missingId;
      }

      id = R.id.receiveNotificationLayout;
      LinearLayout receiveNotificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiveNotificationLayout == null) {
        break missingId;
      }

      id = R.id.selfAvatarView;
      AvatarView selfAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (selfAvatarView == null) {
        break missingId;
      }

      id = R.id.self_info_layout;
      LinearLayout selfInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (selfInfoLayout == null) {
        break missingId;
      }

      id = R.id.tipLayer;
      ZMTipLayer tipLayer = ViewBindings.findChildViewById(rootView, id);
      if (tipLayer == null) {
        break missingId;
      }

      id = R.id.topBar;
      ZMPrismDefaultTopBar topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.txtPeerNumber;
      TextView txtPeerNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtPeerNumber == null) {
        break missingId;
      }

      id = R.id.txtPeerScreenName;
      ZMSimpleEmojiTextView txtPeerScreenName = ViewBindings.findChildViewById(rootView, id);
      if (txtPeerScreenName == null) {
        break missingId;
      }

      id = R.id.txtSearchIn;
      TextView txtSearchIn = ViewBindings.findChildViewById(rootView, id);
      if (txtSearchIn == null) {
        break missingId;
      }

      id = R.id.txtSelfNumber;
      TextView txtSelfNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtSelfNumber == null) {
        break missingId;
      }

      id = R.id.txtSelfScreenName;
      ZMSimpleEmojiTextView txtSelfScreenName = ViewBindings.findChildViewById(rootView, id);
      if (txtSelfScreenName == null) {
        break missingId;
      }

      id = R.id.txtShareFiles;
      TextView txtShareFiles = ViewBindings.findChildViewById(rootView, id);
      if (txtShareFiles == null) {
        break missingId;
      }

      id = R.id.txtShareImages;
      TextView txtShareImages = ViewBindings.findChildViewById(rootView, id);
      if (txtShareImages == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the cast to FrameLayout fixes the root type that
      // getRoot returns.
      return new ZmPbxSmsConversationInfoBinding((FrameLayout) rootView, blockCallerTv, blockLayout,
          chkReceiveNotification, membersCountLayout, membersCountTv, notificationErrorImageView,
          notificationTitleText, oneChatInfoPanel, optionSearchIn, optionShareFiles,
          optionShareImages, panelMembers, panelShareImages, peerAvatarView, peerInfoLayout,
          peerPresenceStateView, receiveNotificationLayout, selfAvatarView, selfInfoLayout, tipLayer,
          topBar, txtPeerNumber, txtPeerScreenName, txtSearchIn, txtSelfNumber, txtSelfScreenName,
          txtShareFiles, txtShareImages);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/entry, so
    // the message shows the ID's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals that a required view was absent; no binding is returned, so callers never see a
    // partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

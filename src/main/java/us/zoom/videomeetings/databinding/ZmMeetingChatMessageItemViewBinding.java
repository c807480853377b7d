/*
 * Binds a chat message row whose layout is inflated straight into a caller-supplied parent, which
 * then serves as the binding's root. There is no detached inflate here. The parent is mandatory,
 * inflate attaches the layout's views to it, and bind runs on the parent itself, so getRoot
 * returns that parent typed only as View. bind requires eight descendants, three of them
 * ViewStubs, and throws a NullPointerException naming the first absent id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.view.PListNameRoleLayout;
import us.zoom.videomeetings.R;

public final class ZmMeetingChatMessageItemViewBinding implements ViewBinding {
  /**
   * Typed as View because it is whatever container was passed to inflate or bind, not a view taken
   * from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView accessibilityTalkbackText;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final LinearLayout panelTextMessage;

  /**
   * The three ViewStub fields hold the stubs themselves. Once a stub is inflated it removes itself
   * from the hierarchy, so its field no longer points at a displayed view.
   */
  @NonNull
  public final ViewStub subScreenName;

  @NonNull
  public final ViewStub subtxtMessage;

  @NonNull
  public final ViewStub subtxtMessageForBigEmoji;

  @NonNull
  public final TextView txtExternalUser;

  @NonNull
  public final PListNameRoleLayout zmMessageListItemTitleLinear;

  private ZmMeetingChatMessageItemViewBinding(@NonNull View rootView,
      @NonNull TextView accessibilityTalkbackText, @NonNull AvatarView avatarView,
      @NonNull LinearLayout panelTextMessage, @NonNull ViewStub subScreenName,
      @NonNull ViewStub subtxtMessage, @NonNull ViewStub subtxtMessageForBigEmoji,
      @NonNull TextView txtExternalUser,
      @NonNull PListNameRoleLayout zmMessageListItemTitleLinear) {
    this.rootView = rootView;
    this.accessibilityTalkbackText = accessibilityTalkbackText;
    this.avatarView = avatarView;
    this.panelTextMessage = panelTextMessage;
    this.subScreenName = subScreenName;
    this.subtxtMessage = subtxtMessage;
    this.subtxtMessageForBigEmoji = subtxtMessageForBigEmoji;
    this.txtExternalUser = txtExternalUser;
    this.zmMessageListItemTitleLinear = zmMessageListItemTitleLinear;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmMeetingChatMessageItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the two-argument LayoutInflater.inflate attaches the layout
    // to it. This check reports a null parent by name before any inflating happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The return value is ignored. Binding the parent works because the inflated views are now its
    // descendants. Calling this twice on one parent adds the views twice.
    inflater.inflate(R.layout.zm_meeting_chat_message_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ZmMeetingChatMessageItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id still naming that view.
    missingId: {
      id = R.id.accessibility_talkback_text;
      TextView accessibilityTalkbackText = ViewBindings.findChildViewById(rootView, id);
      if (accessibilityTalkbackText == null) {
        break missingId;
      }

      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.panel_textMessage;
      LinearLayout panelTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (panelTextMessage == null) {
        break missingId;
      }

      id = R.id.subScreenName;
      ViewStub subScreenName = ViewBindings.findChildViewById(rootView, id);
      if (subScreenName == null) {
        break missingId;
      }

      id = R.id.subtxtMessage;
      ViewStub subtxtMessage = ViewBindings.findChildViewById(rootView, id);
      if (subtxtMessage == null) {
        break missingId;
      }

      id = R.id.subtxtMessageForBigEmoji;
      ViewStub subtxtMessageForBigEmoji = ViewBindings.findChildViewById(rootView, id);
      if (subtxtMessageForBigEmoji == null) {
        break missingId;
      }

      id = R.id.txtExternalUser;
      TextView txtExternalUser = ViewBindings.findChildViewById(rootView, id);
      if (txtExternalUser == null) {
        break missingId;
      }

      id = R.id.zm_message_list_item_title_linear;
      PListNameRoleLayout zmMessageListItemTitleLinear = ViewBindings.findChildViewById(rootView, id);
      if (zmMessageListItemTitleLinear == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View can serve as root as long as every required
      // id is found below it.
      return new ZmMeetingChatMessageItemViewBinding(rootView, accessibilityTalkbackText, avatarView,
          panelTextMessage, subScreenName, subtxtMessage, subtxtMessageForBigEmoji, txtExternalUser,
          zmMessageListItemTitleLinear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

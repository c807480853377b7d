/*
 * Binds the zm_pbx_sms_conversation_member_item layout's LinearLayout root and its child views,
 * including plain View fields for bottomDivider, firstItemPlaceholder and lastItemPlaceholder.
 * inflate builds the tree and hands it to bind, which looks up every child by ID. bind constructs
 * the binding only when all are present and otherwise throws, naming the first missing ID. Once
 * built, the references never change.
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
import us.zoom.zimmsg.view.IMPresenceStateView;
import us.zoom.zmsg.view.ZMSimpleEmojiTextView;

/**
 * A view binding class for the {@code zm_pbx_sms_conversation_member_item.xml} layout resource file.
 */
public final class ZmPbxSmsConversationMemberItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout, so the layout must have one at its
   * top.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final AvatarView avatarView;

  /**
   * Typed only as View, so any view class with this ID is accepted; the same holds for
   * firstItemPlaceholder and lastItemPlaceholder.
   */
  @NonNull public final View bottomDivider;

  @NonNull public final View firstItemPlaceholder;

  @NonNull public final ImageView ivTipArrow;

  @NonNull public final View lastItemPlaceholder;

  @NonNull public final IMPresenceStateView presenceStateView;

  @NonNull public final TextView txtCustomMessage;

  @NonNull public final ZMSimpleEmojiTextView txtScreenName;

  private ZmPbxSmsConversationMemberItemBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarView avatarView, @NonNull View bottomDivider,
      @NonNull View firstItemPlaceholder, @NonNull ImageView ivTipArrow,
      @NonNull View lastItemPlaceholder, @NonNull IMPresenceStateView presenceStateView,
      @NonNull TextView txtCustomMessage, @NonNull ZMSimpleEmojiTextView txtScreenName) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.bottomDivider = bottomDivider;
    this.firstItemPlaceholder = firstItemPlaceholder;
    this.ivTipArrow = ivTipArrow;
    this.lastItemPlaceholder = lastItemPlaceholder;
    this.presenceStateView = presenceStateView;
    this.txtCustomMessage = txtCustomMessage;
    this.txtScreenName = txtScreenName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmPbxSmsConversationMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmPbxSmsConversationMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root rather than parent. The attach,
    // if asked for, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.zm_pbx_sms_conversation_member_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmPbxSmsConversationMemberItemBinding bind(@NonNull View rootView) {
    // Looks up every child view in turn; the first missing one is reported by its resource name.
    int id;
    // Each check breaks here with id naming the lookup that failed. For instance, if avatarView,
    // bottom_divider and first_item_placeholder are found but iv_tip_arrow is not, id is left as
    // R.id.iv_tip_arrow.
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.first_item_placeholder;
      View firstItemPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (firstItemPlaceholder == null) {
        break missingId;
      }

      id = R.id.iv_tip_arrow;
      ImageView ivTipArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTipArrow == null) {
        break missingId;
      }

      id = R.id.last_item_placeholder;
      View lastItemPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (lastItemPlaceholder == null) {
        break missingId;
      }

      id = R.id.presenceStateView;
      IMPresenceStateView presenceStateView = ViewBindings.findChildViewById(rootView, id);
      if (presenceStateView == null) {
        break missingId;
      }

      id = R.id.txtCustomMessage;
      TextView txtCustomMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomMessage == null) {
        break missingId;
      }

      id = R.id.txtScreenName;
      ZMSimpleEmojiTextView txtScreenName = ViewBindings.findChildViewById(rootView, id);
      if (txtScreenName == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast fixes the root type that getRoot
      // returns.
      return new ZmPbxSmsConversationMemberItemBinding((LinearLayout) rootView, avatarView,
          bottomDivider, firstItemPlaceholder, ivTipArrow, lastItemPlaceholder, presenceStateView,
          txtCustomMessage, txtScreenName);
    }
    // Converts the failed id into its full resource name, so the exception message points to the
    // missing ID by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

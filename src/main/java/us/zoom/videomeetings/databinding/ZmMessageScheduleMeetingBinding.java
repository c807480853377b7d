/*
 * Keeps typed references to the views of the schedule-meeting message layout in public final
 * fields, so callers reach each child without searching the tree again. There are two ways in:
 * inflate adds the layout's children into a caller's parent and binds that parent, or bind runs on
 * a tree that already exists. Both end in the private constructor, which only stores what was
 * found. A binding is built only when all eight required views are present; otherwise bind throws
 * and no partial object is returned.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.mm.message.MMScheduleMeetingOldCardView;
import us.zoom.zmsg.view.mm.message.messageHeader.ScheduleMeetingMsgMetaInfoView;

public final class ZmMessageScheduleMeetingBinding implements ViewBinding {
  /**
   * The view the search started from, returned by getRoot; after inflate it is the caller's parent
   * rather than a new view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ImageView imgStatus;

  /**
   * A ViewStub swaps itself out of the hierarchy when inflated, so after that this field no longer
   * refers to a view in the tree.
   */
  @NonNull
  public final ViewStub messageHeader;

  @NonNull
  public final RelativeLayout panelAvatar;

  @NonNull
  public final MMScheduleMeetingOldCardView panelMeetingInfo;

  @NonNull
  public final RelativeLayout panelMessage;

  @NonNull
  public final ScheduleMeetingMsgMetaInfoView subScheduleMeetingMetaView;

  @NonNull
  public final ImageView zmMmStarred;

  private ZmMessageScheduleMeetingBinding(@NonNull View rootView, @NonNull AvatarView avatarView,
      @NonNull ImageView imgStatus, @NonNull ViewStub messageHeader,
      @NonNull RelativeLayout panelAvatar, @NonNull MMScheduleMeetingOldCardView panelMeetingInfo,
      @NonNull RelativeLayout panelMessage,
      @NonNull ScheduleMeetingMsgMetaInfoView subScheduleMeetingMetaView,
      @NonNull ImageView zmMmStarred) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.imgStatus = imgStatus;
    this.messageHeader = messageHeader;
    this.panelAvatar = panelAvatar;
    this.panelMeetingInfo = panelMeetingInfo;
    this.panelMessage = panelMessage;
    this.subScheduleMeetingMetaView = subScheduleMeetingMetaView;
    this.zmMmStarred = zmMmStarred;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmMessageScheduleMeetingBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, on an early exit, it still holds the failing ID; if
    // imgStatus is absent, id equals R.id.imgStatus when the block is left.
    int id;
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.imgStatus;
      ImageView imgStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgStatus == null) {
        break missingId;
      }

      id = R.id.messageHeader;
      ViewStub messageHeader = ViewBindings.findChildViewById(rootView, id);
      if (messageHeader == null) {
        break missingId;
      }

      id = R.id.panelAvatar;
      RelativeLayout panelAvatar = ViewBindings.findChildViewById(rootView, id);
      if (panelAvatar == null) {
        break missingId;
      }

      id = R.id.panelMeetingInfo;
      MMScheduleMeetingOldCardView panelMeetingInfo = ViewBindings.findChildViewById(rootView, id);
      if (panelMeetingInfo == null) {
        break missingId;
      }

      id = R.id.panelMessage;
      RelativeLayout panelMessage = ViewBindings.findChildViewById(rootView, id);
      if (panelMessage == null) {
        break missingId;
      }

      id = R.id.subScheduleMeetingMetaView;
      ScheduleMeetingMsgMetaInfoView subScheduleMeetingMetaView = ViewBindings.findChildViewById(rootView, id);
      if (subScheduleMeetingMetaView == null) {
        break missingId;
      }

      id = R.id.zm_mm_starred;
      ImageView zmMmStarred = ViewBindings.findChildViewById(rootView, id);
      if (zmMmStarred == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null views.
      return new ZmMessageScheduleMeetingBinding(rootView, avatarView, imgStatus, messageHeader,
          panelAvatar, panelMeetingInfo, panelMessage, subScheduleMeetingMetaView, zmMmStarred);
    }
    // The first missing view stops the search, so only one ID is named even if several are absent;
    // getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ZmMessageScheduleMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not checked at run time, so a null parent is rejected here before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the layout's views to it; its
    // return value is dropped because bind searches parent itself.
    inflater.inflate(R.layout.zm_message_schedule_meeting, parent);
    return bind(parent);
  }
}

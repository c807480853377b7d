/*
 * Binds a layout with fourteen required children to typed fields under a ZMPrismConstraintLayout
 * root: an avatar and its container, a presence view, two image views, two barriers, a divider,
 * six text views and an unread counter. inflate builds the view tree from the layout resource and
 * always hands it to bind. bind looks up each child by id in a fixed order and builds the binding
 * through the private constructor. getRoot returns the same root that bind received, so code that
 * holds the binding can reach every child without searching again.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.prism.baseview.ZMPrismView;
import us.zoom.prism.image.ZMPrismImageView;
import us.zoom.prism.layout.ZMPrismConstraintLayout;
import us.zoom.prism.layout.ZMPrismRelativeLayout;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.uicommon.widget.view.ZMDynTextSizeTextView;
import us.zoom.videomeetings.R;
import us.zoom.zimmsg.view.IMPresenceStateView;
import us.zoom.zmsg.view.emoji.CommonEmojiTextView;

/**
 * Every field is set once, and only a successful bind calls the private constructor, so a binding
 * exists only when all fourteen children were found.
 */
public final class ZmPbxMessageSessionBinding implements ViewBinding {
  @NonNull
  private final ZMPrismConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  /**
   * Barriers are ConstraintLayout helpers rather than drawn content. bind still looks them up and
   * requires them like any other child, so a layout without them fails to bind.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrierBottom;

  @NonNull
  public final ZMPrismView dividerLine;

  @NonNull
  public final IMPresenceStateView imgPresence;

  @NonNull
  public final ZMPrismImageView ivDot;

  @NonNull
  public final ZMPrismImageView ivError;

  @NonNull
  public final ZMPrismRelativeLayout layoutAvatar;

  @NonNull
  public final CommonEmojiTextView tvBrief;

  @NonNull
  public final ZMPrismTextView tvExtraInfo;

  @NonNull
  public final ZMPrismTextView tvSpamExtraInfo;

  @NonNull
  public final ZMPrismTextView tvTime;

  @NonNull
  public final ZMPrismTextView tvTitle;

  @NonNull
  public final ZMDynTextSizeTextView tvUnreadCount;

  private ZmPbxMessageSessionBinding(@NonNull ZMPrismConstraintLayout rootView,
      @NonNull AvatarView avatarView, @NonNull Barrier barrier, @NonNull Barrier barrierBottom,
      @NonNull ZMPrismView dividerLine, @NonNull IMPresenceStateView imgPresence,
      @NonNull ZMPrismImageView ivDot, @NonNull ZMPrismImageView ivError,
      @NonNull ZMPrismRelativeLayout layoutAvatar, @NonNull CommonEmojiTextView tvBrief,
      @NonNull ZMPrismTextView tvExtraInfo, @NonNull ZMPrismTextView tvSpamExtraInfo,
      @NonNull ZMPrismTextView tvTime, @NonNull ZMPrismTextView tvTitle,
      @NonNull ZMDynTextSizeTextView tvUnreadCount) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.barrier = barrier;
    this.barrierBottom = barrierBottom;
    this.dividerLine = dividerLine;
    this.imgPresence = imgPresence;
    this.ivDot = ivDot;
    this.ivError = ivError;
    this.layoutAvatar = layoutAvatar;
    this.tvBrief = tvBrief;
    this.tvExtraInfo = tvExtraInfo;
    this.tvSpamExtraInfo = tvSpamExtraInfo;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUnreadCount = tvUnreadCount;
  }

  @Override
  @NonNull
  public ZMPrismConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmPbxMessageSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root comes back detached and without parent-derived layout
    // params; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmPbxMessageSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can create layout params for the root; attaching
    // happens separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.zm_pbx_message_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a freshly inflated view goes through the same
    // missing-child checks as a view supplied by a caller.
    return bind(root);
  }

  @NonNull
  public static ZmPbxMessageSessionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.avatarView;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself. If
      // rootView is not a ViewGroup, this first lookup returns null and the exception names
      // avatarView.
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrierBottom;
      Barrier barrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      ZMPrismView dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.imgPresence;
      IMPresenceStateView imgPresence = ViewBindings.findChildViewById(rootView, id);
      if (imgPresence == null) {
        break missingId;
      }

      id = R.id.iv_dot;
      ZMPrismImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.iv_error;
      ZMPrismImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.layoutAvatar;
      ZMPrismRelativeLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.tv_brief;
      CommonEmojiTextView tvBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvBrief == null) {
        break missingId;
      }

      id = R.id.tv_extra_info;
      ZMPrismTextView tvExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvExtraInfo == null) {
        break missingId;
      }

      id = R.id.tv_spam_extra_info;
      ZMPrismTextView tvSpamExtraInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSpamExtraInfo == null) {
        break missingId;
      }

      id = R.id.tv_time;
      ZMPrismTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ZMPrismTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_unread_count;
      ZMDynTextSizeTextView tvUnreadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadCount == null) {
        break missingId;
      }

      // If the root is not a ZMPrismConstraintLayout, this cast throws ClassCastException, but
      // only after all fourteen lookups have passed.
      return new ZmPbxMessageSessionBinding((ZMPrismConstraintLayout) rootView, avatarView, barrier,
          barrierBottom, dividerLine, imgPresence, ivDot, ivError, layoutAvatar, tvBrief,
          tvExtraInfo, tvSpamExtraInfo, tvTime, tvTitle, tvUnreadCount);
    }
    // Example: if tv_time is missing and the eleven views checked before it were found, id is
    // R.id.tv_time when the block is left. Only this first missing id is reported; any later gaps
    // appear only after it is added to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

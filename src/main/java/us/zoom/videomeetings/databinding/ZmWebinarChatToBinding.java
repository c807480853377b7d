/*
 * Gives typed access to the views of the zm_webinar_chat_to layout, so callers do not repeat id
 * lookups. The layout's root is a ConstraintLayout. Both inflate overloads call bind after
 * inflating. bind checks seven children in a fixed order. The first absent id aborts with a
 * NullPointerException. Otherwise all seven views and the root are stored in final fields.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMTextView;
import us.zoom.videomeetings.R;

public final class ZmWebinarChatToBinding implements ViewBinding {
  /**
   * Private root, reached through getRoot. The cast in bind makes it a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatar;

  @NonNull
  public final LinearLayout layoutMsgHead;

  @NonNull
  public final FrameLayout txtMsgContainer;

  @NonNull
  public final ZMCommonTextView txtMsgLabel;

  @NonNull
  public final ZMTextView txtMsgValue;

  @NonNull
  public final ZMCommonTextView txtPrivateStatus;

  @NonNull
  public final FrameLayout zappMsgContainer;

  private ZmWebinarChatToBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView avatar,
      @NonNull LinearLayout layoutMsgHead, @NonNull FrameLayout txtMsgContainer,
      @NonNull ZMCommonTextView txtMsgLabel, @NonNull ZMTextView txtMsgValue,
      @NonNull ZMCommonTextView txtPrivateStatus, @NonNull FrameLayout zappMsgContainer) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.layoutMsgHead = layoutMsgHead;
    this.txtMsgContainer = txtMsgContainer;
    this.txtMsgLabel = txtMsgLabel;
    this.txtMsgValue = txtMsgValue;
    this.txtPrivateStatus = txtPrivateStatus;
    this.zappMsgContainer = zappMsgContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmWebinarChatToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmWebinarChatToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the XML root itself, which is what bind needs; a
    // parent passed here only shapes its layout params.
    View root = inflater.inflate(R.layout.zm_webinar_chat_to, parent, false);
    // parent must not be null when this flag is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmWebinarChatToBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out here. Reaching the statements after the block always means a
    // lookup failed.
    missingId: {
      id = R.id.avatar;
      // The generic return is cast to each local's declared class, so a view of another class with
      // this id throws ClassCastException rather than breaking.
      AvatarView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.layoutMsgHead;
      LinearLayout layoutMsgHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutMsgHead == null) {
        break missingId;
      }

      id = R.id.txtMsgContainer;
      FrameLayout txtMsgContainer = ViewBindings.findChildViewById(rootView, id);
      if (txtMsgContainer == null) {
        break missingId;
      }

      id = R.id.txtMsgLabel;
      ZMCommonTextView txtMsgLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtMsgLabel == null) {
        break missingId;
      }

      id = R.id.txtMsgValue;
      ZMTextView txtMsgValue = ViewBindings.findChildViewById(rootView, id);
      if (txtMsgValue == null) {
        break missingId;
      }

      id = R.id.txtPrivateStatus;
      ZMCommonTextView txtPrivateStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivateStatus == null) {
        break missingId;
      }

      id = R.id.zappMsgContainer;
      FrameLayout zappMsgContainer = ViewBindings.findChildViewById(rootView, id);
      if (zappMsgContainer == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind receives a view that is not a
      // ConstraintLayout.
      return new ZmWebinarChatToBinding((ConstraintLayout) rootView, avatar, layoutMsgHead,
          txtMsgContainer, txtMsgLabel, txtMsgValue, txtPrivateStatus, zappMsgContainer);
    }
    // Example: if every lookup through txtMsgValue succeeds but txtPrivateStatus is absent, id is
    // R.id.txtPrivateStatus. The message then names package:id/txtPrivateStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a message layout whose views are inflated straight into a caller-supplied parent rather
 * than under a root of their own. inflate adds the layout's children to parent and then binds
 * parent itself, so getRoot returns that parent and every lookup searches beneath it. bind can
 * also be called on any view that already contains these children. It checks eight ids in order
 * and throws on the first one absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;

import us.zoom.videomeetings.R;
import us.zoom.zmsg.view.AdaptWidthLinearLayout;
import us.zoom.zmsg.view.mm.message.messageHeader.CommMsgMetaInfoView;

public final class ZmMessagePhoneCallBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever the caller passed to bind or inflate, not a view
   * this layout declares.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ImageView imgCallType;

  @NonNull
  public final AdaptWidthLinearLayout noAccessWarningLayout;

  @NonNull
  public final LinearLayout panelMessage;

  @NonNull
  public final FrameLayout previewCardContainer;

  @NonNull
  public final CommMsgMetaInfoView subMsgMetaView;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView vmCardDisabledTipLabel;

  private ZmMessagePhoneCallBinding(@NonNull View rootView, @NonNull AvatarView avatarView,
      @NonNull ImageView imgCallType, @NonNull AdaptWidthLinearLayout noAccessWarningLayout,
      @NonNull LinearLayout panelMessage, @NonNull FrameLayout previewCardContainer,
      @NonNull CommMsgMetaInfoView subMsgMetaView, @NonNull TextView txtMessage,
      @NonNull TextView vmCardDisabledTipLabel) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.imgCallType = imgCallType;
    this.noAccessWarningLayout = noAccessWarningLayout;
    this.panelMessage = panelMessage;
    this.previewCardContainer = previewCardContainer;
    this.subMsgMetaView = subMsgMetaView;
    this.txtMessage = txtMessage;
    this.vmCardDisabledTipLabel = vmCardDisabledTipLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no cast here, so any View is accepted as root. A view holding none of these children
   * fails at the first lookup, avatarView, and the message names that resource.
   */
  @NonNull
  public static ZmMessagePhoneCallBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.imgCallType;
      ImageView imgCallType = ViewBindings.findChildViewById(rootView, id);
      if (imgCallType == null) {
        break missingId;
      }

      id = R.id.no_access_warning_layout;
      AdaptWidthLinearLayout noAccessWarningLayout = ViewBindings.findChildViewById(rootView, id);
      if (noAccessWarningLayout == null) {
        break missingId;
      }

      id = R.id.panelMessage;
      LinearLayout panelMessage = ViewBindings.findChildViewById(rootView, id);
      if (panelMessage == null) {
        break missingId;
      }

      id = R.id.preview_card_container;
      FrameLayout previewCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewCardContainer == null) {
        break missingId;
      }

      id = R.id.subMsgMetaView;
      CommMsgMetaInfoView subMsgMetaView = ViewBindings.findChildViewById(rootView, id);
      if (subMsgMetaView == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.vm_card_disabled_tip_label;
      TextView vmCardDisabledTipLabel = ViewBindings.findChildViewById(rootView, id);
      if (vmCardDisabledTipLabel == null) {
        break missingId;
      }

      // Stores rootView unchanged, so after inflate the binding's root is the caller's parent.
      return new ZmMessagePhoneCallBinding(rootView, avatarView, imgCallType, noAccessWarningLayout,
          panelMessage, previewCardContainer, subMsgMetaView, txtMessage, vmCardDisabledTipLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * parent is both the place the layout is inflated into and the root later passed to bind; the
   * explicit null check throws before any inflation happens.
   */
  @NonNull
  public static ZmMessagePhoneCallBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches because parent is non-null, and its return value is parent
    // itself, so binding parent directly is equivalent. Calling this twice on one parent adds the
    // children twice.
    inflater.inflate(R.layout.zm_message_phone_call, parent);
    return bind(parent);
  }
}

/*
 * Gathers the eight child views of the zm_message_call_receive layout into typed, non-null fields.
 * inflate places the layout's children directly into the supplied parent and binds against that
 * parent, which therefore serves as the root. bind can also be used on a tree that is already
 * built. Every instance comes from bind, which either finds all eight views or throws, naming the
 * first missing id.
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
import us.zoom.zmsg.view.mm.message.messageHeader.CommMsgMetaInfoView;

public final class ZmMessageCallReceiveBinding implements ViewBinding {
  /**
   * A plain View because the root is the caller's parent, not a view from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ImageView imgCallType;

  @NonNull
  public final ImageView imgStatus;

  /**
   * A ViewStub found at bind time. Once it is inflated, Android removes it from the tree, so this
   * field keeps referring to the stub and not to the content it produced.
   */
  @NonNull
  public final ViewStub messageHeader;

  @NonNull
  public final LinearLayout panelMessage;

  @NonNull
  public final CommMsgMetaInfoView subMsgMetaView;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final ImageView zmMmStarred;

  private ZmMessageCallReceiveBinding(@NonNull View rootView, @NonNull AvatarView avatarView,
      @NonNull ImageView imgCallType, @NonNull ImageView imgStatus, @NonNull ViewStub messageHeader,
      @NonNull LinearLayout panelMessage, @NonNull CommMsgMetaInfoView subMsgMetaView,
      @NonNull TextView txtMessage, @NonNull ImageView zmMmStarred) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.imgCallType = imgCallType;
    this.imgStatus = imgStatus;
    this.messageHeader = messageHeader;
    this.panelMessage = panelMessage;
    this.subMsgMetaView = subMsgMetaView;
    this.txtMessage = txtMessage;
    this.zmMmStarred = zmMmStarred;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmMessageCallReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so a null parent is rejected here with the message
    // "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate attaches to parent, so the layout's views become children of parent, and parent
    // is what bind then searches.
    inflater.inflate(R.layout.zm_message_call_receive, parent);
    return bind(parent);
  }

  @NonNull
  public static ZmMessageCallReceiveBinding bind(@NonNull View rootView) {
    // Records which lookup is in progress so the failure path can name it.
    int id;
    // Lookups go avatarView, imgCallType, imgStatus, messageHeader, panelMessage, subMsgMetaView,
    // txtMessage, zm_mm_starred, and they stop at the first null. For example, with messageHeader
    // absent, three views were found, id is R.id.messageHeader, and the rest are skipped.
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

      id = R.id.panelMessage;
      LinearLayout panelMessage = ViewBindings.findChildViewById(rootView, id);
      if (panelMessage == null) {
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

      id = R.id.zm_mm_starred;
      ImageView zmMmStarred = ViewBindings.findChildViewById(rootView, id);
      if (zmMmStarred == null) {
        break missingId;
      }

      // Reached only when all eight lookups have returned a view.
      return new ZmMessageCallReceiveBinding(rootView, avatarView, imgCallType, imgStatus,
          messageHeader, panelMessage, subMsgMetaView, txtMessage, zmMmStarred);
    }
    // Converts the numeric id into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the voicemail card layout, whose root is a
 * ZMPrismConstraintLayout. Both inflate overloads inflate the layout and pass its root to bind.
 * bind looks up eight required children by id in a fixed order and builds the binding through the
 * private constructor only when it finds all of them. The first missing id stops the lookups and
 * is reported by resource name in a NullPointerException.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.button.ZMPrismButton;
import us.zoom.prism.layout.ZMPrismConstraintLayout;
import us.zoom.prism.layout.ZMPrismLinearLayout;
import us.zoom.prism.text.ZMPrismTextView;
import us.zoom.videomeetings.R;
import us.zoom.zphone.zpbx.ui.AudioPlayerControllerButton;

public final class ZmPbxChatVoicemailCardViewBinding implements ViewBinding {
  @NonNull
  private final ZMPrismConstraintLayout rootView;

  @NonNull
  public final ZMPrismButton btnCall;

  @NonNull
  public final ZMPrismButton btnMore;

  /**
   * The only view typed as AudioPlayerControllerButton. The lookup result is cast to this type, so
   * the view with this id in the layout must be of that class.
   */
  @NonNull
  public final AudioPlayerControllerButton btnToggle;

  @NonNull
  public final ZMPrismButton btnViewMore;

  @NonNull
  public final ZMPrismLinearLayout panelWarning;

  @NonNull
  public final ZMPrismTextView tvDuration;

  @NonNull
  public final ZMPrismTextView tvTitle;

  @NonNull
  public final ZMPrismTextView tvWarningMessage;

  /**
   * The argument order must match bind's call. Several parameters share a type, such as the three
   * adjacent ZMPrismTextView ones, so a swap would still compile and would bind the wrong views.
   */
  private ZmPbxChatVoicemailCardViewBinding(@NonNull ZMPrismConstraintLayout rootView,
      @NonNull ZMPrismButton btnCall, @NonNull ZMPrismButton btnMore,
      @NonNull AudioPlayerControllerButton btnToggle, @NonNull ZMPrismButton btnViewMore,
      @NonNull ZMPrismLinearLayout panelWarning, @NonNull ZMPrismTextView tvDuration,
      @NonNull ZMPrismTextView tvTitle, @NonNull ZMPrismTextView tvWarningMessage) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.btnMore = btnMore;
    this.btnToggle = btnToggle;
    this.btnViewMore = btnViewMore;
    this.panelWarning = panelWarning;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
    this.tvWarningMessage = tvWarningMessage;
  }

  @Override
  @NonNull
  public ZMPrismConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZmPbxChatVoicemailCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmPbxChatVoicemailCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. When attachToParent is true, it must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.zm_pbx_chat_voicemail_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view makes bind throw after the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ZmPbxChatVoicemailCardViewBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the throw below, and id still holds that view's id for the
    // message.
    missingId: {
      id = R.id.btnCall;
      ZMPrismButton btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnMore;
      ZMPrismButton btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btnToggle;
      AudioPlayerControllerButton btnToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnToggle == null) {
        break missingId;
      }

      id = R.id.btnViewMore;
      ZMPrismButton btnViewMore = ViewBindings.findChildViewById(rootView, id);
      if (btnViewMore == null) {
        break missingId;
      }

      id = R.id.panelWarning;
      ZMPrismLinearLayout panelWarning = ViewBindings.findChildViewById(rootView, id);
      if (panelWarning == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      ZMPrismTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ZMPrismTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWarningMessage;
      ZMPrismTextView tvWarningMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningMessage == null) {
        break missingId;
      }

      // The root cast runs only after all eight lookups succeed. It throws ClassCastException if
      // the root is not a ZMPrismConstraintLayout.
      return new ZmPbxChatVoicemailCardViewBinding((ZMPrismConstraintLayout) rootView, btnCall,
          btnMore, btnToggle, btnViewMore, panelWarning, tvDuration, tvTitle, tvWarningMessage);
    }
    // Builds the message from the full resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

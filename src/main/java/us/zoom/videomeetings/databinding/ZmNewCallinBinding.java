/*
 * Binds the zm_new_callin layout: a ConstraintLayout root with caller texts, avatars, a call-in
 * preview surface and an included accept/decline bar. Both inflate methods funnel into bind. bind
 * resolves each child by id in a fixed order, wraps the included bar in its own
 * ZmNewCallinUiBottomBarBinding, and hands everything to the private constructor. The first view
 * it cannot find stops binding with a NullPointerException that carries that view's resource name.
 * One field is not a child at all but the root itself, so two public references point at the same
 * view.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.view.AvatarView;
import com.belrozo.videobox.view.ZmCallInPreview;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

public final class ZmNewCallinBinding implements ViewBinding {
  /**
   * The view passed to bind, returned by getRoot. Holders can keep this binding only as long as
   * they keep this view tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnMinimize;

  @NonNull
  public final AvatarView hostAvatarView;

  @NonNull
  public final LinearLayout inviteInfoPanel;

  @NonNull
  public final LinearLayout joinUserAvatarPanel;

  /**
   * Not a separate child: bind assigns the root view here, so this is the same object as rootView
   * and getRoot().
   */
  @NonNull
  public final ConstraintLayout newConfStateCallConnecting;

  @NonNull
  public final ConstraintLayout normalPanel;

  @NonNull
  public final LinearLayout panelBottom;

  /**
   * Nested binding for the included bottom bar, so its buttons are reached as
   * panelBottomBar.btnAccept and panelBottomBar.btnDecline.
   */
  @NonNull
  public final ZmNewCallinUiBottomBarBinding panelBottomBar;

  @NonNull
  public final ZmCallInPreview panelSurfaceHolder;

  @NonNull
  public final LinearLayout topbar;

  @NonNull
  public final TextView txSendMessage;

  @NonNull
  public final ZMCommonTextView txtCallerName;

  @NonNull
  public final ZMCommonTextView txtJoined;

  @NonNull
  public final ZMCommonTextView txtMsgCalling;

  /**
   * Bound from the id unlock_msg rather than a camel-case id, so renaming that id in the layout
   * means changing the lookup in bind.
   */
  @NonNull
  public final TextView unlockMsg;

  @NonNull
  public static ZmNewCallinBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return ZmNewCallinBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ZmNewCallinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view afterwards. This way bind always
    // receives the layout root rather than the parent. A null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.zm_new_callin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ZmNewCallinBinding.bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private ZmNewCallinBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnMinimize, @NonNull AvatarView hostAvatarView,
      @NonNull LinearLayout inviteInfoPanel, @NonNull LinearLayout joinUserAvatarPanel,
      @NonNull ConstraintLayout newConfStateCallConnecting,
      @NonNull ConstraintLayout normalPanel, @NonNull LinearLayout panelBottom,
      @NonNull ZmNewCallinUiBottomBarBinding panelBottomBar,
      @NonNull ZmCallInPreview panelSurfaceHolder, @NonNull LinearLayout topbar,
      @NonNull TextView txSendMessage, @NonNull ZMCommonTextView txtCallerName,
      @NonNull ZMCommonTextView txtJoined, @NonNull ZMCommonTextView txtMsgCalling,
      @NonNull TextView unlockMsg) {
    this.rootView = rootView;
    this.btnMinimize = btnMinimize;
    this.hostAvatarView = hostAvatarView;
    this.inviteInfoPanel = inviteInfoPanel;
    this.joinUserAvatarPanel = joinUserAvatarPanel;
    this.newConfStateCallConnecting = newConfStateCallConnecting;
    this.normalPanel = normalPanel;
    this.panelBottom = panelBottom;
    this.panelBottomBar = panelBottomBar;
    this.panelSurfaceHolder = panelSurfaceHolder;
    this.topbar = topbar;
    this.txSendMessage = txSendMessage;
    this.txtCallerName = txtCallerName;
    this.txtJoined = txtJoined;
    this.txtMsgCalling = txtMsgCalling;
    this.unlockMsg = unlockMsg;
  }

  @NonNull
  public static ZmNewCallinBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the failure branch after the block can report which
    // view was missing.
    int id;
    missingId: {
      id = R.id.btnMinimize;
      AppCompatImageView btnMinimize = ViewBindings.findChildViewById(rootView, id);
      if (btnMinimize == null) {
        break missingId;
      }

      id = R.id.hostAvatarView;
      AvatarView hostAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (hostAvatarView == null) {
        break missingId;
      }

      id = R.id.inviteInfoPanel;
      LinearLayout inviteInfoPanel = ViewBindings.findChildViewById(rootView, id);
      if (inviteInfoPanel == null) {
        break missingId;
      }

      id = R.id.joinUserAvatarPanel;
      LinearLayout joinUserAvatarPanel = ViewBindings.findChildViewById(rootView, id);
      if (joinUserAvatarPanel == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only below rootView, not rootView itself, so the
      // view whose id sits on the root is taken by casting. It can never trigger the missing-id
      // branch.
      ConstraintLayout newConfStateCallConnecting = (ConstraintLayout) rootView;

      id = R.id.normalPanel;
      ConstraintLayout normalPanel = ViewBindings.findChildViewById(rootView, id);
      if (normalPanel == null) {
        break missingId;
      }

      id = R.id.panelBottom;
      LinearLayout panelBottom = ViewBindings.findChildViewById(rootView, id);
      if (panelBottom == null) {
        break missingId;
      }

      id = R.id.panelBottomBar;
      View panelBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (panelBottomBar == null) {
        break missingId;
      }
      // The include's root is found by id, then bound on its own. That nested bind throws its own
      // NullPointerException if btnAccept or btnDecline is absent, before panelSurfaceHolder and
      // later views are checked.
      ZmNewCallinUiBottomBarBinding binding_panelBottomBar = ZmNewCallinUiBottomBarBinding.bind(panelBottomBar);

      id = R.id.panelSurfaceHolder;
      ZmCallInPreview panelSurfaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (panelSurfaceHolder == null) {
        break missingId;
      }

      id = R.id.topbar;
      LinearLayout topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.txSendMessage;
      TextView txSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (txSendMessage == null) {
        break missingId;
      }

      id = R.id.txtCallerName;
      ZMCommonTextView txtCallerName = ViewBindings.findChildViewById(rootView, id);
      if (txtCallerName == null) {
        break missingId;
      }

      id = R.id.txtJoined;
      ZMCommonTextView txtJoined = ViewBindings.findChildViewById(rootView, id);
      if (txtJoined == null) {
        break missingId;
      }

      id = R.id.txtMsgCalling;
      ZMCommonTextView txtMsgCalling = ViewBindings.findChildViewById(rootView, id);
      if (txtMsgCalling == null) {
        break missingId;
      }

      id = R.id.unlock_msg;
      TextView unlockMsg = ViewBindings.findChildViewById(rootView, id);
      if (unlockMsg == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The ConstraintLayout cast throws
      // ClassCastException if a root of another type was passed in.
      return new ZmNewCallinBinding((ConstraintLayout) rootView, btnMinimize, hostAvatarView,
          inviteInfoPanel, joinUserAvatarPanel, newConfStateCallConnecting, normalPanel,
          panelBottom, binding_panelBottomBar, panelSurfaceHolder, topbar, txSendMessage,
          txtCallerName, txtJoined, txtMsgCalling, unlockMsg);
    }
    // getResourceName turns the failing id into its full resource name. For example, a missing
    // txtJoined gives a message ending in id/txtJoined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

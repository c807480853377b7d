/*
 * Wraps the views of the zm_sip_in_call layout in one object, so callers reach each child through
 * a typed field instead of repeated lookups. Control enters through inflate, which builds the view
 * tree and can attach it to a parent, or through bind for a tree that already exists; both paths
 * end in bind. bind looks up each required child by id in a fixed order, wraps the panelTips child
 * in its own binding, and passes everything to the private constructor. Once built, an instance
 * holds only final references and never changes. A missing child stops construction with an
 * exception that names that child's resource.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.prism.banner.ZMPrismBannerView;
import us.zoom.uicommon.widget.view.DialKeyboardView;
import us.zoom.uicommon.widget.view.ZMAlertView;
import us.zoom.videomeetings.R;
import us.zoom.zimmsg.view.IMPresenceStateView;
import us.zoom.zphone.zpbx.ui.SipInCallPanelView;
import us.zoom.zphone.zpbx.ui.SipMMConnectAlertView;

/**
 * Instances are created only by bind, so every public field is non-null once a caller holds a
 * binding. The class is final and holds no state beyond the references set in the constructor.
 */
public final class ZmSipInCallBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed RelativeLayout because bind casts the
   * root to that type.
   */
  private final RelativeLayout rootView;

  /**
   * The fields below are public final so callers read views directly. Each one is assigned exactly
   * once, from the lookup of the same-named id in bind.
   */
  public final TextView btnCancelTransfer;

  public final Button btnCompleteMeetingInvite;

  public final Button btnCompleteTransfer;

  public final ImageView btnEndCall;

  public final TextView btnHideKeyboard;

  public final ImageView btnMinimize;

  public final ImageView btnMore;

  /**
   * The multi-call fields come in matching pairs suffixed 1 and 2, while the One-prefixed fields
   * form a separate set. bind requires both sets, so all of them exist in every binding whichever
   * set is shown.
   */
  public final ImageView btnMultiAction1;

  public final ImageView btnMultiAction2;

  public final ImageView btnMultiMore1;

  public final ImageView btnMultiMore2;

  public final ImageView btnOneMore;

  /**
   * bind fails if the layout lacks this view, whatever its visibility, because findViewById
   * ignores visibility.
   */
  public final DialKeyboardView keyboard;

  public final FrameLayout layoutMultiBuddyName1;

  public final FrameLayout layoutMultiBuddyName2;

  public final LinearLayout linearMultiActions1;

  public final LinearLayout linearMultiActions2;

  public final ConstraintLayout linearOneDialState;

  public final LinearLayout linearTop;

  public final RelativeLayout mainTopLayout;

  public final View midOfLinearTop;

  public final View midOfPanelInCall;

  public final IMPresenceStateView multiPresenceStateView1;

  public final IMPresenceStateView multiPresenceStateView2;

  public final ImageView obfuscateInfoIcon;

  public final AppCompatImageView oneLocalCallMergeBtn;

  public final IMPresenceStateView onePresenceStateView;

  public final ConstraintLayout panelCallBtns;

  public final SipMMConnectAlertView panelConnectionAlert;

  /**
   * Holds the ViewStub itself. By standard ViewStub behaviour, once inflated the stub removes
   * itself from the hierarchy and is replaced by the inflated layout, so afterwards this reference
   * does not point at the inflated content.
   */
  public final ViewStub panelEmergencyInfoStub;

  public final SipInCallPanelView panelInCall;

  public final ConstraintLayout panelMain;

  public final LinearLayout panelMultiBuddy;

  public final RelativeLayout panelMultiCall1;

  public final RelativeLayout panelMultiCall2;

  public final ZMPrismBannerView panelNetworkAlert;

  public final RelativeLayout panelOneBuddy;

  public final FrameLayout panelPopFragments;

  public final ZMAlertView panelSipError;

  /**
   * Unlike the other fields, this is a nested binding for an included layout rather than a view,
   * so its children are reached through that binding's own fields.
   */
  public final ZmSnackbarToastBinding panelTips;

  public final LinearLayout panelTransferOption;

  public final RelativeLayout rlOneBuddyName;

  public final TextView txtMultiBuddyName1;

  public final TextView txtMultiBuddyName2;

  public final TextView txtMultiDialState1;

  public final TextView txtMultiDialState2;

  /**
   * Chronometer widgets update their displayed time on their own once started, so this class needs
   * no timer logic for the three timer fields.
   */
  public final Chronometer txtMultiDialTimer1;

  public final Chronometer txtMultiDialTimer2;

  public final TextView txtOneBuddyName;

  public final TextView txtOneDialState;

  public final Chronometer txtOneDialTimer;

  public final TextView txtOneE911DialState;

  public final TextView txtRegisterSipNo;

  /**
   * Private so that construction always passes through bind's null checks. Parameter order matches
   * the field declarations and the argument list in bind; swapping two parameters of the same type
   * would still compile but wire the wrong views.
   */
  private ZmSipInCallBinding(RelativeLayout rootView, TextView btnCancelTransfer,
      Button btnCompleteMeetingInvite, Button btnCompleteTransfer,
      ImageView btnEndCall, TextView btnHideKeyboard, ImageView btnMinimize,
      ImageView btnMore, ImageView btnMultiAction1, ImageView btnMultiAction2,
      ImageView btnMultiMore1, ImageView btnMultiMore2, ImageView btnOneMore,
      DialKeyboardView keyboard, FrameLayout layoutMultiBuddyName1,
      FrameLayout layoutMultiBuddyName2, LinearLayout linearMultiActions1,
      LinearLayout linearMultiActions2, ConstraintLayout linearOneDialState,
      LinearLayout linearTop, RelativeLayout mainTopLayout, View midOfLinearTop,
      View midOfPanelInCall, IMPresenceStateView multiPresenceStateView1,
      IMPresenceStateView multiPresenceStateView2, ImageView obfuscateInfoIcon,
      AppCompatImageView oneLocalCallMergeBtn,
      IMPresenceStateView onePresenceStateView, ConstraintLayout panelCallBtns,
      SipMMConnectAlertView panelConnectionAlert, ViewStub panelEmergencyInfoStub,
      SipInCallPanelView panelInCall, ConstraintLayout panelMain,
      LinearLayout panelMultiBuddy, RelativeLayout panelMultiCall1,
      RelativeLayout panelMultiCall2, ZMPrismBannerView panelNetworkAlert,
      RelativeLayout panelOneBuddy, FrameLayout panelPopFragments,
      ZMAlertView panelSipError, ZmSnackbarToastBinding panelTips,
      LinearLayout panelTransferOption, RelativeLayout rlOneBuddyName,
      TextView txtMultiBuddyName1, TextView txtMultiBuddyName2,
      TextView txtMultiDialState1, TextView txtMultiDialState2,
      Chronometer txtMultiDialTimer1, Chronometer txtMultiDialTimer2,
      TextView txtOneBuddyName, TextView txtOneDialState,
      Chronometer txtOneDialTimer, TextView txtOneE911DialState,
      TextView txtRegisterSipNo) {
    // Plain assignment of each reference; no view is measured or modified here.
    this.rootView = rootView;
    this.btnCancelTransfer = btnCancelTransfer;
    this.btnCompleteMeetingInvite = btnCompleteMeetingInvite;
    this.btnCompleteTransfer = btnCompleteTransfer;
    this.btnEndCall = btnEndCall;
    this.btnHideKeyboard = btnHideKeyboard;
    this.btnMinimize = btnMinimize;
    this.btnMore = btnMore;
    this.btnMultiAction1 = btnMultiAction1;
    this.btnMultiAction2 = btnMultiAction2;
    this.btnMultiMore1 = btnMultiMore1;
    this.btnMultiMore2 = btnMultiMore2;
    this.btnOneMore = btnOneMore;
    this.keyboard = keyboard;
    this.layoutMultiBuddyName1 = layoutMultiBuddyName1;
    this.layoutMultiBuddyName2 = layoutMultiBuddyName2;
    this.linearMultiActions1 = linearMultiActions1;
    this.linearMultiActions2 = linearMultiActions2;
    this.linearOneDialState = linearOneDialState;
    this.linearTop = linearTop;
    this.mainTopLayout = mainTopLayout;
    this.midOfLinearTop = midOfLinearTop;
    this.midOfPanelInCall = midOfPanelInCall;
    this.multiPresenceStateView1 = multiPresenceStateView1;
    this.multiPresenceStateView2 = multiPresenceStateView2;
    this.obfuscateInfoIcon = obfuscateInfoIcon;
    this.oneLocalCallMergeBtn = oneLocalCallMergeBtn;
    this.onePresenceStateView = onePresenceStateView;
    this.panelCallBtns = panelCallBtns;
    this.panelConnectionAlert = panelConnectionAlert;
    this.panelEmergencyInfoStub = panelEmergencyInfoStub;
    this.panelInCall = panelInCall;
    this.panelMain = panelMain;
    this.panelMultiBuddy = panelMultiBuddy;
    this.panelMultiCall1 = panelMultiCall1;
    this.panelMultiCall2 = panelMultiCall2;
    this.panelNetworkAlert = panelNetworkAlert;
    this.panelOneBuddy = panelOneBuddy;
    this.panelPopFragments = panelPopFragments;
    this.panelSipError = panelSipError;
    this.panelTips = panelTips;
    this.panelTransferOption = panelTransferOption;
    this.rlOneBuddyName = rlOneBuddyName;
    this.txtMultiBuddyName1 = txtMultiBuddyName1;
    this.txtMultiBuddyName2 = txtMultiBuddyName2;
    this.txtMultiDialState1 = txtMultiDialState1;
    this.txtMultiDialState2 = txtMultiDialState2;
    this.txtMultiDialTimer1 = txtMultiDialTimer1;
    this.txtMultiDialTimer2 = txtMultiDialTimer2;
    this.txtOneBuddyName = txtOneBuddyName;
    this.txtOneDialState = txtOneDialState;
    this.txtOneDialTimer = txtOneDialTimer;
    this.txtOneE911DialState = txtOneE911DialState;
    this.txtRegisterSipNo = txtRegisterSipNo;
  }

  /**
   * Satisfies ViewBinding. Narrowing the return type to RelativeLayout lets callers use
   * RelativeLayout methods without a cast.
   */
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root therefore gets no layout params from a
   * parent, and the caller must add it to a hierarchy itself.
   */
  public static ZmSipInCallBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is used to add the root view.
   */
  public static ZmSipInCallBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets LayoutInflater build layout params for
    // the root from the parent. It also makes the returned view always the layout root rather than
    // the parent, and leaves attaching to the check below.
    View root = inflater.inflate(R.layout.zm_sip_in_call, parent, false);
    // Attaching by hand after inflation keeps root pointing at the inflated layout, which bind
    // needs as its starting view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads finish here, so freshly inflated trees get the same required-view
    // checks as trees passed straight to bind.
    return bind(root);
  }

  /**
   * Accepts any view, but on success casts it to RelativeLayout. A root of another type therefore
   * raises ClassCastException only after all child lookups have passed.
   */
  public static ZmSipInCallBinding bind(View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path
    // below, with id still holding the id that failed.
    missingId: {
      // id is set before each lookup rather than after, so on a break it names the lookup that
      // failed. For example, if both btnCancelTransfer and keyboard are absent, the break happens
      // at this first check with id equal to R.id.btnCancelTransfer, and keyboard is never looked
      // up.
      id = R.id.btnCancelTransfer;
      // findChildViewById is generic, so its result is cast to the declared variable type at this
      // assignment. A view with this id but an incompatible class raises ClassCastException here
      // instead of producing null.
      TextView btnCancelTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelTransfer == null) {
        break missingId;
      }

      id = R.id.btnCompleteMeetingInvite;
      Button btnCompleteMeetingInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnCompleteMeetingInvite == null) {
        break missingId;
      }

      id = R.id.btnCompleteTransfer;
      Button btnCompleteTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnCompleteTransfer == null) {
        break missingId;
      }

      id = R.id.btnEndCall;
      ImageView btnEndCall = ViewBindings.findChildViewById(rootView, id);
      if (btnEndCall == null) {
        break missingId;
      }

      id = R.id.btnHideKeyboard;
      TextView btnHideKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (btnHideKeyboard == null) {
        break missingId;
      }

      id = R.id.btnMinimize;
      ImageView btnMinimize = ViewBindings.findChildViewById(rootView, id);
      if (btnMinimize == null) {
        break missingId;
      }

      id = R.id.btnMore;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btnMultiAction1;
      ImageView btnMultiAction1 = ViewBindings.findChildViewById(rootView, id);
      if (btnMultiAction1 == null) {
        break missingId;
      }

      id = R.id.btnMultiAction2;
      ImageView btnMultiAction2 = ViewBindings.findChildViewById(rootView, id);
      if (btnMultiAction2 == null) {
        break missingId;
      }

      id = R.id.btnMultiMore1;
      ImageView btnMultiMore1 = ViewBindings.findChildViewById(rootView, id);
      if (btnMultiMore1 == null) {
        break missingId;
      }

      id = R.id.btnMultiMore2;
      ImageView btnMultiMore2 = ViewBindings.findChildViewById(rootView, id);
      if (btnMultiMore2 == null) {
        break missingId;
      }

      id = R.id.btnOneMore;
      ImageView btnOneMore = ViewBindings.findChildViewById(rootView, id);
      if (btnOneMore == null) {
        break missingId;
      }

      // Custom view classes such as DialKeyboardView are matched the same way. The null check
      // tests only for presence, so a type mismatch surfaces as the cast failure at the
      // assignment.
      id = R.id.keyboard;
      DialKeyboardView keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.layoutMultiBuddyName1;
      FrameLayout layoutMultiBuddyName1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutMultiBuddyName1 == null) {
        break missingId;
      }

      id = R.id.layoutMultiBuddyName2;
      FrameLayout layoutMultiBuddyName2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutMultiBuddyName2 == null) {
        break missingId;
      }

      id = R.id.linearMultiActions1;
      LinearLayout linearMultiActions1 = ViewBindings.findChildViewById(rootView, id);
      if (linearMultiActions1 == null) {
        break missingId;
      }

      id = R.id.linearMultiActions2;
      LinearLayout linearMultiActions2 = ViewBindings.findChildViewById(rootView, id);
      if (linearMultiActions2 == null) {
        break missingId;
      }

      id = R.id.linearOneDialState;
      ConstraintLayout linearOneDialState = ViewBindings.findChildViewById(rootView, id);
      if (linearOneDialState == null) {
        break missingId;
      }

      id = R.id.linearTop;
      LinearLayout linearTop = ViewBindings.findChildViewById(rootView, id);
      if (linearTop == null) {
        break missingId;
      }

      id = R.id.mainTopLayout;
      RelativeLayout mainTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainTopLayout == null) {
        break missingId;
      }

      // midOfLinearTop and midOfPanelInCall are typed as plain View, so a widget of any class with
      // these ids passes the cast.
      id = R.id.midOfLinearTop;
      View midOfLinearTop = ViewBindings.findChildViewById(rootView, id);
      if (midOfLinearTop == null) {
        break missingId;
      }

      id = R.id.midOfPanelInCall;
      View midOfPanelInCall = ViewBindings.findChildViewById(rootView, id);
      if (midOfPanelInCall == null) {
        break missingId;
      }

      id = R.id.multiPresenceStateView1;
      IMPresenceStateView multiPresenceStateView1 = ViewBindings.findChildViewById(rootView, id);
      if (multiPresenceStateView1 == null) {
        break missingId;
      }

      id = R.id.multiPresenceStateView2;
      IMPresenceStateView multiPresenceStateView2 = ViewBindings.findChildViewById(rootView, id);
      if (multiPresenceStateView2 == null) {
        break missingId;
      }

      id = R.id.obfuscateInfoIcon;
      ImageView obfuscateInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (obfuscateInfoIcon == null) {
        break missingId;
      }

      id = R.id.oneLocalCallMergeBtn;
      AppCompatImageView oneLocalCallMergeBtn = ViewBindings.findChildViewById(rootView, id);
      if (oneLocalCallMergeBtn == null) {
        break missingId;
      }

      id = R.id.onePresenceStateView;
      IMPresenceStateView onePresenceStateView = ViewBindings.findChildViewById(rootView, id);
      if (onePresenceStateView == null) {
        break missingId;
      }

      id = R.id.panelCallBtns;
      ConstraintLayout panelCallBtns = ViewBindings.findChildViewById(rootView, id);
      if (panelCallBtns == null) {
        break missingId;
      }

      id = R.id.panelConnectionAlert;
      SipMMConnectAlertView panelConnectionAlert = ViewBindings.findChildViewById(rootView, id);
      if (panelConnectionAlert == null) {
        break missingId;
      }

      // The stub is required here even though its content is inflated later. If it had already
      // been inflated before bind ran, it would no longer be in the tree and this lookup would
      // break out.
      id = R.id.panelEmergencyInfoStub;
      ViewStub panelEmergencyInfoStub = ViewBindings.findChildViewById(rootView, id);
      if (panelEmergencyInfoStub == null) {
        break missingId;
      }

      id = R.id.panelInCall;
      SipInCallPanelView panelInCall = ViewBindings.findChildViewById(rootView, id);
      if (panelInCall == null) {
        break missingId;
      }

      id = R.id.panelMain;
      ConstraintLayout panelMain = ViewBindings.findChildViewById(rootView, id);
      if (panelMain == null) {
        break missingId;
      }

      id = R.id.panelMultiBuddy;
      LinearLayout panelMultiBuddy = ViewBindings.findChildViewById(rootView, id);
      if (panelMultiBuddy == null) {
        break missingId;
      }

      id = R.id.panelMultiCall1;
      RelativeLayout panelMultiCall1 = ViewBindings.findChildViewById(rootView, id);
      if (panelMultiCall1 == null) {
        break missingId;
      }

      id = R.id.panelMultiCall2;
      RelativeLayout panelMultiCall2 = ViewBindings.findChildViewById(rootView, id);
      if (panelMultiCall2 == null) {
        break missingId;
      }

      id = R.id.panelNetworkAlert;
      ZMPrismBannerView panelNetworkAlert = ViewBindings.findChildViewById(rootView, id);
      if (panelNetworkAlert == null) {
        break missingId;
      }

      id = R.id.panelOneBuddy;
      RelativeLayout panelOneBuddy = ViewBindings.findChildViewById(rootView, id);
      if (panelOneBuddy == null) {
        break missingId;
      }

      id = R.id.panelPopFragments;
      FrameLayout panelPopFragments = ViewBindings.findChildViewById(rootView, id);
      if (panelPopFragments == null) {
        break missingId;
      }

      id = R.id.panelSipError;
      ZMAlertView panelSipError = ViewBindings.findChildViewById(rootView, id);
      if (panelSipError == null) {
        break missingId;
      }

      // panelTips is fetched as a plain View because it is handed to another binding's bind rather
      // than stored directly.
      id = R.id.panelTips;
      View panelTips = ViewBindings.findChildViewById(rootView, id);
      if (panelTips == null) {
        break missingId;
      }
      // Runs only after the null check, so ZmSnackbarToastBinding.bind always receives a non-null
      // view. An exception thrown inside it propagates straight out of this method rather than
      // through the missingId path, since it is not a break.
      ZmSnackbarToastBinding binding_panelTips = ZmSnackbarToastBinding.bind(panelTips);

      // Lookups continue in the same pattern after the nested binding. Because this order decides
      // which id is reported, moving a block changes the reported name when several views are
      // missing.
      id = R.id.panelTransferOption;
      LinearLayout panelTransferOption = ViewBindings.findChildViewById(rootView, id);
      if (panelTransferOption == null) {
        break missingId;
      }

      id = R.id.rlOneBuddyName;
      RelativeLayout rlOneBuddyName = ViewBindings.findChildViewById(rootView, id);
      if (rlOneBuddyName == null) {
        break missingId;
      }

      id = R.id.txtMultiBuddyName1;
      TextView txtMultiBuddyName1 = ViewBindings.findChildViewById(rootView, id);
      if (txtMultiBuddyName1 == null) {
        break missingId;
      }

      id = R.id.txtMultiBuddyName2;
      TextView txtMultiBuddyName2 = ViewBindings.findChildViewById(rootView, id);
      if (txtMultiBuddyName2 == null) {
        break missingId;
      }

      id = R.id.txtMultiDialState1;
      TextView txtMultiDialState1 = ViewBindings.findChildViewById(rootView, id);
      if (txtMultiDialState1 == null) {
        break missingId;
      }

      id = R.id.txtMultiDialState2;
      TextView txtMultiDialState2 = ViewBindings.findChildViewById(rootView, id);
      if (txtMultiDialState2 == null) {
        break missingId;
      }

      id = R.id.txtMultiDialTimer1;
      Chronometer txtMultiDialTimer1 = ViewBindings.findChildViewById(rootView, id);
      if (txtMultiDialTimer1 == null) {
        break missingId;
      }

      id = R.id.txtMultiDialTimer2;
      Chronometer txtMultiDialTimer2 = ViewBindings.findChildViewById(rootView, id);
      if (txtMultiDialTimer2 == null) {
        break missingId;
      }

      id = R.id.txtOneBuddyName;
      TextView txtOneBuddyName = ViewBindings.findChildViewById(rootView, id);
      if (txtOneBuddyName == null) {
        break missingId;
      }

      id = R.id.txtOneDialState;
      TextView txtOneDialState = ViewBindings.findChildViewById(rootView, id);
      if (txtOneDialState == null) {
        break missingId;
      }

      id = R.id.txtOneDialTimer;
      Chronometer txtOneDialTimer = ViewBindings.findChildViewById(rootView, id);
      if (txtOneDialTimer == null) {
        break missingId;
      }

      id = R.id.txtOneE911DialState;
      TextView txtOneE911DialState = ViewBindings.findChildViewById(rootView, id);
      if (txtOneE911DialState == null) {
        break missingId;
      }

      // This is the last required child. Passing this check means every lookup succeeded and the
      // constructor call below runs.
      id = R.id.txtRegisterSipNo;
      TextView txtRegisterSipNo = ViewBindings.findChildViewById(rootView, id);
      if (txtRegisterSipNo == null) {
        break missingId;
      }

      // Argument order must match the constructor parameters exactly. binding_panelTips goes where
      // panelTips is expected, and the cast here is the only type check on the root itself.
      return new ZmSipInCallBinding((RelativeLayout) rootView, btnCancelTransfer,
          btnCompleteMeetingInvite, btnCompleteTransfer, btnEndCall, btnHideKeyboard,
          btnMinimize, btnMore, btnMultiAction1, btnMultiAction2, btnMultiMore1, btnMultiMore2,
          btnOneMore, keyboard, layoutMultiBuddyName1, layoutMultiBuddyName2, linearMultiActions1,
          linearMultiActions2, linearOneDialState, linearTop, mainTopLayout, midOfLinearTop,
          midOfPanelInCall, multiPresenceStateView1, multiPresenceStateView2, obfuscateInfoIcon,
          oneLocalCallMergeBtn, onePresenceStateView, panelCallBtns, panelConnectionAlert,
          panelEmergencyInfoStub, panelInCall, panelMain, panelMultiBuddy, panelMultiCall1,
          panelMultiCall2, panelNetworkAlert, panelOneBuddy, panelPopFragments, panelSipError,
          binding_panelTips, panelTransferOption, rlOneBuddyName, txtMultiBuddyName1,
          txtMultiBuddyName2, txtMultiDialState1, txtMultiDialState2, txtMultiDialTimer1,
          txtMultiDialTimer2, txtOneBuddyName, txtOneDialState, txtOneDialTimer,
          txtOneE911DialState, txtRegisterSipNo);
    }
    // Reached only through a break, so id is the first missing one in lookup order.
    // getResourceName turns the integer id into its package:type/entry name, for example one
    // ending in id/keyboard, which is easier to read in a crash than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than null returned, so callers never receive a
    // partly filled binding. concat appends the resource name to the fixed message prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

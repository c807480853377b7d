/*
 * Wraps the views of the zm_layout_mfa_auth layout in one object with a typed field per view, so
 * callers reach them without their own findViewById calls. Both inflate overloads inflate the
 * layout and pass its root to bind. bind looks up each required child id in a fixed order and only
 * then calls the private constructor, so an instance exists only once every view has been found.
 * Callers then read the public final fields and getRoot; the object keeps only these references
 * and holds no other state. If any view is missing, bind throws a NullPointerException carrying
 * the resource name of the first absent id.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.login.view.ZmVerifySmsCodeView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

/**
 * Implements ViewBinding, whose getRoot contract lets shared code treat this binding like any
 * other by asking only for its root view.
 */
public final class ZmLayoutMfaAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is a descendant of rootView matched by id in bind; none can be null on
   * a built instance, since bind returns only after every lookup succeeded.
   */
  @NonNull
  public final ScrollView appAuthView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final LinearLayout btnLeft;

  @NonNull
  public final Button btnMFAVerify;

  @NonNull
  public final Button btnVerifyApp;

  @NonNull
  public final EditText enterCode;

  @NonNull
  public final ZMCommonTextView enterCodeByApp;

  @NonNull
  public final ZMCommonTextView enterCodeRecovery;

  @NonNull
  public final EditText enterVerifyCode;

  @NonNull
  public final ZMCommonTextView otherOptionsForSms;

  @NonNull
  public final ZMCommonTextView otherOptionsInVerify;

  @NonNull
  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  @NonNull
  public final ZMCommonTextView phoneNumber;

  @NonNull
  public final ZMCommonTextView recoveryOtherOptions;

  @NonNull
  public final ScrollView recoveryView;

  @NonNull
  public final ZMCommonTextView resend;

  @NonNull
  public final LinearLayout scrollLayout;

  @NonNull
  public final Button sendViaSMS;

  @NonNull
  public final ScrollView smsView;

  @NonNull
  public final ZMCommonTextView txtTitle;

  @NonNull
  public final ZmVerifySmsCodeView verifyCode;

  @NonNull
  public final View viewRight;

  @NonNull
  public final TextView zmSignMfaRecoveryErrorMsgView;

  @NonNull
  public final TextView zmSignMfaSmsErrorMsgView;

  @NonNull
  public final TextView zmSignMfaVerifyErrorMsgView;

  /**
   * Private so that bind is the only way in; the constructor itself does no checks and relies on
   * bind having rejected every null before calling it.
   */
  private ZmLayoutMfaAuthBinding(@NonNull LinearLayout rootView, @NonNull ScrollView appAuthView,
      @NonNull ImageButton btnBack, @NonNull Button btnCancel, @NonNull LinearLayout btnLeft,
      @NonNull Button btnMFAVerify, @NonNull Button btnVerifyApp, @NonNull EditText enterCode,
      @NonNull ZMCommonTextView enterCodeByApp, @NonNull ZMCommonTextView enterCodeRecovery,
      @NonNull EditText enterVerifyCode, @NonNull ZMCommonTextView otherOptionsForSms,
      @NonNull ZMCommonTextView otherOptionsInVerify, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
      @NonNull ZMCommonTextView phoneNumber, @NonNull ZMCommonTextView recoveryOtherOptions,
      @NonNull ScrollView recoveryView, @NonNull ZMCommonTextView resend,
      @NonNull LinearLayout scrollLayout, @NonNull Button sendViaSMS, @NonNull ScrollView smsView,
      @NonNull ZMCommonTextView txtTitle, @NonNull ZmVerifySmsCodeView verifyCode,
      @NonNull View viewRight, @NonNull TextView zmSignMfaRecoveryErrorMsgView,
      @NonNull TextView zmSignMfaSmsErrorMsgView, @NonNull TextView zmSignMfaVerifyErrorMsgView) {
    this.rootView = rootView;
    this.appAuthView = appAuthView;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnLeft = btnLeft;
    this.btnMFAVerify = btnMFAVerify;
    this.btnVerifyApp = btnVerifyApp;
    this.enterCode = enterCode;
    this.enterCodeByApp = enterCodeByApp;
    this.enterCodeRecovery = enterCodeRecovery;
    this.enterVerifyCode = enterVerifyCode;
    this.otherOptionsForSms = otherOptionsForSms;
    this.otherOptionsInVerify = otherOptionsInVerify;
    this.panelTitleBar = panelTitleBar;
    this.phoneNumber = phoneNumber;
    this.recoveryOtherOptions = recoveryOtherOptions;
    this.recoveryView = recoveryView;
    this.resend = resend;
    this.scrollLayout = scrollLayout;
    this.sendViaSMS = sendViaSMS;
    this.smsView = smsView;
    this.txtTitle = txtTitle;
    this.verifyCode = verifyCode;
    this.viewRight = viewRight;
    this.zmSignMfaRecoveryErrorMsgView = zmSignMfaRecoveryErrorMsgView;
    this.zmSignMfaSmsErrorMsgView = zmSignMfaSmsErrorMsgView;
    this.zmSignMfaVerifyErrorMsgView = zmSignMfaVerifyErrorMsgView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, so adding it to a window or parent is the
    // caller's job when inflate was called without attaching.
    return rootView;
  }

  @NonNull
  public static ZmLayoutMfaAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout_
    // attributes are dropped and the returned root is detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmLayoutMfaAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true, because attaching inside
    // inflate would make it return the parent instead of the layout root that bind needs; the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.zm_layout_mfa_auth, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true reaches this call and throws a
      // NullPointerException, so callers that attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmLayoutMfaAuthBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when a lookup fails the block is left at once, so
    // this variable then names exactly the view that was missing.
    int id;
    // Labeled block: the only normal exit is the return at its end, so the code after the block
    // runs only through a break from a failed lookup.
    missingId: {
      id = R.id.appAuthView;
      // findChildViewById walks rootView's child views and their subtrees, so an id set on
      // rootView itself is not matched here.
      ScrollView appAuthView = ViewBindings.findChildViewById(rootView, id);
      if (appAuthView == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnLeft;
      LinearLayout btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnMFAVerify;
      Button btnMFAVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnMFAVerify == null) {
        break missingId;
      }

      id = R.id.btnVerifyApp;
      Button btnVerifyApp = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyApp == null) {
        break missingId;
      }

      id = R.id.enterCode;
      EditText enterCode = ViewBindings.findChildViewById(rootView, id);
      if (enterCode == null) {
        break missingId;
      }

      id = R.id.enterCodeByApp;
      ZMCommonTextView enterCodeByApp = ViewBindings.findChildViewById(rootView, id);
      if (enterCodeByApp == null) {
        break missingId;
      }

      id = R.id.enterCodeRecovery;
      ZMCommonTextView enterCodeRecovery = ViewBindings.findChildViewById(rootView, id);
      if (enterCodeRecovery == null) {
        break missingId;
      }

      id = R.id.enterVerifyCode;
      EditText enterVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (enterVerifyCode == null) {
        break missingId;
      }

      id = R.id.otherOptionsForSms;
      ZMCommonTextView otherOptionsForSms = ViewBindings.findChildViewById(rootView, id);
      if (otherOptionsForSms == null) {
        break missingId;
      }

      id = R.id.otherOptionsInVerify;
      ZMCommonTextView otherOptionsInVerify = ViewBindings.findChildViewById(rootView, id);
      if (otherOptionsInVerify == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      ZMCommonTextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.recoveryOtherOptions;
      ZMCommonTextView recoveryOtherOptions = ViewBindings.findChildViewById(rootView, id);
      if (recoveryOtherOptions == null) {
        break missingId;
      }

      id = R.id.recoveryView;
      ScrollView recoveryView = ViewBindings.findChildViewById(rootView, id);
      if (recoveryView == null) {
        break missingId;
      }

      id = R.id.resend;
      ZMCommonTextView resend = ViewBindings.findChildViewById(rootView, id);
      if (resend == null) {
        break missingId;
      }

      id = R.id.scrollLayout;
      LinearLayout scrollLayout = ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      id = R.id.sendViaSMS;
      Button sendViaSMS = ViewBindings.findChildViewById(rootView, id);
      if (sendViaSMS == null) {
        break missingId;
      }

      id = R.id.smsView;
      ScrollView smsView = ViewBindings.findChildViewById(rootView, id);
      if (smsView == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      ZMCommonTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.verifyCode;
      ZmVerifySmsCodeView verifyCode = ViewBindings.findChildViewById(rootView, id);
      if (verifyCode == null) {
        break missingId;
      }

      id = R.id.viewRight;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      id = R.id.zm_sign_mfa_recovery_errorMsgView;
      TextView zmSignMfaRecoveryErrorMsgView = ViewBindings.findChildViewById(rootView, id);
      if (zmSignMfaRecoveryErrorMsgView == null) {
        break missingId;
      }

      id = R.id.zm_sign_mfa_sms_errorMsgView;
      TextView zmSignMfaSmsErrorMsgView = ViewBindings.findChildViewById(rootView, id);
      if (zmSignMfaSmsErrorMsgView == null) {
        break missingId;
      }

      id = R.id.zm_sign_mfa_verify_errorMsgView;
      TextView zmSignMfaVerifyErrorMsgView = ViewBindings.findChildViewById(rootView, id);
      if (zmSignMfaVerifyErrorMsgView == null) {
        break missingId;
      }

      // The cast runs only after every lookup has passed, so a root that is not a LinearLayout
      // fails here with a ClassCastException rather than with the missing-view message.
      return new ZmLayoutMfaAuthBinding((LinearLayout) rootView, appAuthView, btnBack, btnCancel,
          btnLeft, btnMFAVerify, btnVerifyApp, enterCode, enterCodeByApp, enterCodeRecovery,
          enterVerifyCode, otherOptionsForSms, otherOptionsInVerify, panelTitleBar, phoneNumber,
          recoveryOtherOptions, recoveryView, resend, scrollLayout, sendViaSMS, smsView, txtTitle,
          verifyCode, viewRight, zmSignMfaRecoveryErrorMsgView, zmSignMfaSmsErrorMsgView,
          zmSignMfaVerifyErrorMsgView);
    }
    // Lookups run in field order, so if both btnBack and resend were absent the message would name
    // btnBack, the first one checked; getResourceName turns the int id into its package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time instead of handing out a binding whose fields could later be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Collects the views of the zm_layout_mfa_try_another_bottom_sheet layout into typed public fields
 * on one object. inflate builds the layout and passes its root to bind, and bind can also be
 * called directly on a root inflated elsewhere. bind resolves every required id in declaration
 * order and throws on the first one that is absent; otherwise it calls the private constructor
 * with all the views it found. After that the object is read-only: callers use the final fields
 * and getRoot, and nothing in it changes.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import us.zoom.videomeetings.R;

public final class ZmLayoutMfaTryAnotherBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view below is found under rootView by its id and is non-null on any built
   * instance, because the constructor is reachable only after all lookups in bind succeed.
   */
  @NonNull
  public final LinearLayout btnAuthApp;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final LinearLayout btnEmail;

  @NonNull
  public final LinearLayout btnRecovery;

  @NonNull
  public final LinearLayout btnSms;

  @NonNull
  public final RelativeLayout panelAuthApp;

  @NonNull
  public final RelativeLayout panelEmail;

  @NonNull
  public final RelativeLayout panelRecovry;

  @NonNull
  public final RelativeLayout panelSMS;

  @NonNull
  public final View panelTitleRight;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final View viewRight;

  @NonNull
  public final TextView zmSignMfaEmailIcon;

  @NonNull
  public final TextView zmSigninMfaArrowView;

  @NonNull
  public final TextView zmSigninMfaArrowView1;

  @NonNull
  public final TextView zmSigninMfaArrowView2;

  @NonNull
  public final TextView zmSigninMfaArrowView3;

  @NonNull
  public final TextView zmSigninMfaAuthIcon;

  @NonNull
  public final TextView zmSigninMfaEmailDesc;

  @NonNull
  public final TextView zmSigninMfaShieldIcon;

  @NonNull
  public final TextView zmSigninMfaSmsDesc;

  @NonNull
  public final TextView zmSigninMfaSmsIcon;

  private ZmLayoutMfaTryAnotherBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAuthApp, @NonNull ImageButton btnBack,
      @NonNull LinearLayout btnEmail, @NonNull LinearLayout btnRecovery,
      @NonNull LinearLayout btnSms, @NonNull RelativeLayout panelAuthApp,
      @NonNull RelativeLayout panelEmail, @NonNull RelativeLayout panelRecovry,
      @NonNull RelativeLayout panelSMS, @NonNull View panelTitleRight, @NonNull TextView txtTitle,
      @NonNull View viewRight, @NonNull TextView zmSignMfaEmailIcon,
      @NonNull TextView zmSigninMfaArrowView, @NonNull TextView zmSigninMfaArrowView1,
      @NonNull TextView zmSigninMfaArrowView2, @NonNull TextView zmSigninMfaArrowView3,
      @NonNull TextView zmSigninMfaAuthIcon, @NonNull TextView zmSigninMfaEmailDesc,
      @NonNull TextView zmSigninMfaShieldIcon, @NonNull TextView zmSigninMfaSmsDesc,
      @NonNull TextView zmSigninMfaSmsIcon) {
    this.rootView = rootView;
    this.btnAuthApp = btnAuthApp;
    this.btnBack = btnBack;
    this.btnEmail = btnEmail;
    this.btnRecovery = btnRecovery;
    this.btnSms = btnSms;
    this.panelAuthApp = panelAuthApp;
    this.panelEmail = panelEmail;
    this.panelRecovry = panelRecovry;
    this.panelSMS = panelSMS;
    this.panelTitleRight = panelTitleRight;
    this.txtTitle = txtTitle;
    this.viewRight = viewRight;
    this.zmSignMfaEmailIcon = zmSignMfaEmailIcon;
    this.zmSigninMfaArrowView = zmSigninMfaArrowView;
    this.zmSigninMfaArrowView1 = zmSigninMfaArrowView1;
    this.zmSigninMfaArrowView2 = zmSigninMfaArrowView2;
    this.zmSigninMfaArrowView3 = zmSigninMfaArrowView3;
    this.zmSigninMfaAuthIcon = zmSigninMfaAuthIcon;
    this.zmSigninMfaEmailDesc = zmSigninMfaEmailDesc;
    this.zmSigninMfaShieldIcon = zmSigninMfaShieldIcon;
    this.zmSigninMfaSmsDesc = zmSigninMfaSmsDesc;
    this.zmSigninMfaSmsIcon = zmSigninMfaSmsIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Part of the ViewBinding contract; it yields the root passed to bind, not a parent it may
    // have been added to.
    return rootView;
  }

  @NonNull
  public static ZmLayoutMfaTryAnotherBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmLayoutMfaTryAnotherBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout's own root, which
    // bind requires; passing parent still lets its layout params apply to the root.
    View root = inflater.inflate(R.layout.zm_layout_mfa_try_another_bottom_sheet, parent, false);
    if (attachToParent) {
      // Here parent must be non-null; attachToParent true with a null parent throws a
      // NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZmLayoutMfaTryAnotherBottomSheetBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so after a failed lookup breaks out it still holds the
    // missing view's id for the error message.
    int id;
    // The block ends in a return, so it can only be left early by a break from a null lookup; the
    // error code below is reached only on a missing view.
    missingId: {
      id = R.id.btnAuthApp;
      // A null result means no view under rootView carries this id; if rootView is not a ViewGroup
      // at all, this very first lookup already returns null.
      LinearLayout btnAuthApp = ViewBindings.findChildViewById(rootView, id);
      if (btnAuthApp == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnEmail;
      LinearLayout btnEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnEmail == null) {
        break missingId;
      }

      id = R.id.btnRecovery;
      LinearLayout btnRecovery = ViewBindings.findChildViewById(rootView, id);
      if (btnRecovery == null) {
        break missingId;
      }

      id = R.id.btnSms;
      LinearLayout btnSms = ViewBindings.findChildViewById(rootView, id);
      if (btnSms == null) {
        break missingId;
      }

      id = R.id.panelAuthApp;
      RelativeLayout panelAuthApp = ViewBindings.findChildViewById(rootView, id);
      if (panelAuthApp == null) {
        break missingId;
      }

      id = R.id.panelEmail;
      RelativeLayout panelEmail = ViewBindings.findChildViewById(rootView, id);
      if (panelEmail == null) {
        break missingId;
      }

      id = R.id.panelRecovry;
      RelativeLayout panelRecovry = ViewBindings.findChildViewById(rootView, id);
      if (panelRecovry == null) {
        break missingId;
      }

      id = R.id.panelSMS;
      RelativeLayout panelSMS = ViewBindings.findChildViewById(rootView, id);
      if (panelSMS == null) {
        break missingId;
      }

      id = R.id.panelTitleRight;
      View panelTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleRight == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.viewRight;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      id = R.id.zm_sign_mfa_email_icon;
      TextView zmSignMfaEmailIcon = ViewBindings.findChildViewById(rootView, id);
      if (zmSignMfaEmailIcon == null) {
        break missingId;
      }

      id = R.id.zm_signin_mfa_arrow_view;
      TextView zmSigninMfaArrowView = ViewBindings.findChildViewById(rootView, id);
      if (zmSigninMfaArrowView == null) {
        break missingId;
      }

      id = R.id.zm_signin_mfa_arrow_view1;
      TextView zmSigninMfaArrowView1 = ViewBindings.findChildViewById(rootView, id);
      if (zmSigninMfaArrowView1 == null) {
        break missingId;
      }

      id = R.id.zm_signin_mfa_arrow_view2;
      TextView zmSigninMfaArrowView2 = ViewBindings.findChildViewById(rootView, id);
      if (zmSigninMfaArrowView2 == null) {
        break missingId;
      }

      id = R.id.zm_signin_mfa_arrow_view3;
      TextView zmSigninMfaArrowView3 = ViewBindings.findChildViewById(rootView, id);
      if (zmSigninMfaArrowView3 == null) {
        break missingId;
      }

      id = R.id.zm_signin_mfa_auth_icon;
      TextView zmSigninMfaAuthIcon = ViewBindings.findChildViewById(rootView, id);
      if (zmSigninMfaAuthIcon == null) {
        break missingId;
      }

      id = R.id.zm_signin_mfa_email_desc;
      TextView zmSigninMfaEmailDesc = ViewBindings.findChildViewById(rootView, id);
      if (zmSigninMfaEmailDesc == null) {
        break missingId;
      }

      id = R.id.zm_signin_mfa_shield_icon;
      TextView zmSigninMfaShieldIcon = ViewBindings.findChildViewById(rootView, id);
      if (zmSigninMfaShieldIcon == null) {
        break missingId;
      }

      id = R.id.zm_signin_mfa_sms_desc;
      TextView zmSigninMfaSmsDesc = ViewBindings.findChildViewById(rootView, id);
      if (zmSigninMfaSmsDesc == null) {
        break missingId;
      }

      id = R.id.zm_signin_mfa_sms_icon;
      TextView zmSigninMfaSmsIcon = ViewBindings.findChildViewById(rootView, id);
      if (zmSigninMfaSmsIcon == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after every lookup passed, so a root of another type
      // fails with a ClassCastException instead of the missing-view error.
      return new ZmLayoutMfaTryAnotherBottomSheetBinding((LinearLayout) rootView, btnAuthApp,
          btnBack, btnEmail, btnRecovery, btnSms, panelAuthApp, panelEmail, panelRecovry,
          panelSMS, panelTitleRight, txtTitle, viewRight, zmSignMfaEmailIcon, zmSigninMfaArrowView,
          zmSigninMfaArrowView1, zmSigninMfaArrowView2, zmSigninMfaArrowView3, zmSigninMfaAuthIcon,
          zmSigninMfaEmailDesc, zmSigninMfaShieldIcon, zmSigninMfaSmsDesc, zmSigninMfaSmsIcon);
    }
    // Order decides which id is reported: if panelEmail and zmSigninMfaSmsIcon were both missing,
    // panelEmail is checked first and its resource name is the one in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here stops a partly bound object from ever being returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

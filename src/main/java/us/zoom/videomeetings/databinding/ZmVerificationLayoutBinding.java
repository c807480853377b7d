/*
 * Binds the verification screen layout, a LinearLayout root with a back button, a title bar, title
 * and description texts, resend and countdown texts, an email text view, an invalid-code warning
 * layout and a ZmVerifySmsCodeView. Both inflate overloads inflate zm_verification_layout and go
 * through bind, so every binding, however it was created, has passed the same nine child lookups.
 * bind checks the IDs one by one and either builds the binding with all of them or throws with the
 * resource name of the first one absent.
 */
package us.zoom.videomeetings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.login.view.ZmVerifySmsCodeView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.uicommon.widget.view.ZMIOSStyleTitlebarLayout;
import us.zoom.videomeetings.R;

public final class ZmVerificationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ZMCommonTextView descText;

  @NonNull
  public final ZMIOSStyleTitlebarLayout panelTitleBar;

  @NonNull
  public final ZMCommonTextView resend;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final ZMCommonTextView zmSignupVerificationCountdown;

  @NonNull
  public final TextView zmSignupVerificationEmailTextview;

  /**
   * Typed as LinearLayout, so the view with this ID must be one; the generic lookup result is cast
   * at the assignment in bind, and a mismatch throws ClassCastException there.
   */
  @NonNull
  public final LinearLayout zmSignupVerificationInvalidwarnLayout;

  @NonNull
  public final ZmVerifySmsCodeView zmSignupVerificationVerifyCode;

  @NonNull
  public static ZmVerificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, giving a detached root that the caller must add to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZmVerificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zm_verification_layout, parent, false);
    // Attaching happens after inflation, so parent must be non-null whenever attachToParent is
    // true, or addView on null throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Private so that a binding is made only by bind once every view has been found; all fields are
   * final and set once here.
   */
  private ZmVerificationLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull ZMCommonTextView descText, @NonNull ZMIOSStyleTitlebarLayout panelTitleBar,
      @NonNull ZMCommonTextView resend, @NonNull TextView txtTitle,
      @NonNull ZMCommonTextView zmSignupVerificationCountdown,
      @NonNull TextView zmSignupVerificationEmailTextview,
      @NonNull LinearLayout zmSignupVerificationInvalidwarnLayout,
      @NonNull ZmVerifySmsCodeView zmSignupVerificationVerifyCode) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.descText = descText;
    this.panelTitleBar = panelTitleBar;
    this.resend = resend;
    this.txtTitle = txtTitle;
    this.zmSignupVerificationCountdown = zmSignupVerificationCountdown;
    this.zmSignupVerificationEmailTextview = zmSignupVerificationEmailTextview;
    this.zmSignupVerificationInvalidwarnLayout = zmSignupVerificationInvalidwarnLayout;
    this.zmSignupVerificationVerifyCode = zmSignupVerificationVerifyCode;
  }

  @NonNull
  public static ZmVerificationLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Nine lookups run in the order the fields are declared. For example, if descText is missing,
    // btnBack is found first, then the block exits with id set to descText's ID, and later IDs are
    // never checked.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.descText;
      ZMCommonTextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.panelTitleBar;
      ZMIOSStyleTitlebarLayout panelTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (panelTitleBar == null) {
        break missingId;
      }

      id = R.id.resend;
      ZMCommonTextView resend = ViewBindings.findChildViewById(rootView, id);
      if (resend == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.zm_signup_verification_countdown;
      ZMCommonTextView zmSignupVerificationCountdown = ViewBindings.findChildViewById(rootView, id);
      if (zmSignupVerificationCountdown == null) {
        break missingId;
      }

      id = R.id.zm_signup_verification_email_textview;
      TextView zmSignupVerificationEmailTextview = ViewBindings.findChildViewById(rootView, id);
      if (zmSignupVerificationEmailTextview == null) {
        break missingId;
      }

      id = R.id.zm_signup_verification_invalidwarn_layout;
      LinearLayout zmSignupVerificationInvalidwarnLayout = ViewBindings.findChildViewById(rootView, id);
      if (zmSignupVerificationInvalidwarnLayout == null) {
        break missingId;
      }

      id = R.id.zm_signup_verification_verifyCode;
      ZmVerifySmsCodeView zmSignupVerificationVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (zmSignupVerificationVerifyCode == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout but has all children
      // present throws ClassCastException here.
      return new ZmVerificationLayoutBinding((LinearLayout) rootView, btnBack, descText,
          panelTitleBar, resend, txtTitle, zmSignupVerificationCountdown,
          zmSignupVerificationEmailTextview, zmSignupVerificationInvalidwarnLayout,
          zmSignupVerificationVerifyCode);
    }
    // Only reached through a break, and the resource name makes the failure readable instead of a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of one inflated login layout and produces them either by
 * inflating that layout or by wrapping a view tree that already exists. Both inflate overloads end
 * in bind, which looks up twenty-three child views by id in a fixed order and constructs the
 * holder only when every lookup succeeds; otherwise it throws and names the first id it could not
 * find. All references are final, so one instance describes exactly one view tree, and a newly
 * inflated tree needs its own bind call.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belrozo.videobox.login.view.ZmVerifySmsCodeView;

import us.zoom.uicommon.widget.view.ZMCommonTextView;
import us.zoom.videomeetings.R;

/**
 * Implements ViewBinding so callers can treat it generically through getRoot. There is no public
 * constructor, so the static inflate and bind methods are the only ways to obtain an instance.
 */
public final class ZmFragmentPhoneEmailLoginBinding implements ViewBinding {
   /**
    * Kept private and reached through getRoot. Its type is LinearLayout because bind casts the
    * view it receives to LinearLayout, so any other root type fails with ClassCastException before
    * an instance exists.
    */
   private final LinearLayout rootView;
   /**
    * The public fields are assigned once in the constructor, each from a lookup in bind that has
    * already been checked for null. Callers can therefore use them without null checks for as long
    * as the instance lives.
    */
   public final ImageButton btnBack;
   public final Button btnSignIn;
   public final ZMCommonTextView descText;
   public final ScrollView panelOptions;
   public final View panelTitleRight;
   public final LinearLayout phoneNumber;
   public final ZMCommonTextView resend;
   public final EditText txtPassword;
   public final TextView txtTitle;
   public final Button zmChangeBtn;
   public final TextView zmCodeSigninText;
   public final TextView zmDisplayTitle;
   public final Button zmForgetPasswordBtn;
   public final TextView zmPasswordSigninText;
   public final TextView zmSignCodeErrorMsgView;
   public final LinearLayout zmSignCodeLayout;
   public final LinearLayout zmSignDisplayResendLayout;
   public final TextView zmSignPassErrorMsgView;
   public final LinearLayout zmSignPasswordLayout;
   public final Button zmSignPwdShowBtn;
   public final ZMCommonTextView zmSignVerificationCountdown;
   /**
    * Declared with the custom verification view type, so the layout must contain that exact class
    * (or a subclass) under this id, or the cast in bind throws.
    */
   public final ZmVerifySmsCodeView zmSignVerifyCodeView;
   public final LinearLayout zmSigninTypeLayout;

   /**
    * Convenience overload that inflates with no parent and no attachment. The root then gets no
    * layout params from a parent, and the caller must add getRoot() to a hierarchy if it should
    * appear on screen.
    */
   public static ZmFragmentPhoneEmailLoginBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   /**
    * When attachToParent is true, parent must be non-null, because parent.addView is called on it
    * directly. When attachToParent is false, parent may be null and is used only for layout params
    * during inflation.
    */
   public static ZmFragmentPhoneEmailLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Always passes false for attachment even when the caller wants attaching. With true,
      // LayoutInflater returns the parent instead of the inflated root, and bind needs the
      // layout's own root so it can cast it to LinearLayout and search its children.
      View root = inflater.inflate(R.layout.zm_fragment_phone_email_login, parent, false);
      // Attaching is done by hand after inflation so that the returned root stays the layout's
      // root. The root keeps the layout params that the parent produced in the inflate call above.
      if (attachToParent) {
         parent.addView(root);
      }

      // A missing view or a type mismatch surfaces here, after any attachment has already
      // happened, so a failure can leave the new root added to parent.
      return bind(root);
   }

   /**
    * Covariant override of ViewBinding.getRoot that returns LinearLayout, so callers get the
    * concrete type without casting.
    */
   @Override
   public LinearLayout getRoot() {
      return this.rootView;
   }

   /**
    * Private and purely assigning; it runs only from bind, after every argument has been checked
    * for null.
    */
   private ZmFragmentPhoneEmailLoginBinding(LinearLayout rootView, ImageButton btnBack, Button btnSignIn, ZMCommonTextView descText, ScrollView panelOptions, View panelTitleRight, LinearLayout phoneNumber, ZMCommonTextView resend, EditText txtPassword, TextView txtTitle, Button zmChangeBtn, TextView zmCodeSigninText, TextView zmDisplayTitle, Button zmForgetPasswordBtn, TextView zmPasswordSigninText, TextView zmSignCodeErrorMsgView, LinearLayout zmSignCodeLayout, LinearLayout zmSignDisplayResendLayout, TextView zmSignPassErrorMsgView, LinearLayout zmSignPasswordLayout, Button zmSignPwdShowBtn, ZMCommonTextView zmSignVerificationCountdown, ZmVerifySmsCodeView zmSignVerifyCodeView, LinearLayout zmSigninTypeLayout) {
      this.rootView = rootView;
      this.btnBack = btnBack;
      this.btnSignIn = btnSignIn;
      this.descText = descText;
      this.panelOptions = panelOptions;
      this.panelTitleRight = panelTitleRight;
      this.phoneNumber = phoneNumber;
      this.resend = resend;
      this.txtPassword = txtPassword;
      this.txtTitle = txtTitle;
      this.zmChangeBtn = zmChangeBtn;
      this.zmCodeSigninText = zmCodeSigninText;
      this.zmDisplayTitle = zmDisplayTitle;
      this.zmForgetPasswordBtn = zmForgetPasswordBtn;
      this.zmPasswordSigninText = zmPasswordSigninText;
      this.zmSignCodeErrorMsgView = zmSignCodeErrorMsgView;
      this.zmSignCodeLayout = zmSignCodeLayout;
      this.zmSignDisplayResendLayout = zmSignDisplayResendLayout;
      this.zmSignPassErrorMsgView = zmSignPassErrorMsgView;
      this.zmSignPasswordLayout = zmSignPasswordLayout;
      this.zmSignPwdShowBtn = zmSignPwdShowBtn;
      this.zmSignVerificationCountdown = zmSignVerificationCountdown;
      this.zmSignVerifyCodeView = zmSignVerifyCodeView;
      this.zmSigninTypeLayout = zmSigninTypeLayout;
   }

   /**
    * Works on any already inflated tree, for example a fragment view created elsewhere. Lookups go
    * through ViewBindings.findChildViewById under rootView, and each result is cast to the type
    * declared for its field.
    */
   public static ZmFragmentPhoneEmailLoginBinding bind(View rootView) {
      // The variable id always holds the id of the most recent lookup. When a null check fails,
      // control falls out of the nested ifs with id still naming the view that was not found, and
      // the error message below relies on that.
      int id = R.id.btnBack;
      ImageButton btnBack = (ImageButton)ViewBindings.findChildViewById(rootView, id);
      // Each lookup sits inside the previous one's success branch, so the order of these checks
      // decides which missing view is reported. If both txtPassword and txtTitle are absent, only
      // txtPassword is named because it is checked first.
      if (btnBack != null) {
         id = R.id.btnSignIn;
         Button btnSignIn = (Button)ViewBindings.findChildViewById(rootView, id);
         if (btnSignIn != null) {
            id = R.id.descText;
            ZMCommonTextView descText = (ZMCommonTextView)ViewBindings.findChildViewById(rootView, id);
            if (descText != null) {
               id = R.id.panelOptions;
               ScrollView panelOptions = (ScrollView)ViewBindings.findChildViewById(rootView, id);
               if (panelOptions != null) {
                  id = R.id.panelTitleRight;
                  // This lookup has no cast, so any view class is accepted under this id. A layout
                  // change here cannot cause ClassCastException, unlike the typed lookups around
                  // it.
                  View panelTitleRight = ViewBindings.findChildViewById(rootView, id);
                  if (panelTitleRight != null) {
                     id = R.id.phoneNumber;
                     LinearLayout phoneNumber = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                     if (phoneNumber != null) {
                        id = R.id.resend;
                        ZMCommonTextView resend = (ZMCommonTextView)ViewBindings.findChildViewById(rootView, id);
                        if (resend != null) {
                           id = R.id.txtPassword;
                           EditText txtPassword = (EditText)ViewBindings.findChildViewById(rootView, id);
                           if (txtPassword != null) {
                              id = R.id.txtTitle;
                              TextView txtTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
                              if (txtTitle != null) {
                                 id = R.id.zm_change_btn;
                                 Button zmChangeBtn = (Button)ViewBindings.findChildViewById(rootView, id);
                                 if (zmChangeBtn != null) {
                                    id = R.id.zm_code_signin_text;
                                    TextView zmCodeSigninText = (TextView)ViewBindings.findChildViewById(rootView, id);
                                    if (zmCodeSigninText != null) {
                                       id = R.id.zm_display_title;
                                       TextView zmDisplayTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
                                       if (zmDisplayTitle != null) {
                                          id = R.id.zm_forget_password_btn;
                                          Button zmForgetPasswordBtn = (Button)ViewBindings.findChildViewById(rootView, id);
                                          if (zmForgetPasswordBtn != null) {
                                             id = R.id.zm_password_signin_text;
                                             TextView zmPasswordSigninText = (TextView)ViewBindings.findChildViewById(rootView, id);
                                             if (zmPasswordSigninText != null) {
                                                id = R.id.zm_sign_code_errorMsgView;
                                                TextView zmSignCodeErrorMsgView = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                if (zmSignCodeErrorMsgView != null) {
                                                   id = R.id.zm_sign_code_layout;
                                                   LinearLayout zmSignCodeLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                   if (zmSignCodeLayout != null) {
                                                      id = R.id.zm_sign_display_resend_layout;
                                                      LinearLayout zmSignDisplayResendLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                      if (zmSignDisplayResendLayout != null) {
                                                         id = R.id.zm_sign_pass_errorMsgView;
                                                         TextView zmSignPassErrorMsgView = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                         if (zmSignPassErrorMsgView != null) {
                                                            id = R.id.zm_sign_password_layout;
                                                            LinearLayout zmSignPasswordLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                            if (zmSignPasswordLayout != null) {
                                                               id = R.id.zm_sign_pwd_show_btn;
                                                               Button zmSignPwdShowBtn = (Button)ViewBindings.findChildViewById(rootView, id);
                                                               if (zmSignPwdShowBtn != null) {
                                                                  id = R.id.zm_sign_verification_countdown;
                                                                  ZMCommonTextView zmSignVerificationCountdown = (ZMCommonTextView)ViewBindings.findChildViewById(rootView, id);
                                                                  if (zmSignVerificationCountdown != null) {
                                                                     id = R.id.zm_sign_verify_code_view;
                                                                     ZmVerifySmsCodeView zmSignVerifyCodeView = (ZmVerifySmsCodeView)ViewBindings.findChildViewById(rootView, id);
                                                                     if (zmSignVerifyCodeView != null) {
                                                                        id = R.id.zm_signin_type_layout;
                                                                        LinearLayout zmSigninTypeLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                                                        if (zmSigninTypeLayout != null) {
                                                                           // Reached only when all twenty-three lookups are
                                                                           // non-null. The cast of rootView to LinearLayout
                                                                           // happens here, at the very end, so a wrongly typed
                                                                           // root is detected only after all children were
                                                                           // found.
                                                                           return new ZmFragmentPhoneEmailLoginBinding((LinearLayout)rootView, btnBack, btnSignIn, descText, panelOptions, panelTitleRight, phoneNumber, resend, txtPassword, txtTitle, zmChangeBtn, zmCodeSigninText, zmDisplayTitle, zmForgetPasswordBtn, zmPasswordSigninText, zmSignCodeErrorMsgView, zmSignCodeLayout, zmSignDisplayResendLayout, zmSignPassErrorMsgView, zmSignPasswordLayout, zmSignPwdShowBtn, zmSignVerificationCountdown, zmSignVerifyCodeView, zmSigninTypeLayout);
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Turns the numeric id left by the failed lookup into its resource name, which has the form
      // package:id/entry. For example, a missing resend view produces a name ending in id/resend.
      String missingId = rootView.getResources().getResourceName(id);
      // Throws NullPointerException rather than returning null, so callers never receive a partly
      // bound holder. Only the first missing id appears in the message, even when several views
      // are absent.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
